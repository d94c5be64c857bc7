package galnezo.midien.pinoypiano.common;

import android.view.ContextThemeWrapper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import galnezo.midien.pinoypiano.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CountdownViewTest {

    @Test
    public void countsDownFromTheCountAttributeAndEnds() {
        CountdownView view = new CountdownView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme),
                Robolectric.buildAttributeSet()
                        .addAttribute(R.attr.count, "2")
                        .addAttribute(R.attr.animationDuration, "10")
                        .build());
        TextView label = (TextView) view.getChildAt(0);
        assertEquals(2, view.getCount());
        assertEquals(10L, view.getAnimationDuration());

        view.restart();
        assertEquals("2", label.getText().toString());
        assertFalse(view.getHasEnded());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1", label.getText().toString());
        assertTrue(view.getHasEnded());
    }
}
