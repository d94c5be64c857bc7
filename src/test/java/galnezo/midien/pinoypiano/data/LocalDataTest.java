/*
 * Exercises the song, score and settings data sources over one Room database and the preference
 * store, built from the module's factories. songs() and scores() build new factories on each call,
 * but every one of them gets the database through the same databaseProvider. The io helpers block
 * on a background thread. save recovers the table-assigned sid by looking the song up by name. The
 * @After hook closes the database and clears its static instance. The tests cover concurrent
 * opening, replacement by sid, random picks, score updates, deletion of scores with their song,
 * schema checks on open and settings read back by a new repository.
 */
package galnezo.midien.pinoypiano.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.EmptyResultSetException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import galnezo.midien.pinoypiano.data.local.ScoreLocalDataSource;
import galnezo.midien.pinoypiano.data.local.SettingsRepository;
import galnezo.midien.pinoypiano.data.local.SongLocalDataSource;
import galnezo.midien.pinoypiano.data.source.local.RhythmGameDatabase;
import galnezo.midien.pinoypiano.data.source.local.ScoreRepositoryImpl_Factory;
import galnezo.midien.pinoypiano.data.source.local.SettingsRepositoryImpl;
import galnezo.midien.pinoypiano.data.source.local.SongRepositoryFactory;
import galnezo.midien.pinoypiano.di.module.DatabaseModule;
import galnezo.midien.pinoypiano.di.module.PreferenceStoreFactory;
import galnezo.midien.pinoypiano.di.module.RhythmGameDatabaseFactory;
import galnezo.midien.pinoypiano.di.module.ScoreDaoFactory;
import galnezo.midien.pinoypiano.di.module.ScoreLocalDataSourceFactory;
import galnezo.midien.pinoypiano.di.module.SongDaoFactory;
import galnezo.midien.pinoypiano.di.module.SongLocalDataSourceFactory;
import galnezo.midien.pinoypiano.settings.data.SettingsData;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * The songs, scores and settings, built from DatabaseModule and its factories the way AppComponent
 * builds them. Room refuses the main thread, so every call runs on Schedulers.io().
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final DatabaseModule module = new DatabaseModule();
    /**
     * The lambda returns the application every time, and the factories take it as their context.
     */
    private final Provider<Context> contextProvider = () -> app;
    /**
     * Every songs() and scores() call builds new DAOs and data sources on top of this one
     * provider.
     */
    private final Provider<RhythmGameDatabase> databaseProvider = RhythmGameDatabaseFactory.create(module, contextProvider);

    private SongLocalDataSource songs() {
        return SongLocalDataSourceFactory.create(module,
                SongRepositoryFactory.create(SongDaoFactory.create(module, databaseProvider))).get();
    }

    private ScoreLocalDataSource scores() {
        return ScoreLocalDataSourceFactory.create(module,
                ScoreRepositoryImpl_Factory.create(ScoreDaoFactory.create(module, databaseProvider))).get();
    }

    private SettingsRepository settings() {
        return new SettingsRepositoryImpl(PreferenceStoreFactory.create(module, contextProvider).get());
    }

    /**
     * blockingGet rethrows a runtime error such as EmptyResultSetException unchanged, which is how
     * the assertThrows calls below see Room's errors.
     */
    private static <T> T io(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).blockingGet();
    }

    private static void io(Completable completable) {
        completable.subscribeOn(Schedulers.io()).blockingAwait();
    }

    /**
     * Sid 0 leaves the key for the table to assign, and the other fields are derived from the
     * name, so two songs built from the same name differ at most in sid.
     */
    private static Song song(String name) {
        return new Song(0, name, "artist " + name, "details " + name, 2, name + ".json", name + ".raw", 90, 3);
    }

    /** Saves the song and returns the sid the table gave it. */
    private int save(Song song) {
        // Names must be unique among the saved songs, since the first song with a matching name
        // supplies the sid.
        io(songs().saveSong(song));
        for (Song saved : io(songs().getSongs())) {
            if (saved.getName().equals(song.getName())) return saved.getSid();
        }
        throw new AssertionError("not saved: " + song.getName());
    }

    // The database is one per process: close it so the next test opens its own file.
    @After
    public void closeDatabase() {
        // getInstance can be null when a test never opened the database, as in the settings test.
        if (RhythmGameDatabase.getInstance() != null) RhythmGameDatabase.getInstance().close();
        // Resets the static instance so that a later open starts from null, as at process start.
        RhythmGameDatabase.setInstance(null);
    }

    @Test
    public void threadsAskingAtOnceShareOneDatabase() throws Exception {
        // All eight tasks wait on this latch and are released together by countDown, so their
        // get() calls overlap instead of running one after another.
        CountDownLatch go = new CountDownLatch(1);
        ExecutorService threads = Executors.newFixedThreadPool(8);
        List<Future<RhythmGameDatabase>> asked = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            asked.add(threads.submit(() -> {
                go.await();
                return databaseProvider.get();
            }));
        }
        go.countDown();
        // An identity set counts distinct objects regardless of equals, so a size of 1 means the
        // same instance reached all eight threads.
        Set<RhythmGameDatabase> databases = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Future<RhythmGameDatabase> database : asked) databases.add(database.get());
        threads.shutdown();
        assertEquals(1, databases.size());
    }

    @Test
    public void savedSongsAreListedCountedAndReplacedBySid() {
        int first = save(song("Bahay Kubo"));
        save(song("Leron Leron Sinta"));

        List<Song> listed = io(songs().getSongs());
        assertEquals(2, listed.size());
        Song expected = song("Bahay Kubo");
        expected.setSid(first);
        assertTrue(listed.contains(expected));
        // getSongCount returns its value directly rather than as a Single, so fromCallable wraps
        // it to keep it off the main thread as well.
        assertEquals(2, (int) io(Single.fromCallable(() -> songs().getSongCount())));

        // A song saved under an existing sid replaces that row.
        expected.setName("Bahay Kubo 2");
        io(songs().saveSong(expected));
        List<String> names = new ArrayList<>();
        for (Song s : io(songs().getSongs())) names.add(s.getName());
        // Still two rows: expected carries sid first, so the rename overwrote that row instead of
        // adding a third.
        assertEquals(2, names.size());
        assertTrue(names.contains("Bahay Kubo 2"));
    }

    @Test
    public void getSongGivesAnotherSongAndErrorsWithTheSqlWhenThereIsNone() {
        int first = save(song("Bahay Kubo"));
        // With one song stored, excluding it leaves no row, and the error message carries the
        // query text that the next line checks.
        EmptyResultSetException none = assertThrows(EmptyResultSetException.class, () -> io(songs().getRandomSongExcept(first)));
        assertTrue(none.getMessage(), none.getMessage().contains("SELECT * FROM song WHERE sid != ?"));

        int second = save(song("Paru-parong Bukid"));
        // With exactly two songs, excluding one leaves a single candidate, so each pick is fixed;
        // repeating it five times checks that the exclusion holds on every call.
        for (int i = 0; i < 5; i++) {
            assertEquals(second, io(songs().getRandomSongExcept(first)).getSid());
            assertEquals(first, io(songs().getRandomSongExcept(second)).getSid());
        }
    }

    @Test
    public void bestScoreIsSavedReadAndUpdatedInPlace() {
        int sid = save(song("Bahay Kubo"));
        assertFalse(io(scores().hasScore(sid)));

        // Score id 0 lets the table assign the id, which is checked below to be nonzero.
        io(scores().saveScore(new Score(0, 120, sid)));
        assertTrue(io(scores().hasScore(sid)));
        Score best = io(scores().getScore(sid));
        assertEquals(120, best.getScore());
        assertEquals(sid, best.getSongId());
        assertNotEquals(0, best.getScoreId());

        // As BestScoreUpdater does: the score read back is raised and saved again.
        best.setScore(150);
        io(scores().saveScore(best));
        assertEquals(150, io(scores().getScore(sid)).getScore());
    }

    @Test
    public void scoresOfUnknownSongsFail() {
        int sid = save(song("Bahay Kubo"));
        // sid + 1 names no stored song, since only one song has been saved.
        assertThrows(EmptyResultSetException.class, () -> io(scores().getScore(sid + 1)));
        // foreign keys are on: a score must belong to a stored song
        assertThrows(RuntimeException.class, () -> io(scores().saveScore(new Score(0, 10, sid + 1))));
        // hasScore answers false for the unknown song instead of failing as getScore does.
        assertFalse(io(scores().hasScore(sid + 1)));
    }

    @Test
    public void deletingASongDeletesItsScores() {
        int sid = save(song("Bahay Kubo"));
        int other = save(song("Leron Leron Sinta"));
        io(scores().saveScore(new Score(0, 80, sid)));
        io(scores().saveScore(new Score(0, 90, other)));

        // The delete goes through the raw SQLite handle, bypassing the data sources, so the
        // score's removal can only come from the schema's foreign-key rule.
        io(Completable.fromAction(() -> databaseProvider.get().getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM song WHERE sid = ?", new Object[]{sid})));
        assertFalse(io(scores().hasScore(sid)));
        assertTrue(io(scores().hasScore(other)));
    }

    @Test
    public void anExistingFileWithTheSameSchemaOpensAgain() {
        int sid = save(song("Bahay Kubo"));
        // Without room_master_table, Room checks the whole schema when the file is opened.
        io(Completable.fromAction(() -> databaseProvider.get().getOpenHelper().getWritableDatabase()
                .execSQL("DROP TABLE room_master_table")));
        // Closing forces the next songs() call to reopen the file, which runs that schema check
        // against the tables the first open created; the song saved before must still be there
        // with the same sid.
        closeDatabase();

        assertEquals(sid, io(songs().getSongs()).get(0).getSid());
    }

    @Test
    public void aFileWithAnotherSchemaFailsToOpen() {
        // Writes the database file before Room opens it, with a song table of only two columns and
        // an unrelated player table.
        SQLiteDatabase file = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("rhythmgame.db"), null);
        file.execSQL("CREATE TABLE `player` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `startTime` INTEGER NOT NULL)");
        file.execSQL("CREATE TABLE `song` (`sid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        file.setVersion(1);
        file.close();

        // The mismatch surfaces from the first query as an IllegalStateException whose message
        // names the song entity.
        IllegalStateException error = assertThrows(IllegalStateException.class, () -> io(songs().getSongs()));
        assertTrue(error.getMessage(), error.getMessage().startsWith(
                "Migration didn't properly handle song(galnezo.midien.pinoypiano.data.Song)."));
    }

    @Test
    public void settingsSavedByOneRepositoryAreReadByANewOne() {
        // Before anything is saved, the speed level read back equals that of a default
        // SettingsData.
        assertEquals(new SettingsData().getSpeedLevel(), io(settings().getSettings()).getSpeedLevel());

        // Each settings() call builds a new repository, so the 5 read back must come from what the
        // store kept, not from a cached object.
        io(settings().saveSettings(new SettingsData(5)));
        assertEquals(5, io(settings().getSettings()).getSpeedLevel());
    }
}
