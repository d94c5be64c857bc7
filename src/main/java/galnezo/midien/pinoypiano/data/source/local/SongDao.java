package galnezo.midien.pinoypiano.data.source.local;

import java.util.List;

import galnezo.midien.pinoypiano.data.Song;

public interface SongDao {
    void insertSong(Song song);

    d.a.p<Song> getSongById(int songId);

    d.a.p<List<Song>> getAllSongs();

    int countSongs();
}
