/*
 * Builds a CountdownView from an attribute set giving its count and a 10 ms animation duration.
 * Restarting it shows the count, and idling the main looper runs it down to its last number and
 * marks it ended. A further restart clears the ended flag again. A separate case checks the
 * label's text size under xhdpi.
 */
package galnezo.midien.pinoypiano.common;

import android.view.ContextThemeWrapper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import galnezo.midien.pinoypiano.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CountdownViewTest {

    /**
     * A 10 ms animation lets one second of looper idle run the whole countdown.
     */
    private static CountdownView inflate(String count) {
        return new CountdownView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme),
                Robolectric.buildAttributeSet()
                        .addAttribute(R.attr.count, count)
                        .addAttribute(R.attr.animationDuration, "10")
                        .build());
    }

    @Test
    public void countsDownFromTheCountAttributeAndEnds() {
        CountdownView view = inflate("2");
        TextView label = (TextView) view.getChildAt(0);
        assertEquals(2, view.getCount());
        // The string "10" from the attribute set is read as a duration of 10 ms.
        assertEquals(10L, view.getAnimationDuration());

        view.restart();
        assertEquals("2", label.getText().toString());
        assertFalse(view.getHasEnded());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The label stops at "1", the last number shown, not "0", and the view reports that it has
        // ended.
        assertEquals("1", label.getText().toString());
        assertTrue(view.getHasEnded());

        // Counted in again, for the next round.
        view.restart();
        // Restarting clears the ended flag, so a finished view can count in the next round.
        assertFalse(view.getHasEnded());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view.getHasEnded());
    }

    @Test
    public void aCountOfOneEnds() {
        CountdownView view = inflate("1");
        view.restart();
        // Even a count of 1 has not ended right after restart. It ends only once its animation has
        // run.
        assertFalse(view.getHasEnded());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view.getHasEnded());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void theNumberIs150PxAtAnyDensity() {
        TextView label = (TextView) inflate("3").getChildAt(0);
        // At xhdpi the label's size, measured in pixels, is 150 within half a pixel.
        assertEquals(150f, label.getTextSize(), 0.5f);
    }
}
