/*
 * Robolectric tests for the splash screen's start-up work. One test runs the splash to the end and
 * checks that it finishes after starting SongListActivity. It also checks that the splash seeds a
 * three-song catalog, loads four sound effects and has the mixer preload 25 piano tones. A second
 * run in that test leaves the catalog unchanged and reuses the same engine objects. The other test
 * pauses the splash inside its 50 ms delay and checks that nothing is started or preloaded.
 * Results are read from the database, the sound effect map and the "Mixer" log tag.
 */
package galnezo.midien.pinoypiano.splash;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import galnezo.midien.pinoypiano.data.Song;
import galnezo.midien.pinoypiano.data.source.local.RhythmGameDatabase;
import galnezo.midien.pinoypiano.engine.SfxPlayer;
import galnezo.midien.pinoypiano.songlist.SongListActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void freshDatabase() {
        // The database is kept per process; each test's application gets its own empty one.
        RhythmGameDatabase.setInstance(null);
    }

    @Test
    public void splashPreparesDataSoundsAndTonesThenOpensSongListOnce() throws Exception {
        SplashActivity splash = runSplash();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SongListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Each row is name, MIDI data file, backing track file and tempo.
        List<String> catalog = Arrays.asList(
                "Leron Leron Sinta leron_leron_sinta.json leron_btrack_100.raw 100",
                "Bahay Kubo bahay_kubo.json leron_btrack_90.raw 90",
                "Paru-parong Bukid paruparong_bukid.json leron_btrack_80.raw 80");
        assertEquals(catalog, songTable());

        // The presenter's engine fields are read directly, for the sound effect names now and for
        // identity across runs below.
        SplashPresenterImpl presenter = (SplashPresenterImpl) splash.getPresenter();
        assertEquals(new HashSet<>(Arrays.asList("sfxSelectedSong", "sfxAppInitialized", "sfxLoseGame", "sfxGenericButton")),
                SfxPlayer.getSfxMap((SfxPlayer) presenter.soundFxEngine).keySet());
        // The mixer stand-in logs the names handed to native_preload: the 25 tones, in order.
        StringBuilder tones = new StringBuilder("preload: ");
        // Builds the expected single log line: the twelve names "a" through "gsharp" for octave 4,
        // then again for octave 5, then "a6w.wav", so 2 x 12 + 1 = 25 files joined by ", ".
        for (String octave : new String[]{"4", "5"}) {
            for (String letter : new String[]{"a", "asharp", "b", "c", "csharp", "d", "dsharp", "e", "f", "fsharp", "g", "gsharp"}) {
                tones.append(letter).append(octave).append("w.wav, ");
            }
        }
        tones.append("a6w.wav");
        // The list holds exactly one preload line, so all 25 tones are logged in one message.
        assertEquals(Arrays.asList(tones.toString()), mixerPreloads());

        // A second start finds the catalog and leaves it alone; the engines are the process's own.
        SplashActivity again = runSplash();
        assertTrue(again.isFinishing());
        // Still the same three rows after the second run, not six.
        assertEquals(catalog, songTable());
        SplashPresenterImpl secondPresenter = (SplashPresenterImpl) again.getPresenter();
        assertSame(presenter.engine, secondPresenter.engine);
        assertSame(presenter.soundFxEngine, secondPresenter.soundFxEngine);
    }

    @Test
    public void splashPausedWithinTheDelayPreparesNothing() throws Exception {
        // Otherwise the shimmer's animation frames move the clock past the 50 ms delay during setup.
        ShadowChoreographer.setPaused(true);
        // Pausing straight after setup, before the looper runs on, lands inside the 50 ms delay.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup().pause();
        ShadowLooper looper = shadowOf(getMainLooper());
        // About 1 s of looper time in 20 ms steps, with real sleeps, so any background work would
        // have time to show up had it started.
        for (int i = 0; i < 50; i++) {
            looper.idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }

        assertFalse(controller.get().isFinishing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertEquals(new ArrayList<String>(), mixerPreloads());
    }

    private static SplashActivity runSplash() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper looper = shadowOf(getMainLooper());
        // Runs past the 50 ms delay, then idles until the activity finishes or 10 s of wall time
        // pass; on timeout the unfinished splash is returned for the assertions to catch.
        looper.idleFor(Duration.ofMillis(50));
        long deadline = System.currentTimeMillis() + 10000;
        while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            looper.idle();
        }
        return splash;
    }

    private static List<String> mixerPreloads() {
        List<String> preloads = new ArrayList<>();
        // Only "Mixer"-tagged entries that start with "preload: " are kept; other mixer messages
        // are skipped.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Mixer")) {
            if (item.msg.startsWith("preload: ")) {
                preloads.add(item.msg);
            }
        }
        return preloads;
    }

    private static List<String> songTable() {
        List<String> rows = new ArrayList<>();
        for (Song song : RhythmGameDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication())
                .getSongDao().getAllSongs().subscribeOn(Schedulers.io()).blockingGet()) {
            rows.add(song.getName() + " " + song.getMidiDataUrl() + " " + song.getBackingTrackUrl() + " " + song.getTempo());
        }
        return rows;
    }
}
