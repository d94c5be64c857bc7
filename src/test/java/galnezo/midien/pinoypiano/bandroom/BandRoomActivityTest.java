/*
 * Drives the band room end to end. Setup runs the splash screen until it finishes, picks the named
 * song from the database, and launches BandRoomActivity with that song and speed level 1. It then
 * waits for the first round's count-in to end. Tests move the clock to chosen points in a tile's
 * fall and touch the key under that tile's column. They then check score, lives, grade, the
 * scoreboard and the saved best score, or the pause and resume path. Every time given to advanceTo
 * comes from at() and is counted from roundStart, which awaitRound sets.
 */
package galnezo.midien.pinoypiano.bandroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import galnezo.midien.pinoypiano.R;
import galnezo.midien.pinoypiano.bandroom.play.PlayAreaAdapter;
import galnezo.midien.pinoypiano.common.GradeView;
import galnezo.midien.pinoypiano.common.LivesView;
import galnezo.midien.pinoypiano.common.RoundedBoxedTextView;
import galnezo.midien.pinoypiano.data.Song;
import galnezo.midien.pinoypiano.data.source.local.RhythmGameDatabase;
import galnezo.midien.pinoypiano.pause.PauseView;
import galnezo.midien.pinoypiano.scoreboard.ScoreBoardView;
import galnezo.midien.pinoypiano.settings.data.SettingsData;
import galnezo.midien.pinoypiano.splash.SplashActivity;
import galnezo.midien.pinoypiano.view.PlayAreaView;
import galnezo.midien.pinoypiano.view.tile.TileData;
import io.reactivex.schedulers.Schedulers;

/**
 * "Leron Leron Sinta" played at speed level 1: round 1 falls at 6000 ms a tile. The catalog is
 * seeded by the splash screen, as in the app. The Choreographer is paused, so the tiles fall only as
 * the main looper's clock moves: a frame at a time in advanceTo, and by 1 ms steps while waitFor waits
 * for background work.
 */
@RunWith(RobolectricTestRunner.class)
public class BandRoomActivityTest {
    /**
     * The play area's speed once a round's count-in ends. awaitRound waits for it, and at() scales
     * a share of the fall by it, so 0.3 of the fall is 1800 ms.
     */
    private static final long SPEED = 6000L;

    private BandRoomFragment fragment;
    private BandRoomPresenterImpl presenter;
    private PlayAreaView area;
    private Song song;
    private long roundStart;

