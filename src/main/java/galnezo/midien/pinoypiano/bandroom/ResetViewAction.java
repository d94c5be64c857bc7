package galnezo.midien.pinoypiano.bandroom;

import io.reactivex.functions.Action;

final class ResetViewAction implements Action {
    final BandRoomPresenterImpl presenter;

    ResetViewAction(BandRoomPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Runs once scoring completes; the shown speed is always 500, whatever roundSpeed holds.
     */
    @Override
    public final void run() {
        this.presenter.getBandRoomView().setLoadingVisible(false);
        this.presenter.getBandRoomView().setHintVisible(false);
        this.presenter.getBandRoomView().setTilesEnabled(false);
        this.presenter.getBandRoomView().showSpeed(500L);
    }
}
