package galnezo.midien.pinoypiano.bandroom;

final class PauseCheckAction implements d.a.v.a_2 {
    final BandRoomPresenterImpl presenter;

    PauseCheckAction(BandRoomPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Skips clearing once pause or endGame has set the presenter inactive.
     */
    @Override
    public final void run() {
        if (BandRoomPresenterImpl.isActiveOf(this.presenter)) this.presenter.getBandRoomView().clearTiles();
    }
}
