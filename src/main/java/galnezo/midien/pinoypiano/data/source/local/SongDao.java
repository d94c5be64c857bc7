/*
 * Declares the song operations: insert one song, fetch one song given an int sid, fetch all songs,
 * and count them.
 */
package galnezo.midien.pinoypiano.data.source.local;

import java.util.List;

import galnezo.midien.pinoypiano.data.Song;

import io.reactivex.Single;

public interface SongDao {
    void insertSong(Song song);

    Single<Song> getRandomSongExcept(int sid);

    Single<List<Song>> getAllSongs();

    int countSongs();
}