    @Before
    public void enterBandRoom() {
        // Clears the held database instance before the splash screen runs, so the catalog the test
        // reads is the one seeded in this test.
        RhythmGameDatabase.setInstance(null);
        ShadowChoreographer.setPaused(true);
        // With frames paused and 16 ms apart, a frame is drawn only when the looper is idled past
        // it, which matches advanceTo's 16 ms steps.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ActivityController<SplashActivity> splashController = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = splashController.get();
        // Each poll idles 50 ms of looper time. waitFor also sleeps real time between polls, so
        // the splash screen's background seeding can finish.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return splash.isFinishing();
        });
        // Takes the finished splash activity through its remaining lifecycle, so it does not
        // linger while the band room runs.
        splashController.pause().stop().destroy();
        Application app = RuntimeEnvironment.getApplication();
        // blockingGet on the io scheduler waits for the query. If several songs share the name,
        // the loop keeps the last one.
        for (Song each : database().getSongDao().getAllSongs().subscribeOn(Schedulers.io()).blockingGet()) {
            if (each.getName().equals("Leron Leron Sinta")) song = each;
        }
        Intent intent = new Intent(app, BandRoomActivity.class);
        intent.putExtra("song", Parcels.wrap(song));
        intent.putExtra("settings", Parcels.wrap(new SettingsData(1)));
        BandRoomActivity activity = Robolectric.buildActivity(BandRoomActivity.class, intent).setup().get();
        fragment = (BandRoomFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fg_song_list);
        // The presenter and the cached play area are read straight from the fragment, so the tests
        // can inspect state that the views do not show.
        presenter = (BandRoomPresenterImpl) fragment.presenter;
        area = (PlayAreaView) fragment.findCachedView(R.id.pav_play_area);
        awaitRound();
    }

    @Test
    public void tilesFallATapScoresAndThreeMissesKeepTheBestScore() {
        assertEquals(3, lives().getLifeCount());
        assertEquals("0", score().getText());
        // At 30% of tile 0's fall the round is running and the mixer has logged its start.
        advanceTo(at(0, 0.3));
        assertTrue("tile 0 starts the round", presenter.isActive());
        assertTrue(mixerLog().contains("start"));

        advanceTo(at(0, 0.8));
        tapKey(tiles().get(0).getColumn());
        // The score label is updated after the tap is handled, not during the touch dispatch, so
        // the test waits for it to leave "0".
        waitFor(() -> !score().getText().equals("0"));
        int firstScore = presenter.getScore();
        assertTrue(firstScore > 0);
        assertNotEquals("MISSED", ((GradeView) fragment.findCachedView(R.id.gv_grade)).getText());

        // From here on no key is touched, so the remaining tiles are missed until the three lives
        // run out. The score from the one tap is then both the shown best and the stored best.
        loseAllLives();
        ScoreBoardView board = scoreBoard();
        assertEquals(0, lives().getLifeCount());
        assertEquals("Leron Leron Sinta", board.getSongName());
        assertEquals(firstScore, (int) board.getScore());
        assertEquals(firstScore, (int) board.getBestScore());
        assertEquals(firstScore, savedBest());
        // Speed level 1 is labelled as the slowest speed.
        assertEquals("Speed: Slowest", ((TextView) board.findViewById(R.id.tv_speed_difficulty)).getText().toString());

        // Repeat: the same song from round 1, this time untouched.
        board.findViewById(R.id.rib_repeat).performClick();
        assertFalse(board.getShow());
        assertEquals(3, lives().getLifeCount());
        // Repeat restarts round 1, so roundStart has to be taken again before the untouched run.
        awaitRound();
        loseAllLives();
        // A run scoring 0 leaves the best score at firstScore, both on the board and in the
        // database.
        assertEquals(0, (int) board.getScore());
        assertEquals(firstScore, (int) board.getBestScore());
        assertEquals(firstScore, savedBest());
    }

    @Test
    public void backPausesTilesAndTrackAndResumeGoesOn() {
        advanceTo(at(0, 0.3));
        // A back press at 30% of the fall pauses the game instead of finishing the activity.
        fragment.requireActivity().onBackPressed();

        PauseView pauseView = (PauseView) fragment.findCachedView(R.id.pv_pause);
        assertTrue(pauseView.getShow());
        assertTrue(area.getPaused());
        assertFalse(fragment.engine.isEnabled());
        assertFalse(fragment.requireActivity().isFinishing());

        pauseView.findViewById(R.id.rib_resume).performClick();
        assertFalse(pauseView.getShow());
        assertFalse(area.getPaused());
        // Tile 0 goes on from where it stopped: a press at 80% of its fall still scores.
        advanceTo(at(0, 0.8));
        tapKey(tiles().get(0).getColumn());
        waitFor(() -> presenter.getScore() > 0);
    }

    /** Waits until the count-in lets the tiles fall, and takes that as the round's start. */
    private void awaitRound() {
        // Zeroing the speed first makes the wait see the count-in set SPEED again. Otherwise,
        // after a repeat, the old round's speed would already match and the wait would end at
        // once.
        area.setSpeed(0L);
        waitFor(() -> area.getSpeed() == SPEED);
        // Under Robolectric this is the looper's clock, which advanceTo compares against.
        roundStart = SystemClock.uptimeMillis();
    }

    /** Lets the tiles fall untouched until the third miss, then waits for the scoreboard. */
    private void loseAllLives() {
        // The 30 s bound is looper time, not wall time, so it allows about 1875 frames of 16 ms
        // before giving up.
        long deadline = SystemClock.uptimeMillis() + 30000;
        while (presenter.getAttemptsLeft() > 0 && SystemClock.uptimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // The scoreboard appears after the last life is lost, possibly after further posted work,
        // so it is awaited separately.
        waitFor(() -> scoreBoard().getShow());
    }

    private List<TileData> tiles() {
        // at() uses a tile id as an index into this list, so tile 0 is the first record.
        return ((PlayAreaAdapter) area.getAdapter()).getRecords();
    }

    /** The time, from the round's start, at which the tile has fallen the given share of its way. */
    private long at(int tileId, double fall) {
        // For example, at(0, 0.8) is tile 0's show time plus 4800 ms.
        return tiles().get(tileId).getShowTime() + (long) (SPEED * fall);
    }

    /** Moves the clock a frame at a time, so the tiles are drawn and tracked all along their fall. */
    private void advanceTo(long time) {
        while (SystemClock.uptimeMillis() < roundStart + time) {
            // The last step is shortened so the clock lands exactly on the target. With 40 ms
            // left, the steps are 16, 16 and 8.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, roundStart + time - SystemClock.uptimeMillis())));
        }
    }

    private void tapKey(int column) {
        // The keyboard has five equal columns numbered from 1, so this is the column's centre. For
        // column 2 on a 500 px area, x is 150. The touch's y is 10 px above the bottom, in the key
        // row.
        float x = (column - 0.5f) * area.getWidth() / 5;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, x, area.getHeight() - 10, 0);
            area.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private void waitFor(BooleanSupplier condition) {
        // The deadline is wall time. Each poll idles the looper by 1 ms and sleeps 10 ms, so work
        // on RxJava's io threads can progress. A condition that already holds returns without
        // idling.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private List<String> mixerLog() {
        return ShadowLog.getLogsForTag("Mixer").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private int savedBest() {
        // Reads the stored score row for the song's id and returns its score.
        return database().getScoreDao().getScoreBySongId(song.getSid()).subscribeOn(Schedulers.io()).blockingGet().getScore();
    }

    private static RhythmGameDatabase database() {
        return RhythmGameDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
    }

    private LivesView lives() {
        return (LivesView) fragment.findCachedView(R.id.lv_lives);
    }

    private RoundedBoxedTextView score() {
        return (RoundedBoxedTextView) fragment.findCachedView(R.id.rbv_score);
    }

    private ScoreBoardView scoreBoard() {
        return (ScoreBoardView) fragment.findCachedView(R.id.sbv_score_board);
    }
}
