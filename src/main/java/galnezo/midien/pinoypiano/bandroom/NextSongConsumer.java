/*
 * Handles the song loaded by startGame: it stores the song on the presenter, stops the view and
 * then clears the round.
 */
package galnezo.midien.pinoypiano.bandroom;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import galnezo.midien.pinoypiano.data.Song;

final class NextSongConsumer<T> implements Consumer<Song> {
    final BandRoomPresenterImpl presenter;

    @Override
    public final void accept(Song nextSong) {
        Intrinsics.checkParameterIsNotNull(nextSong, "nextSong");
        BandRoomPresenterImpl.setSongOf(this.presenter, nextSong);
        this.presenter.getBandRoomView().stop();
        // Must follow setSongOf, because resetRound passes the stored song to setNextSong.
        this.presenter.clearRound();
    }

    NextSongConsumer(BandRoomPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
