/*
 * Builds the smaller common views in code under the app theme, or in a parent layout, and checks
 * them. An untexted boxed view must lay out, and a grade view must show the text and colour set in
 * code and fade out over its set duration. A level bar tapped at its far end must report its
 * maximum level, and the rounded box must size its circle from its narrower side.
 */
package galnezo.midien.pinoypiano.common;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import galnezo.midien.pinoypiano.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The smaller common views, built in code as well as from layouts. */
@RunWith(RobolectricTestRunner.class)
public class CommonViewsTest {
    /**
     * Views built in code get the app theme here, so attributes they take from the theme resolve.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void boxedTextWithoutTextLaysOut() {
        // Passes as long as laying out a view with no text set does not throw.
        new BoxedTextView(context).layout(0, 0, 100, 50);
    }

    @Test
    public void gradeBuiltInCodeShowsTheTextColorAndDurationSetLast() {
        GradeView grade = new GradeView(context);
        grade.setText("good");
        grade.setTextColor(Color.RED);
        grade.setAnimDuration(100);
        grade.restartAnimation();

        TextView label = (TextView) grade.getChildAt(0);
        assertEquals("good", label.getText().toString());
        assertEquals(Color.RED, label.getCurrentTextColor());
        // 150 ms of idle is past the 100 ms animation set above, by which time the label has faded
        // to fully transparent.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(0f, label.getAlpha(), 0f);
    }

    @Test
    public void levelDraggedToTheEndIsTheMaxLevel() {
        LevelSeekBar bar = new LevelSeekBar(context, null);
        List<Integer> levels = new ArrayList<>();
        bar.setListener(levels::add);
        // The bar needs a measured, laid-out width of 400 px before a touch's x can be mapped to a
        // level.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 40);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // x = 399 is the last pixel inside the 400 px width.
            MotionEvent event = MotionEvent.obtain(0, 0, action, 399, 20, 0);
            assertTrue(bar.dispatchTouchEvent(event));
            event.recycle();
        }

        // The last level reported to the listener is the maximum, whatever was reported on the
        // way.
        assertEquals((Integer) bar.getMaxLevel(), levels.get(levels.size() - 1));
    }

    @Test
    public void roundedBoxFitsItsCircleInTheNarrowerSide() {
        FrameLayout parent = new FrameLayout(context);
        RoundedBoxedTextView box = new RoundedBoxedTextView(context);
        // The box is 100 px wide and 200 px tall, placed 100 px down in a 360×640 parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 200);
        params.topMargin = 100;
        parent.addView(box, params);
        parent.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 360, 640);

        View circle = box.findViewById(R.id.fl_rounded_container);
        // The circle's size follows the 100 px width rather than the 200 px height, and is square.
        assertEquals(85, circle.getLayoutParams().width);
        assertEquals(85, circle.getLayoutParams().height);
    }
}
