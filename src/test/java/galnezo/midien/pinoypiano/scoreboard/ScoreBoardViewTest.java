/*
 * Robolectric tests for ScoreBoardView, built from attribute sets through a themed context. The
 * first test starts the board hidden with show set to false. It fills in song name, score, best
 * score and speed level, then checks the texts shown and the speed labels for levels 7 and 4. It
 * also checks which listener call each of the three buttons makes, and that a full-screen measure
 * and layout pass runs. The second test checks that the board is visible when the show attribute
 * is absent.
 */
package galnezo.midien.pinoypiano.scoreboard;

import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import galnezo.midien.pinoypiano.R;
import galnezo.midien.pinoypiano.common.RoundedBoxedTextView;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ScoreBoardViewTest {

    private static ScoreBoardView inflate(AttributeSet attrs) {
        return new ScoreBoardView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme),
                attrs);
    }

    /**
     * Reads a TextView's text as a String; the score is read apart from this because its
     * RoundedBoxedTextView getText is compared directly to "120".
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRoundAndCallsTheListenerFromItsButtons() {
        ScoreBoardView view = inflate(Robolectric.buildAttributeSet().addAttribute(R.attr.show, "false").build());
        View container = view.findViewById(R.id.cl_score_container);
        assertEquals(View.GONE, container.getVisibility());

        view.setSongName("Bahay Kubo");
        view.setScore(120);
        view.setBestScore(90);
        view.setSpeedLevel(7);
        view.setShow(true);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("Bahay Kubo", text(view, R.id.tv_song_name));
        assertEquals("120", ((RoundedBoxedTextView) view.findViewById(R.id.bv_score)).getText());
        // The best score shows as set, with a "Best: " prefix, even though 90 is below the score
        // of 120.
        assertEquals("Best: 90", text(view, R.id.tv_best_score));
        // Speed level 7 reads "Fastest" and level 4 reads "Normal", so the label follows each
        // setSpeedLevel call.
        assertEquals("Speed: Fastest", text(view, R.id.tv_speed_difficulty));
        view.setSpeedLevel(4);
        assertEquals("Speed: Normal", text(view, R.id.tv_speed_difficulty));

        StringBuilder calls = new StringBuilder();
        view.setListener(new ScoreBoardView.ScoreBoardListener() {
            @Override public void onRepeat() { calls.append("repeat "); }
            @Override public void onNextSong() { calls.append("next "); }
            @Override public void onBackToMenu() { calls.append("menu "); }
        });
        view.findViewById(R.id.rib_back_to_menu).performClick();
        view.findViewById(R.id.rib_repeat).performClick();
        view.findViewById(R.id.rib_next_song).performClick();
        assertEquals("menu repeat next ", calls.toString());

        // An exact 1080 x 1920 measure and layout with no assertion after it: the test only
        // requires that the pass does not throw with all fields filled.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void isShownUnlessTheAttributeSaysOtherwise() {
        ScoreBoardView view = inflate(Robolectric.buildAttributeSet().build());
        assertEquals(View.VISIBLE, view.findViewById(R.id.cl_score_container).getVisibility());
    }
}
