package galnezo.midien.pinoypiano.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import galnezo.midien.pinoypiano.bandroom.play.BandRoomView;
import galnezo.midien.pinoypiano.bandroom.play.PlayAreaAdapter;
import galnezo.midien.pinoypiano.engine.MainGameEngineFactory;
import galnezo.midien.pinoypiano.engine.TrackEngine;
import galnezo.midien.pinoypiano.view.tile.TileData;

/**
 * A round of "Leron Leron Sinta" in a 500 x 1000 play area at 2000 ms a fall, keys pressed by
 * touching the area over them. A tile's bottom crosses the hit zone from 62.5% to about 87% of its
 * fall; a tap at 80% is 46% into the zone.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayAreaViewTest {
    private static final long SPEED = 2000L;

    private final List<String> events = new ArrayList<>();
    private PlayAreaView area;
    private List<TileData> tiles;
    private long start;

    /** The fragment's side of the adapter, recording what reaches it. */
    private final BandRoomView room = new BandRoomView() {
        @Override public void onTileStart(int tileId) { events.add("start " + tileId); }
        @Override public void onTileLongPressed(int accuracy, int steps) { events.add("held " + accuracy + " " + steps); }
        @Override public void onTileEnd(int tileId, boolean missed) { events.add("end " + tileId + " " + missed); }
        @Override public void onRoundStarted() { events.add("round started"); }
        @Override public void onRoundComplete() { events.add("round complete"); }
        @Override public void onTapResult(int accuracy) { events.add("tap " + accuracy); }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        TrackEngine engine = MainGameEngineFactory.create(() -> app).get();
        engine.loadTrack("leron_btrack_100.raw", "leron_leron_sinta.json").blockingAwait();
        engine.prepare().blockingAwait();
        engine.start();
        area = new PlayAreaView(app);
        layout();
        PlayAreaAdapter adapter = new PlayAreaAdapter(engine, room);
        area.setAdapter(adapter);
        layout();
        tiles = adapter.getRecords();
        // Frames then come at the clock's pace instead of moving it on.
        ShadowChoreographer.setPaused(true);
        area.restartWithSpeed(SPEED);
        start = SystemClock.uptimeMillis();
    }

    private void layout() {
        int size = View.MeasureSpec.EXACTLY;
        area.measure(View.MeasureSpec.makeMeasureSpec(500, size), View.MeasureSpec.makeMeasureSpec(1000, size));
        area.layout(0, 0, 500, 1000);
    }

    /** Runs the clock to the given ms after the round was started, a frame (16 ms) at a time. */
    private void advanceTo(long time) {
        while (SystemClock.uptimeMillis() < start + time) {
            long step = Math.min(16, start + time - SystemClock.uptimeMillis());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
        }
    }

    /** The time at which the tile has fallen the given share of its way. */
    private long at(int tileId, double fall) {
        return tiles.get(tileId).getShowTime() + (long) (SPEED * fall);
    }

    private void touchKey(int column, int action) {
        float x = 100 * column - 50;
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, 990, 0);
        assertTrue(area.dispatchTouchEvent(event));
        event.recycle();
    }

    private void pressKey(int column) {
        touchKey(column, MotionEvent.ACTION_DOWN);
        touchKey(column, MotionEvent.ACTION_UP);
    }

    /** Idles the main looper until the background work has left a line starting with prefix. */
    private String await(Supplier<List<String>> lines, String prefix) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String line : new ArrayList<>(lines.get())) {
                if (line.startsWith(prefix)) {
                    return line;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no '" + prefix + "' in " + lines.get());
    }

    private List<String> mixerLog() {
        List<String> lines = new ArrayList<>();
        ShadowLog.getLogsForTag("Mixer").forEach(log -> lines.add(log.msg));
        return lines;
    }

    /** The time the tile's fall is over, for a long tile with its top landed too. */
    private long end(int tileId) {
        return at(tileId, 1) + (tiles.get(tileId).isLongTile() ? (long) (tiles.get(tileId).getDuration() * 1000) : 0);
    }

    private int lastTile() {
        return tiles.size() - 1;
    }

    @Test
    public void untouchedRoundStartsReportsEveryTileMissedAndCompletes() {
        advanceTo(end(lastTile()) + 100);

        assertEquals("start 0", events.get(0));
        assertEquals("round started", events.get(1));
        for (int tileId = 0; tileId <= lastTile(); tileId++) {
            assertTrue(events.toString(), events.contains("end " + tileId + " true"));
        }
        assertEquals("round complete", events.get(events.size() - 1));
    }

    @Test
    public void pressInTheZoneIsGradedAndSoundedAndOneBeforeItIsIgnored() throws InterruptedException {
        int column = tiles.get(0).getColumn();
        advanceTo(at(0, 0.3));
        pressKey(column);
        advanceTo(at(0, 0.8));
        pressKey(column);

        // 80% of the fall is 46% into the zone, give or take a frame: PERFECT (40 to 60).
        int accuracy = Integer.parseInt(await(() -> events, "tap").split(" ")[1]);
        assertTrue("" + accuracy, accuracy >= 40 && accuracy <= 50);
        assertEquals(1, events.stream().filter(e -> e.startsWith("tap")).count());
        await(this::mixerLog, "playNote");

        advanceTo(at(0, 1) + 50);
        assertTrue(events.toString(), events.contains("end 0 false"));
    }

    @Test
    public void pausedTilesStayWhereTheyAreUntilStartedAgain() {
        // Tile 0 is falling, tile 1 (600 ms later) too, tile 2 (1200 ms later) still waits to show.
        advanceTo(at(0, 0.5));
        area.pauseAll(false);
        advanceTo(at(0, 0.5) + 3000);
        assertEquals("[start 0, round started, start 1]", events.toString());

        area.startTiles();
        advanceTo(at(0, 1) + 3000 + 50);
        assertTrue(events.toString(), events.contains("end 0 true"));
        assertTrue(events.toString(), events.contains("start 2"));
    }

    @Test
    public void longTileHeldHalfItsLengthScoresHalf() throws InterruptedException {
        int longTile = lastTile();
        assertTrue(tiles.get(longTile).isLongTile());
        int column = tiles.get(longTile).getColumn();
        advanceTo(at(longTile, 0.8));
        touchKey(column, MotionEvent.ACTION_DOWN);
        // Its top closes on its bottom over the note's duration once the bottom has landed.
        advanceTo(at(longTile, 1) + (long) (tiles.get(longTile).getDuration() * 500));
        touchKey(column, MotionEvent.ACTION_UP);

        String[] held = await(() -> events, "held").split(" ");
        int accuracy = Integer.parseInt(held[1]);
        assertTrue(held[1], accuracy >= 45 && accuracy <= 55);
        // The tile is as long as its 1200 px view (2 s at 2000 ms a fall): 90 steps of 1/90, halved.
        assertEquals(45, Integer.parseInt(held[2]), 2);
        advanceTo(end(longTile) + 100);
        assertTrue(events.toString(), events.contains("end " + longTile + " false"));
    }

    @Test
    public void tilesRebuiltOnRestartArePlayedThroughTheKeyboard() throws InterruptedException {
        area.restartWithSpeedAndRebuild(SPEED, true);
        layout();
        start = SystemClock.uptimeMillis();
        advanceTo(at(0, 0.8));
        pressKey(tiles.get(0).getColumn());
        await(() -> events, "tap");
    }

    @Test
    public void restartAfterTheViewLeftTheWindowDoesNotFail() {
        // Leaving the window clears the tile list while the records stay.
        area.onDetachedFromWindow();
        area.restartWithSpeed(SPEED);
    }
}
