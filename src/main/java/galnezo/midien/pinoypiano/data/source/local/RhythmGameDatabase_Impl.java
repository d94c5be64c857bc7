package galnezo.midien.pinoypiano.data.source.local;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Each DAO is created lazily, at most once for this database instance.
 */
public final class RhythmGameDatabase_Impl extends RhythmGameDatabase {
    private volatile SongDao songDao;
    private volatile ScoreDao scoreDao;

    @Override
    public ScoreDao getScoreDao() {
        // The fast path reads the volatile field without locking. The second null check inside the
        // lock keeps racing threads from each building a ScoreDao_Impl.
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
        if (songDao != null) return songDao;
        synchronized (this) {
            if (songDao == null)
                songDao = new SongDaoImpl(this);
            return songDao;
        }
    }

    @Override
    protected a.n.g_2 c() {
        return new a.n.g_2(this, "player", "song", "score");
    }

    @Override
    protected a.o.a.c_2 a(a.n.a_2 configuration) {
        // The 1 is the schema version. The first hash string must equal the literal written into
        // room_master_table below, so a schema change means updating both.
        final a.n.o openHelper = new a.n.o(configuration, new a.n.o.a_2(1) {
            @Override
            public void a(a.o.a.b_2 db) {
                // These column lists must match what e(db) expects, column for column. Otherwise
                // opening the database throws IllegalStateException.
                db.execSQL("CREATE TABLE IF NOT EXISTS `player` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `startTime` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `song` (`sid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `artist` TEXT NOT NULL, `details` TEXT NOT NULL, `rating` INTEGER NOT NULL, `midiDataUrl` TEXT NOT NULL, `backingTrackUrl` TEXT NOT NULL, `tempo` INTEGER NOT NULL, `countdown` INTEGER NOT NULL)");
                // Deleting a song deletes its scores, but only on connections where d(db) has
                // turned foreign keys on.
                db.execSQL("CREATE TABLE IF NOT EXISTS `score` (`scoreId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `score` INTEGER NOT NULL, `songId` INTEGER NOT NULL, FOREIGN KEY(`songId`) REFERENCES `song`(`sid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Name and column must match the index entry expected for score in e(db).
                db.execSQL("CREATE  INDEX `index_score_scoreId` ON `score` (`scoreId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Uses the fixed row id 42 with INSERT OR REPLACE, so the table keeps a single
                // identity row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"46667f64d6d1d291f292a9bbf8b7a5b5\")");
            }

            // Drops player, song and score, losing every stored row. room_master_table is left in
            // place.
            @Override
            public void b(a.o.a.b_2 db) {
                db.execSQL("DROP TABLE IF EXISTS `player`");
                db.execSQL("DROP TABLE IF EXISTS `song`");
                db.execSQL("DROP TABLE IF EXISTS `score`");
            }

            @Override
            protected void c(a.o.a.b_2 db) {
                // g is null when no callbacks were registered, so the loop is skipped.
                if (RhythmGameDatabase_Impl.this.g != null)
                    for (int _i = 0, _size = RhythmGameDatabase_Impl.this.g.size(); _i < _size; _i++)
                        RhythmGameDatabase_Impl.this.g.get(_i).a(db);
            }

            // The connection is stored before the other steps run.
            @Override
            public void d(a.o.a.b_2 db) {
                RhythmGameDatabase_Impl.this.a_4 = db;
                // SQLite enforces foreign keys only when enabled per connection. The song-to-score
                // cascade depends on this line running on every open.
                db.execSQL("PRAGMA foreign_keys = ON");
                // The database's own a(db), not this delegate's table creation
                RhythmGameDatabase_Impl.this.a(db);
                if (RhythmGameDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = RhythmGameDatabase_Impl.this.g.size(); _i < _size; _i++)
                        RhythmGameDatabase_Impl.this.g.get(_i).b(db);
                }
            }

            // Compares each table's real schema with the expected one, in the order player, song,
            // score. Throws IllegalStateException naming the first table that differs.
            @Override
            protected void e(a.o.a.b_2 db) {
                HashMap<String, a.n.s.a_2> _columnsPlayer = new HashMap<>(4);
                // 1 appears only on each table's primary key column; every other column takes 0.
                _columnsPlayer.put("id", new a.n.s.a_2("id", "INTEGER", true, 1));
                _columnsPlayer.put("name", new a.n.s.a_2("name", "TEXT", true, 0));
                _columnsPlayer.put("email", new a.n.s.a_2("email", "TEXT", true, 0));
                _columnsPlayer.put("startTime", new a.n.s.a_2("startTime", "INTEGER", true, 0));
                final HashSet<a.n.s.b_2> _foreignKeysPlayer = new HashSet<>(0);
                final HashSet<a.n.s.d_2> _indicesPlayer = new HashSet<>(0);
                final a.n.s.e_2 _infoPlayer = new a.n.s.e_2("player", _columnsPlayer, _foreignKeysPlayer, _indicesPlayer);
                final a.n.s.e_2 _existingPlayer = a.n.s.e_2.a(db, "player");
                if (!_infoPlayer.equals(_existingPlayer)) {
                    throw new IllegalStateException("Migration didn't properly handle player(galnezo.midien.pinoypiano.data.Player).\n"
                            + " Expected:\n" + _infoPlayer + "\n"
                            + " Found:\n" + _existingPlayer);
                }
                HashMap<String, a.n.s.a_2> _columnsSong = new HashMap<>(9);
                _columnsSong.put("sid", new a.n.s.a_2("sid", "INTEGER", true, 1));
                _columnsSong.put("name", new a.n.s.a_2("name", "TEXT", true, 0));
                _columnsSong.put("artist", new a.n.s.a_2("artist", "TEXT", true, 0));
                _columnsSong.put("details", new a.n.s.a_2("details", "TEXT", true, 0));
                _columnsSong.put("rating", new a.n.s.a_2("rating", "INTEGER", true, 0));
                _columnsSong.put("midiDataUrl", new a.n.s.a_2("midiDataUrl", "TEXT", true, 0));
                _columnsSong.put("backingTrackUrl", new a.n.s.a_2("backingTrackUrl", "TEXT", true, 0));
                _columnsSong.put("tempo", new a.n.s.a_2("tempo", "INTEGER", true, 0));
                _columnsSong.put("countdown", new a.n.s.a_2("countdown", "INTEGER", true, 0));
                final HashSet<a.n.s.b_2> _foreignKeysSong = new HashSet<>(0);
                final HashSet<a.n.s.d_2> _indicesSong = new HashSet<>(0);
                final a.n.s.e_2 _infoSong = new a.n.s.e_2("song", _columnsSong, _foreignKeysSong, _indicesSong);
                final a.n.s.e_2 _existingSong = a.n.s.e_2.a(db, "song");
                if (!_infoSong.equals(_existingSong)) {
                    throw new IllegalStateException("Migration didn't properly handle song(galnezo.midien.pinoypiano.data.Song).\n"
                            + " Expected:\n" + _infoSong + "\n"
                            + " Found:\n" + _existingSong);
                }
                HashMap<String, a.n.s.a_2> _columnsScore = new HashMap<>(3);
                _columnsScore.put("scoreId", new a.n.s.a_2("scoreId", "INTEGER", true, 1));
                _columnsScore.put("score", new a.n.s.a_2("score", "INTEGER", true, 0));
                _columnsScore.put("songId", new a.n.s.a_2("songId", "INTEGER", true, 0));
                final HashSet<a.n.s.b_2> _foreignKeysScore = new HashSet<>(1);
                // The actions must read CASCADE for delete and NO ACTION for update, matching the
                // CREATE TABLE for score.
                _foreignKeysScore.add(new a.n.s.b_2("song", "CASCADE", "NO ACTION",
                        Arrays.asList("songId"), Arrays.asList("sid")));
                final HashSet<a.n.s.d_2> _indicesScore = new HashSet<>(1);
                _indicesScore.add(new a.n.s.d_2("index_score_scoreId", false, Arrays.asList("scoreId")));
                final a.n.s.e_2 _infoScore = new a.n.s.e_2("score", _columnsScore, _foreignKeysScore, _indicesScore);
                final a.n.s.e_2 _existingScore = a.n.s.e_2.a(db, "score");
                if (!_infoScore.equals(_existingScore)) {
                    throw new IllegalStateException("Migration didn't properly handle score(galnezo.midien.pinoypiano.data.Score).\n"
                            + " Expected:\n" + _infoScore + "\n"
                            + " Found:\n" + _existingScore);
                }
            }
        }, "46667f64d6d1d291f292a9bbf8b7a5b5", "b46ee9d4fcb12eecf2fe0194b7b12104");
        // The open helper built above is wrapped with values from the configuration. The result
        // comes from the configuration's factory.
        final a.o.a.c_2.b_2.a_2 builder = a.o.a.c_2.b_2.a(configuration.b);
        builder.a(configuration.c);
        builder.a(openHelper);
        a.o.a.c_2.b_2 config = builder.a();
        return configuration.a.a(config);
    }
}
