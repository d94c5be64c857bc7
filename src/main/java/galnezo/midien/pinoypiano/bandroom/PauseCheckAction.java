/*
 * Runs when the round timer completes. Tiles are cleared only if the presenter is still active, so
 * after pause or endGame they stay.
 */
package galnezo.midien.pinoypiano.bandroom;

import io.reactivex.functions.Action;

final class PauseCheckAction implements Action {
    final BandRoomPresenterImpl presenter;

    PauseCheckAction(BandRoomPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        if (BandRoomPresenterImpl.isActiveOf(this.presenter)) this.presenter.getBandRoomView().clearTiles();
    }
}
