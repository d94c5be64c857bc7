/*
 * Local song data source that forwards each call to a SongDao written into its public field after
 * construction. Reads and the insert are deferred in Rx types, while the count is a blocking DAO
 * call. The DAO accessors throw Kotlin's UninitializedPropertyAccessException if the DAO was never
 * injected; saveSong only hits that check when its Completable is subscribed.
 */
package galnezo.midien.pinoypiano.data.source.local;

import java.util.List;

import galnezo.midien.pinoypiano.data.Song;
import galnezo.midien.pinoypiano.data.local.SongLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class SongRepository implements SongLocalDataSource {
    /**
     * Set by SongRepositoryMembersInjector and null until then.
     */
    public SongDao songDao;

    @Override // galnezo.midien.pinoypiano.data.local.SongLocalDataSource
    public Completable saveSong(Song song) {
        // Rejects a null song immediately, before any Completable is built.
        Intrinsics.checkParameterIsNotNull(song, "song");
        Completable completable = Completable.fromCallable(new InsertSongCallable(this, song));
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromCallable { songDao.insert(song) }");
        return completable;
    }

    @Override // galnezo.midien.pinoypiano.data.local.SongLocalDataSource
    public Single<List<Song>> getSongs() {
        SongDao songDao = this.songDao;
        if (songDao != null) {
            return songDao.getAllSongs();
        }
        // This call throws UninitializedPropertyAccessException, so the trailing throw null never
        // runs; the same guard protects each accessor below.
        Intrinsics.throwUninitializedPropertyAccessException("songDao");
        throw null;
    }

    /**
     * InsertSongCallable calls this at run time, so an uninjected repository fails only when the
     * save is subscribed.
     */
    public final SongDao getSongDao() {
        SongDao songDao = this.songDao;
        if (songDao != null) {
            return songDao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("songDao");
        throw null;
    }

    @Override // galnezo.midien.pinoypiano.data.local.SongLocalDataSource
    public int getSongCount() {
        SongDao songDao = this.songDao;
        if (songDao != null) {
            return songDao.countSongs();
        }
        Intrinsics.throwUninitializedPropertyAccessException("songDao");
        throw null;
    }

    @Override // galnezo.midien.pinoypiano.data.local.SongLocalDataSource
    public Single<Song> getRandomSongExcept(int sid) {
        SongDao songDao = this.songDao;
        if (songDao != null) {
            return songDao.getRandomSongExcept(sid);
        }
        Intrinsics.throwUninitializedPropertyAccessException("songDao");
        throw null;
    }
}
