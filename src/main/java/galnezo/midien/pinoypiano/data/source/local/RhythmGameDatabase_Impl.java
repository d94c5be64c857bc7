/*
 * Implements the database behind RhythmGameDatabase on top of Room's open-helper machinery.
 * createOpenHelper wires a RoomOpenHelper whose delegate creates the player, song and score
 * tables, checks a live schema against the expected one in validateMigration, turns on foreign
 * keys for each opened connection and passes create and open events on to registered callbacks.
 * The two DAO getters build one ScoreDao_Impl and one SongDaoImpl lazily per database object and
 * return that same object afterwards. clearAllTables empties the tables inside one transaction and
 * refuses to run on the main thread.
 */
package galnezo.midien.pinoypiano.data.source.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class RhythmGameDatabase_Impl extends RhythmGameDatabase {
    /**
     * Set on the first getSongDao call and reused after that; volatile, so a thread that reads it
     * as non-null also sees the finished object.
     */
    private volatile SongDao songDao;
    /**
     * Filled lazily by getScoreDao in the same way as songDao.
     */
    private volatile ScoreDao scoreDao;

    @Override
    public ScoreDao getScoreDao() {
        // The fast path skips the lock once the DAO exists; the check is repeated inside the lock,
        // so two first callers still build only one ScoreDao_Impl.
        if (scoreDao != null)
            return scoreDao;
        synchronized (this) {
            if (scoreDao == null)
                scoreDao = new ScoreDao_Impl(this);
            return scoreDao;
        }
    }

    @Override
    public SongDao getSongDao() {
        // Uses the same double-checked creation as getScoreDao and locks on this database object.
        if (songDao != null) return songDao;
        synchronized (this) {
            if (songDao == null)
                songDao = new SongDaoImpl(this);
            return songDao;
        }
    }

    // Empties the three tables in one transaction; foreign keys are checked only at its end.
    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed; the builder in
        // getDatabase does not allow them.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // Because the checks wait until commit, the order of the three deletes does not have
            // to follow the score-to-song reference.
            db.execSQL("DELETE FROM `player`");
            db.execSQL("DELETE FROM `song`");
            db.execSQL("DELETE FROM `score`");
            // Reached only if every delete succeeded; otherwise endTransaction rolls back, and all
            // three tables keep their rows.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Lists the same three tables that createAllTables makes, so writes to any of them can be
        // reported to observers.
        return new InvalidationTracker(this, "player", "song", "score");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version given to the open helper; a database file at another version
        // takes the helper's upgrade or downgrade path instead of createAllTables.
        final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // These column lists must match what validateMigration(db) expects, column for column. Otherwise
                // opening the database throws IllegalStateException.
                db.execSQL("CREATE TABLE IF NOT EXISTS `player` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `startTime` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `song` (`sid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `artist` TEXT NOT NULL, `details` TEXT NOT NULL, `rating` INTEGER NOT NULL, `midiDataUrl` TEXT NOT NULL, `backingTrackUrl` TEXT NOT NULL, `tempo` INTEGER NOT NULL, `countdown` INTEGER NOT NULL)");
                // Deleting a song deletes its scores, but only on connections where onOpen(db) has
                // turned foreign keys on.
                db.execSQL("CREATE TABLE IF NOT EXISTS `score` (`scoreId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `score` INTEGER NOT NULL, `songId` INTEGER NOT NULL, FOREIGN KEY(`songId`) REFERENCES `song`(`sid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Name and column must match the index entry expected for score in validateMigration(db).
                db.execSQL("CREATE  INDEX `index_score_scoreId` ON `score` (`scoreId`)");
                // room_master_table is created alongside the entity tables and is not part of the
                // schema checks in validateMigration.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // A fixed id with INSERT OR REPLACE keeps this table at exactly one row,
                // overwriting it if the statement runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"46667f64d6d1d291f292a9bbf8b7a5b5\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the entity tables: the score index goes with its table, and
                // room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `player`");
                db.execSQL("DROP TABLE IF EXISTS `song`");
                db.execSQL("DROP TABLE IF EXISTS `score`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                // mCallbacks is null when no callbacks were registered, so the loop is skipped.
                if (RhythmGameDatabase_Impl.this.mCallbacks != null)
                    for (int _i = 0, _size = RhythmGameDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++)
                        RhythmGameDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Records the opened connection on the enclosing database before the setup steps
                // below run on it.
                RhythmGameDatabase_Impl.this.mDatabase = db;
                // SQLite leaves foreign-key enforcement off on each new connection, so it is
                // switched on at every open, not once at creation.
                db.execSQL("PRAGMA foreign_keys = ON");
                // The database's own internalInitInvalidationTracker(db), not this delegate's table creation
                RhythmGameDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (RhythmGameDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = RhythmGameDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++)
                        RhythmGameDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                }
            }

            // Checks player, then song, then score: it builds the expected description of each
            // table, reads the live one and throws at the first table that differs.
            @Override
            protected void validateMigration(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> _columnsPlayer = new HashMap<>(4);
                // Column arguments are name, SQL type, NOT NULL flag and primary-key position: 1
                // for id, and 0 for the columns outside the key.
                _columnsPlayer.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsPlayer.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsPlayer.put("email", new TableInfo.Column("email", "TEXT", true, 0));
                _columnsPlayer.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0));
                // player declares no foreign keys or indices, so the stored table must have none
                // either.
                final HashSet<TableInfo.ForeignKey> _foreignKeysPlayer = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesPlayer = new HashSet<>(0);
                final TableInfo _infoPlayer = new TableInfo("player", _columnsPlayer, _foreignKeysPlayer, _indicesPlayer);
                // TableInfo.read describes the table as it exists in the database, in the same
                // form as the expected value.
                final TableInfo _existingPlayer = TableInfo.read(db, "player");
                // A difference in columns, keys or indices fails here, with both descriptions
                // placed in the message.
                if (!_infoPlayer.equals(_existingPlayer)) {
                    throw new IllegalStateException("Migration didn't properly handle player(galnezo.midien.pinoypiano.data.Player).\n"
                            + " Expected:\n" + _infoPlayer + "\n"
                            + " Found:\n" + _existingPlayer);
                }
                HashMap<String, TableInfo.Column> _columnsSong = new HashMap<>(9);
                // sid is the only primary-key column of song; all nine columns are NOT NULL, as in
                // its CREATE TABLE.
                _columnsSong.put("sid", new TableInfo.Column("sid", "INTEGER", true, 1));
                _columnsSong.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsSong.put("artist", new TableInfo.Column("artist", "TEXT", true, 0));
                _columnsSong.put("details", new TableInfo.Column("details", "TEXT", true, 0));
                _columnsSong.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0));
                _columnsSong.put("midiDataUrl", new TableInfo.Column("midiDataUrl", "TEXT", true, 0));
                _columnsSong.put("backingTrackUrl", new TableInfo.Column("backingTrackUrl", "TEXT", true, 0));
                _columnsSong.put("tempo", new TableInfo.Column("tempo", "INTEGER", true, 0));
                _columnsSong.put("countdown", new TableInfo.Column("countdown", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSong = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesSong = new HashSet<>(0);
                final TableInfo _infoSong = new TableInfo("song", _columnsSong, _foreignKeysSong, _indicesSong);
                final TableInfo _existingSong = TableInfo.read(db, "song");
                if (!_infoSong.equals(_existingSong)) {
                    throw new IllegalStateException("Migration didn't properly handle song(galnezo.midien.pinoypiano.data.Song).\n"
                            + " Expected:\n" + _infoSong + "\n"
                            + " Found:\n" + _existingSong);
                }
                HashMap<String, TableInfo.Column> _columnsScore = new HashMap<>(3);
                _columnsScore.put("scoreId", new TableInfo.Column("scoreId", "INTEGER", true, 1));
                _columnsScore.put("score", new TableInfo.Column("score", "INTEGER", true, 0));
                _columnsScore.put("songId", new TableInfo.Column("songId", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysScore = new HashSet<>(1);
                // ForeignKey takes the referenced table, the delete action, the update action,
                // then the local and referenced columns, so songId to song.sid cascades on delete
                // and does nothing on update.
                _foreignKeysScore.add(new TableInfo.ForeignKey("song", "CASCADE", "NO ACTION",
                        Arrays.asList("songId"), Arrays.asList("sid")));
                final HashSet<TableInfo.Index> _indicesScore = new HashSet<>(1);
                // The false marks the index as not unique; it covers scoreId alone, under the name
                // used in CREATE INDEX.
                _indicesScore.add(new TableInfo.Index("index_score_scoreId", false, Arrays.asList("scoreId")));
                final TableInfo _infoScore = new TableInfo("score", _columnsScore, _foreignKeysScore, _indicesScore);
                final TableInfo _existingScore = TableInfo.read(db, "score");
                if (!_infoScore.equals(_existingScore)) {
                    throw new IllegalStateException("Migration didn't properly handle score(galnezo.midien.pinoypiano.data.Score).\n"
                            + " Expected:\n" + _infoScore + "\n"
                            + " Found:\n" + _existingScore);
                }
            }
        }, "46667f64d6d1d291f292a9bbf8b7a5b5", "b46ee9d4fcb12eecf2fe0194b7b12104");
        // Carries over Room's context and file name, which is "rhythmgame.db" when built by
        // getDatabase.
        final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        // The RoomOpenHelper receives the create, upgrade and open events, and in turn calls the
        // delegate above.
        builder.callback(openHelper);
        // The configured factory makes the actual SupportSQLiteOpenHelper that hands out this
        // database's connections.
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }
}
