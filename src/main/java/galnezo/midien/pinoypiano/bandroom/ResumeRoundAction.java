/*
 * Runs when the view's round start signal completes. It locks the round, steps the speed through
 * computeNextSpeed and starts the next round only while the view reports playing.
 */
package galnezo.midien.pinoypiano.bandroom;

import io.reactivex.functions.Action;

final class ResumeRoundAction implements Action {
    final BandRoomPresenterImpl presenter;

    ResumeRoundAction(BandRoomPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        BandRoomPresenterImpl.setRoundLockedOf(this.presenter, true);
        BandRoomPresenterImpl presenter = this.presenter;
        // The speed changes even when the view is not playing, so it moves on with every completed
        // start signal.
        BandRoomPresenterImpl.setRoundSpeedOf(presenter, presenter.computeNextSpeed());
        if (this.presenter.getBandRoomView().isPlaying()) {
            BandRoomPresenterImpl current = this.presenter;
            current.nextRound(BandRoomPresenterImpl.roundSpeedOf(current));
        }
    }
}
