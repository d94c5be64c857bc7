package galnezo.midien.pinoypiano.bandroom;

import io.reactivex.functions.Action;

final class ResetViewAction implements Action {
    final BandRoomPresenterImpl presenter;

    ResetViewAction(BandRoomPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Runs once scoring completes; the shown speed is that of the round the game ended in.
     */
    @Override
    public final void run() {
        this.presenter.getBandRoomView().setLoadingVisible(false);
        this.presenter.getBandRoomView().setHintVisible(false);
        this.presenter.getBandRoomView().setTilesEnabled(false);
        this.presenter.getBandRoomView().showSpeed(this.presenter.getRoundSpeed());
    }
}
