/*
 * Robolectric tests for the song list screen, reached the way the app reaches it. The database
 * singleton is reset, the splash runs until it starts SongListActivity, and that intent opens the
 * list. The tests check the seeded catalog's rows and their three-star ratings, and that showSongs
 * sorts by rating while keeping ties in order. They also check that the panel's seek bar stores
 * level 7 for the next list. A picked song opens BandRoomActivity once until the activity pauses
 * and resumes. await drives the main looper while background work finishes.
 */
package galnezo.midien.pinoypiano.songlist;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import galnezo.midien.pinoypiano.R;
import galnezo.midien.pinoypiano.bandroom.BandRoomActivity;
import galnezo.midien.pinoypiano.common.CustomRatingBar;
import galnezo.midien.pinoypiano.common.LevelSeekBar;
import galnezo.midien.pinoypiano.data.Song;
import galnezo.midien.pinoypiano.data.source.local.RhythmGameDatabase;
import galnezo.midien.pinoypiano.data.source.local.SettingsRepositoryImpl;
import galnezo.midien.pinoypiano.data.source.local.SettingsStore;
import galnezo.midien.pinoypiano.settings.data.SettingsData;
import galnezo.midien.pinoypiano.splash.SplashActivity;
import galnezo.midien.pinoypiano.songlist.adapter.SongAdapter;

@RunWith(RobolectricTestRunner.class)
public class SongListActivityTest {
    /**
     * Shadow of the application; it records activities started from it, so the splash's and the
     * list's intents are both read here.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    /**
     * Set by openList; list() and fragment() read whatever controller is current, so a second
     * openList moves them to the new activity.
     */
    private ActivityController<SongListActivity> controller;

    @Before
    public void startFromSplash() {
        // Dropping the singleton makes the splash seed a fresh database for this test's
        // application.
        RhythmGameDatabase.setInstance(null);
        // The splash seeds the catalog and prepares the sound effects, then opens the list.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        // The list is started only after background work, so the shadow is polled; the one-slot
        // array lets the lambda hand the intent out.
        await(() -> (next[0] = app.getNextStartedActivity()) != null);
        assertEquals(SongListActivity.class.getName(), next[0].getComponent().getClassName());
        controller = openList(next[0]);
    }

    @Test
    public void listShowsCatalogWithThreeStarRatings() {
        // Ratings 1, 2 and 3 of 3 stars, in the order the list shows them.
        assertEquals(Arrays.asList("Leron Leron Sinta 1.0/3", "Bahay Kubo 2.0/3", "Paru-parong Bukid 3.0/3"), rows());
    }

    @Test
    public void showSongsPutsLowestRatingFirstAndKeepsTiesInOrder() {
        SongListFragment fragment = fragment();
        // Ratings 3, 1, 3, 0 come out as 0, 1, 3, 3 with "a" before "c", since songs with equal
        // ratings keep their given order.
        fragment.showSongs(Arrays.asList(song("a", 3), song("b", 1), song("c", 3), song("d", 0)));
        // Rows appear asynchronously; waiting for four children avoids reading the old three.
        await(() -> list().getChildCount() == 4);
        assertEquals(Arrays.asList("d 0.0/3", "b 1.0/3", "a 3.0/3", "c 3.0/3"), rows());
    }

    @Test
    public void speedChangedInPanelIsKeptForTheNextList() {
        SongListActivity first = controller.get();
        View panel = first.findViewById(R.id.fl_container);
        assertEquals(View.GONE, panel.getVisibility());

        first.findViewById(R.id.ib_settings).performClick();
        await(() -> panel.getVisibility() == View.VISIBLE);
        // A fresh settings store gives level 1, labelled "Slowest".
        assertSpeedShown(first, 1, "Slowest");

        // A drag to the right end of the bar picks the fastest level.
        LevelSeekBar bar = first.findViewById(R.id.csb_change_speed);
        // The bar gets its size only after the panel is shown; a touch before that would land at a
        // width of 0.
        await(() -> bar.getWidth() > 0);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth(), 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth(), 1, 0));
        // Progress is zero-based, so level = progress + 1; a touch at the bar's full width gives
        // progress 6, which is level 7, "Fastest".
        assertSpeedShown(first, 7, "Fastest");

        // Tapping the dim backdrop closes the panel; the store is read repeatedly until it holds
        // 7, since the level reaches it in the background.
        first.findViewById(R.id.v_dim).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        SettingsRepositoryImpl stored = new SettingsRepositoryImpl(new SettingsStore(RuntimeEnvironment.getApplication()));
        await(() -> stored.getSettings().blockingGet().getSpeedLevel() == 7);

        // A new activity reads the same store and shows level 7, so the speed survives outside the
        // first activity.
        SongListActivity second = openList(new Intent(first, SongListActivity.class)).get();
        second.findViewById(R.id.ib_settings).performClick();
        await(() -> second.findViewById(R.id.fl_container).getVisibility() == View.VISIBLE);
        assertSpeedShown(second, 7, "Fastest");
    }

    @Test
    public void pickedSongOpensBandRoomOnceUntilListIsBack() {
        // The adapter's songs in displayed order, compared against what the intents carry.
        List<Song> songs = SongAdapter.getSongs((SongAdapter) list().getAdapter());
        list().getChildAt(1).performClick();

        Intent bandRoom = app.getNextStartedActivity();
        assertEquals(BandRoomActivity.class.getName(), bandRoom.getComponent().getClassName());
        assertEquals(songs.get(1), Parcels.unwrap(bandRoom.getParcelableExtra("song")));
        // The settings extra equals SettingsData(1), matching the level 1 a fresh store shows.
        assertEquals(new SettingsData(1), Parcels.unwrap(bandRoom.getParcelableExtra("settings")));

        list().getChildAt(2).findViewById(R.id.btn_play_song).performClick();
        // While the band room is pending, a second pick starts nothing.
        assertNull(app.getNextStartedActivity());

        // Back in front, the list lets a song be picked again.
        controller.pause().resume();
        list().getChildAt(2).findViewById(R.id.btn_play_song).performClick();
        assertEquals(songs.get(2), Parcels.unwrap(app.getNextStartedActivity().getParcelableExtra("song")));
    }

    private ActivityController<SongListActivity> openList(Intent intent) {
        controller = Robolectric.buildActivity(SongListActivity.class, intent).setup();
        // The catalog has three songs; waiting for three rows ensures the adapter is filled before
        // a test reads it.
        await(() -> list().getChildCount() == 3);
        return controller;
    }

    private SongListFragment fragment() {
        return (SongListFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fg_song_list);
    }

    private RecyclerView list() {
        return controller.get().findViewById(R.id.rv_song_list);
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            CustomRatingBar stars = row.findViewById(R.id.rb_song_rating);
            // Each row reads as "name rating/numStars", for example "Bahay Kubo 2.0/3".
            rows.add(((TextView) row.findViewById(R.id.tv_song_name)).getText() + " " + stars.getRating() + "/" + stars.getNumStars());
        }
        return rows;
    }

    private static void assertSpeedShown(SongListActivity activity, int level, String label) {
        assertEquals(level, ((LevelSeekBar) activity.findViewById(R.id.csb_change_speed)).getProgress() + 1);
        assertEquals(label, ((TextView) activity.findViewById(R.id.tv_speed_info)).getText().toString());
    }

    private static Song song(String name, int rating) {
        Song song = new Song();
        song.setName(name);
        song.setRating(rating);
        return song;
    }

    /**
     * Each round moves the main looper 20 ms and sleeps 5 ms of real time so background threads
     * can post results; the test fails after 15 s of wall time.
     */
    private static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out");
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
