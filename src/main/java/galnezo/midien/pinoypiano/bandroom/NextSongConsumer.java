package galnezo.midien.pinoypiano.bandroom;

import app.jvm.internal.k;
import galnezo.midien.pinoypiano.data.Song;

final class NextSongConsumer<T> implements d.a.v.c_2<Song> {
    final BandRoomPresenterImpl presenter;

    /**
     * Stores the loaded song, stops the view, then clears the round so speed resets and the new
     * song is shown as next.
     */
    @Override
    public final void a(Song nextSong) {
        k.b(nextSong, "nextSong");
        BandRoomPresenterImpl.setSongOf(this.presenter, nextSong);
        this.presenter.getBandRoomView().stop();
        this.presenter.clearRound();
    }

    NextSongConsumer(BandRoomPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
