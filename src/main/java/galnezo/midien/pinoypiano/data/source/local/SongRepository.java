package galnezo.midien.pinoypiano.data.source.local;

import java.util.List;

import galnezo.midien.pinoypiano.data.Song;
import galnezo.midien.pinoypiano.data.local.SongLocalDataSource;

public final class SongRepository implements SongLocalDataSource {
    /**
     * SongRepositoryMembersInjector sets this after construction. Until then, every accessor below
     * ends in throw null rather than returning.
     */
    public SongDao songDao;

    @Override // galnezo.midien.pinoypiano.data.local.SongLocalDataSource
    public d.a.a_2 saveSong(Song song) {
        f.s.d.k.b(song, "song");
        // InsertSongCallable reads songDao only when its call() runs, so the DAO need not be set
        // when this method returns.
        d.a.a_2 completable = d.a.a_2.a(new InsertSongCallable(this, song));
        f.s.d.k.a(completable, "Completable.fromCallable { songDao.insert(song) }");
        return completable;
    }

    @Override // galnezo.midien.pinoypiano.data.local.SongLocalDataSource
    public d.a.p<List<Song>> getSongs() {
        SongDao songDao = this.songDao;
        if (songDao != null) {
            return songDao.getAllSongs();
        }
        f.s.d.k.c("songDao");
        throw null;
    }

    public final SongDao getSongDao() {
        SongDao songDao = this.songDao;
        if (songDao != null) {
            return songDao;
        }
        f.s.d.k.c("songDao");
        throw null;
    }

    @Override // galnezo.midien.pinoypiano.data.local.SongLocalDataSource
    public int getSongCount() {
        SongDao songDao = this.songDao;
        if (songDao != null) {
            return songDao.countSongs();
        }
        f.s.d.k.c("songDao");
        throw null;
    }

    @Override // galnezo.midien.pinoypiano.data.local.SongLocalDataSource
    public d.a.p<Song> getSong(int i) {
        SongDao songDao = this.songDao;
        if (songDao != null) {
            return songDao.getSongById(i);
        }
        f.s.d.k.c("songDao");
        throw null;
    }
}
