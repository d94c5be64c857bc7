/*
 * Checks LivesView, built from string attributes under the app theme, through its child hearts and
 * their tints: a lost heart carries a black tint list and a kept one has none. assertLost takes
 * one flag per heart, so the number of flags it gets is also the number of children it expects.
 */
package galnezo.midien.pinoypiano.common;

import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import galnezo.midien.pinoypiano.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LivesViewTest {

    private static LivesView inflate(String lifeCount, String maxLives) {
        return new LivesView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme),
                Robolectric.buildAttributeSet()
                        .addAttribute(R.attr.lifeCount, lifeCount)
                        .addAttribute(R.attr.maxLives, maxLives)
                        .build());
    }

    /**
     * Heart i counts as lost only when its tint list defaults to black, and as kept only when it
     * has no tint list at all.
     */
    private static void assertLost(LivesView view, boolean... lost) {
        assertEquals(lost.length, view.getChildCount());
        for (int i = 0; i < lost.length; i++) {
            ImageView heart = (ImageView) view.getChildAt(i);
            if (lost[i]) {
                assertEquals(Color.BLACK, ImageViewCompat.getImageTintList(heart).getDefaultColor());
            } else {
                assertNull(ImageViewCompat.getImageTintList(heart));
            }
        }
    }

    @Test
    public void showsMaxLivesHeartsAndTintsTheLostOnes() {
        // 4 of 5 only survives when the maximum is read before the count
        LivesView view = inflate("4", "5");
        assertEquals(4, view.getLifeCount());
        assertLost(view, false, false, false, false, true);

        // Lowering the count to 1 keeps all 5 hearts as children and tints the last four.
        view.setLifeCount(1);
        assertLost(view, false, true, true, true, true);
    }

    @Test
    public void ignoresACountAboveTheMaximum() {
        LivesView view = inflate("2", "3");
        // 4 is above the maximum of 3, so the count stays at 2 and only the third heart stays
        // tinted.
        view.setLifeCount(4);
        assertEquals(2, view.getLifeCount());
        assertLost(view, false, false, true);
    }
}
