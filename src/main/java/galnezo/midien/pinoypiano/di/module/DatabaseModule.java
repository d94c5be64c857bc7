/*
 * Supplies the local storage objects: the database, a settings store built from a Context, the
 * score and song DAOs taken from that database, and the two local data sources, each returned as
 * its interface type. The DAO methods take the database as an argument, so the database has to be
 * obtained before either DAO. The factory classes in this package call these methods and reject
 * any null result. Each method first passes its argument to Intrinsics.checkParameterIsNotNull,
 * which throws when the argument is null, so a null never reaches the body.
 */
package galnezo.midien.pinoypiano.di.module;

import android.content.Context;

import galnezo.midien.pinoypiano.data.local.ScoreLocalDataSource;
import galnezo.midien.pinoypiano.data.local.SongLocalDataSource;
import galnezo.midien.pinoypiano.data.source.local.RhythmGameDatabase;
import galnezo.midien.pinoypiano.data.source.local.ScoreDao;
import galnezo.midien.pinoypiano.data.source.local.ScoreRepositoryImpl;
import galnezo.midien.pinoypiano.data.source.local.SettingsStore;
import galnezo.midien.pinoypiano.data.source.local.SongDao;
import galnezo.midien.pinoypiano.data.source.local.SongRepository;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseModule {

    public final RhythmGameDatabase provideDatabase(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // getDatabase runs on every call, so any sharing of the database comes from the companion
        // and not from this module.
        RhythmGameDatabase database = RhythmGameDatabase.Companion.getDatabase(context);
        // A null from getDatabase is routed to throwNpe() here rather than being returned without
        // comment.
        if (database == null) {
            Intrinsics.throwNpe();
        }

        return database;
    }

    /**
     * A new SettingsStore is built on every call, and this module does not cache it.
     */
    public final SettingsStore providePreferenceStore(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new SettingsStore(context);
    }

    /**
     * The DAO comes from whatever database instance is passed in, so the score and song DAOs share
     * a database only when callers pass the same one.
     */
    public final ScoreDao provideScoreDao(RhythmGameDatabase database) {
        Intrinsics.checkParameterIsNotNull(database, "database");
        return database.getScoreDao();
    }

    public final SongDao provideSongDao(RhythmGameDatabase database) {
        Intrinsics.checkParameterIsNotNull(database, "database");
        return database.getSongDao();
    }

    /**
     * Returns its argument unchanged, only widened to the interface type, so anything asking for
     * ScoreLocalDataSource gets the ScoreRepositoryImpl instance passed in.
     */
    public final ScoreLocalDataSource bindScoreLocalDataSource(ScoreRepositoryImpl dataSource) {
        Intrinsics.checkParameterIsNotNull(dataSource, "dataSource");
        return dataSource;
    }

    /**
     * Same widening as the score binding: the SongRepository passed in is returned as the
     * SongLocalDataSource.
     */
    public final SongLocalDataSource bindSongLocalDataSource(SongRepository dataSource) {
        Intrinsics.checkParameterIsNotNull(dataSource, "dataSource");
        return dataSource;
    }
}
