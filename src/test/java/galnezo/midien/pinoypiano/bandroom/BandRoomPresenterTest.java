/*
 * Builds a fresh presenter attached to a proxy BandRoomView that records every grade passed to
 * showTileResult. The tests feed it taps, holds and round changes, then check the last recorded
 * grade, the score and the sequence of round speeds. They cover the grade boundaries on both sides
 * of each range.
 */
package galnezo.midien.pinoypiano.bandroom;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import galnezo.midien.pinoypiano.bandroom.speed.Grade;

/**
 * The presenter's rules the rounds rest on, against a view that records the grades shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BandRoomPresenterTest {
    /**
     * Shared by every presenter in a test. Each case reads only the last entry, so earlier cases
     * do not affect it.
     */
    private final List<Object> grades = new ArrayList<>();

    private BandRoomPresenterImpl presenter() {
        BandRoomPresenterImpl presenter = new BandRoomPresenterImpl();
        presenter.attachView((BandRoomView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BandRoomView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showTileResult")) grades.add(args[0]);
                    // Methods returning primitive boolean get false, because a null returned
                    // through a proxy cannot be unboxed and would throw. All other methods get
                    // null.
                    return method.getReturnType() == boolean.class ? false : null;
                }));
        return presenter;
    }

    @Test
    public void tapsAreGradedAndScoredByAccuracy() {
        // accuracy, grade, points
        Object[][] cases = {{39, Grade.BAD, 0}, {40, Grade.PERFECT, 2}, {60, Grade.PERFECT, 2},
                {61, Grade.GOOD, 1}, {100, Grade.GOOD, 1}, {101, Grade.BAD, 0}};
        for (Object[] tap : cases) {
            // A new presenter per case, so the score starts at 0 each time.
            BandRoomPresenterImpl presenter = presenter();
            presenter.onTileClicked((int) tap[0]);
            assertEquals("accuracy " + tap[0], tap[1], grades.get(grades.size() - 1));
            assertEquals("accuracy " + tap[0], tap[2], presenter.getScore());
        }
    }

    @Test
    public void heldTilesScoreTheirGradeTimesTheirLength() {
        // accuracy, steps, grade, points
        Object[][] cases = {{19, 5, Grade.BAD, 0}, {20, 5, Grade.GOOD, 2}, {59, 5, Grade.GOOD, 2},
                {60, 5, Grade.PERFECT, 10}, {100, 5, Grade.PERFECT, 10}, {101, 5, Grade.BAD, 0}};
        for (Object[] hold : cases) {
            BandRoomPresenterImpl presenter = presenter();
            presenter.onTileLongPressed((int) hold[0], (int) hold[1]);
            assertEquals("accuracy " + hold[0], hold[2], grades.get(grades.size() - 1));
            assertEquals("accuracy " + hold[0], hold[3], presenter.getScore());
        }
    }

    @Test
    public void roundsGetFasterThenWrapToTheSlowest() {
        BandRoomPresenterImpl presenter = presenter();
        List<Long> speeds = new ArrayList<>();
        for (int round = 0; round < 7; round++) {
            speeds.add(presenter.getRoundSpeed());
            // The next speed is applied as the next round's speed. It drops by 1000 ms down to
            // 3000, then by 800 ms to 1400, and then wraps back to 6000.
            BandRoomPresenterImpl.setRoundSpeedOf(presenter, presenter.computeNextSpeed());
        }
        assertEquals(List.of(6000L, 5000L, 4000L, 3000L, 2200L, 1400L, 6000L), speeds);
    }
}
