package galnezo.midien.pinoypiano.data.local;

import java.util.List;

import galnezo.midien.pinoypiano.data.Song;
import io.reactivex.Completable;
import io.reactivex.Single;

public interface SongLocalDataSource {
    Completable saveSong(Song song);

    Single<List<Song>> getSongs();

    int getSongCount();

    /**
     * One random song other than the one with this sid.
     */
    Single<Song> getRandomSongExcept(int sid);
}
