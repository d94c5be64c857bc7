/*
 * Drives the track engine built by MainGameEngineFactory through sheet loading, mixer setup,
 * playback and the track limit, and checks the results in two places: the parsed Melody list and
 * the messages logged under the tag "Mixer". engineFor takes any context, so a test can give the
 * engine its own AssetManager. mixerLog gathers the logged messages in order. waitFor alternates
 * moving the main looper's clock with real sleeps, since playback involves both the main thread
 * and background threads.
 */
package galnezo.midien.pinoypiano.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ApkAssets;
import android.content.res.AssetManager;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import galnezo.midien.pinoypiano.engine.notes.Tone;
import galnezo.midien.pinoypiano.engine.tile.Melody;
import galnezo.midien.pinoypiano.engine.tile.Note;
import galnezo.midien.pinoypiano.engine.tile.type.NoteDuration;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The track engine as the DI component builds it (MainGameEngineFactory with the application
 * context), over the mixer stand-in, which logs each call under the tag "Mixer".
 */
@RunWith(RobolectricTestRunner.class)
public class MainGameEngineTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The lambda Provider lets a test pass a wrapped context, as the second test does to swap in
     * its own sheets.
     */
    private static TrackEngine engineFor(Context context) {
        return MainGameEngineFactory.create(() -> context).get();
    }

    private static List<String> mixerLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Mixer")) messages.add(item.msg);
        return messages;
    }

    /**
     * Polls for up to 5 s of wall time. Each round moves the main looper's clock 100 ms ahead so
     * delayed main-thread work can run, then sleeps 20 ms so background threads can progress.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * The sheet JSON's column and isLongTile fields map to getIndex and isTied, as the second test
     * shows.
     */
    private static void assertNote(Note note, int soundId, long startMillis, NoteDuration length, int column, boolean longTile) {
        assertEquals(soundId, note.getSoundId());
        assertEquals(startMillis, note.getStartTime());
        assertEquals(length, note.getLength());
        assertEquals(column, note.getIndex());
        assertEquals(longTile, note.isTied());
    }

    @Test
    public void loadsACatalogSheetAsOneChordPerStartTimeAndHandsItsSoundsToTheMixer() {
        TrackEngine engine = engineFor(app);
        // prepare runs only after loadTrack completes, and blockingAwait rethrows any error from
        // either step.
        engine.loadTrack("leron_btrack_100.raw", "leron_leron_sinta.json").andThen(engine.prepare()).blockingAwait();

        ArrayList<Melody> chords = engine.getTrackList();
        // There are eleven start times for eleven chords. Only the ninth, at 7600 ms, holds two
        // notes (E4 in column 2 and C4 in column 1), so notes sharing a start time form one
        // Melody.
        long[] starts = {4000, 4600, 5200, 5800, 6400, 6700, 7000, 7300, 7600, 8200, 8800};
        assertEquals(starts.length, chords.size());
        for (int i = 0; i < starts.length; i++) {
            assertEquals(i == 8 ? 2 : 1, chords.get(i).getNotes().size());
            assertEquals(starts[i], chords.get(i).getNotes().get(0).getStartTime());
        }
        assertNote(chords.get(0).getNotes().get(0), NoteResources.g4w, 4000, NoteDuration.QUARTER, 4, false);
        assertNote(chords.get(5).getNotes().get(0), NoteResources.a4w, 6700, NoteDuration.EIGHTH, 5, false);
        assertNote(chords.get(8).getNotes().get(0), NoteResources.e4w, 7600, NoteDuration.QUARTER, 2, false);
        assertNote(chords.get(8).getNotes().get(1), NoteResources.c4w, 7600, NoteDuration.QUARTER, 1, false);
        // The last chord is a half note in column 1, and it is the only long tile checked.
        assertNote(chords.get(10).getNotes().get(0), NoteResources.c4w, 8800, NoteDuration.HALF, 1, true);

        // native_setup gets the backing track and each distinct sound name once
        List<String> log = mixerLog();
        // The setup message reads "setup: TRACK | name, name, ...", so the text after " | " is
        // split on ", ".
        String setup = log.get(log.size() - 1);
        assertTrue(setup, setup.startsWith("setup: leron_btrack_100.raw | "));
        List<String> names = Arrays.asList(setup.substring(setup.indexOf(" | ") + 3).split(", "));
        HashSet<String> expected = new HashSet<>();
        for (int id : new int[]{NoteResources.g4w, NoteResources.e4w, NoteResources.a4w,
                NoteResources.f4w, NoteResources.c4w, NoteResources.d4w}) {
            expected.add(app.getString(id));
        }
        // Checking the sizes as well as the sets shows that no name is repeated: six distinct
        // sounds give six names.
        assertEquals(expected.size(), names.size());
        assertEquals(expected, new HashSet<>(names));
    }

    @Test
    public void skipsANoteOffTheScaleAndRejectsAnEmptySheet() throws Exception {
        // Builds a temporary APK holding two sheets under assets/sheets; the wrapped context
        // returns its AssetManager, so the engine reads these sheets instead of the app's.
        File apk = File.createTempFile("sheets", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/sheets/bad_note.json"));
            // Times are in seconds, so 0.5 and 1.5 become 500 ms and 1500 ms in the asserts below,
            // and a duration of 1 becomes a quarter note.
            zip.write(("{\"header\": {\"tempos\": [{\"bpm\": 90}]}, \"tracks\": [{\"notes\": ["
                    + "{\"name\": \"C4\", \"time\": 0.5, \"duration\": 1, \"column\": 1},"
                    + "{\"name\": \"H4\", \"time\": 1.0, \"duration\": 1, \"column\": 2},"
                    + "{\"name\": \"F#4\", \"time\": 1.5, \"duration\": 0.7, \"column\": 3, \"isLongTile\": true}"
                    + "]}]}").getBytes(StandardCharsets.UTF_8));
            // No bytes are written to this entry, so empty.json is an empty file.
            zip.putNextEntry(new ZipEntry("assets/sheets/empty.json"));
        }
        AssetManager sheets = new AssetManager.Builder().addApkAssets(ApkAssets.loadFromPath(apk.getPath())).build();
        TrackEngine engine = engineFor(new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return sheets;
            }
        });

        engine.loadTrack("leron_btrack_90.raw", "bad_note.json").blockingAwait();
        ArrayList<Melody> chords = engine.getTrackList();
        // H4 names no note the engine knows, so it is dropped and two chords remain.
        assertEquals(2, chords.size());
        assertNote(chords.get(0).getNotes().get(0), NoteResources.c4w, 500, NoteDuration.QUARTER, 1, false);
        // 0.7 beats has no exact duration: the nearest is taken
        assertNote(chords.get(1).getNotes().get(0), NoteResources.fsharp4w, 1500, NoteDuration.DOTTED_EIGHTH, 3, true);

        // blockingAwait rethrows the engine's IllegalArgumentException unwrapped, so the catch can
        // check its message.
        try {
            engine.loadTrack("leron_btrack_90.raw", "empty.json").blockingAwait();
            fail("an empty sheet loaded");
        } catch (IllegalArgumentException e) {
            assertEquals("No midi data found!", e.getMessage());
        }
    }

    @Test
    public void aStartedEngineFollowsTheBackingTrackAndSoundsSeekedNotes() throws Exception {
        TrackEngine engine = engineFor(app);
        // play is subscribed on io so its wait does not block this thread; the TestObserver
        // records when it terminates.
        TestObserver<Void> playing = engine.play().subscribeOn(Schedulers.io()).test();
        // Started again, as for a new round: a note still sounds once.
        engine.start();
        engine.start();
        // Until the start delay has passed, the engine is not enabled.
        assertFalse(engine.isEnabled());
        // the backing track starts after the start delay, on the main thread
        waitFor(() -> playing.isTerminated());
        playing.assertComplete();
        assertTrue(engine.isEnabled());

        engine.playSound(NoteResources.c4w);
        String played = "playNote: " + app.getString(NoteResources.c4w);
        // The mixer is reached asynchronously; after the first playNote appears, the 200 ms pause
        // gives a duplicate time to show up, and despite the two start calls there must be none.
        waitFor(() -> mixerLog().contains(played));
        Thread.sleep(200);
        assertEquals(1, mixerLog().stream().filter(played::equals).count());

        // fadeOut is still pending after 300 ms, and it completes only after stop, which also puts
        // "stop" in the mixer log.
        TestObserver<Void> fading = engine.fadeOut().subscribeOn(Schedulers.io()).test();
        Thread.sleep(300);
        fading.assertNotTerminated();
        engine.stop();
        assertFalse(engine.isEnabled());
        waitFor(() -> fading.isTerminated() && mixerLog().contains("stop"));
        fading.assertComplete();
    }

    @Test
    public void refusesMoreThanAHundredSoundsBeforeTheMixer() {
        TrackEngine engine = engineFor(app);
        // 101 copies exceed the limit of 100, and the error arrives before any mixer call, so the
        // log stays empty.
        engine.setTracks(Collections.nCopies(101, Tone.C4)).test()
                .assertError(e -> e instanceof IllegalArgumentException
                        && e.getMessage().equals("Allowed number of tracks is 100. Configure Mixer.cpp "));
        assertTrue(mixerLog().isEmpty());

        // Exactly 100 copies pass and produce a single preload entry that begins with the C4 sound
        // name.
        engine.setTracks(Collections.nCopies(100, Tone.C4)).test().assertComplete();
        assertEquals(1, mixerLog().size());
        assertTrue(mixerLog().get(0).startsWith("preload: " + app.getString(NoteResources.c4w)));
    }
}
