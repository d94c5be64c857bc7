/*
 * Robolectric tests for PauseView, built through a themed context. One test builds it from an
 * attribute set with a message, then shows it, changes the message, clicks its three buttons
 * before and after a listener is set, and hides it again. The other shows that building it without
 * the message attribute throws NullPointerException.
 */
package galnezo.midien.pinoypiano.pause;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import galnezo.midien.pinoypiano.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PauseViewTest {

    /**
     * Wraps the Robolectric application in AppTheme so the view's layout and styled attributes
     * inflate under the app theme; each call makes a new wrapper.
     */
    private static ContextThemeWrapper context() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    @Test
    public void showsItsMessageAndCallsTheListenerFromItsButtons() {
        PauseView view = new PauseView(context(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.message, "Paused").build());
        View container = view.findViewById(R.id.fl_pause_container);
        assertEquals("Paused", ((TextView) view.findViewById(R.id.tv_pause_message)).getText().toString());
        // The container starts hidden even though a message was given; only setShow(true) reveals
        // it.
        assertEquals(View.GONE, container.getVisibility());

        view.setShow(true);
        assertEquals(View.VISIBLE, container.getVisibility());
        view.setMessage("Lost");
        assertEquals("Lost", ((TextView) view.findViewById(R.id.tv_pause_message)).getText().toString());

        StringBuilder calls = new StringBuilder();
        view.findViewById(R.id.rib_exit).performClick(); // no listener yet: nothing happens
        view.setListener(new PauseView.PauseListener() {
            @Override public void onExit() { calls.append("exit "); }
            @Override public void onNext() { calls.append("next "); }
            @Override public void onResume() { calls.append("resume "); }
        });
        view.findViewById(R.id.rib_exit).performClick();
        view.findViewById(R.id.rib_resume).performClick();
        view.findViewById(R.id.rib_next_song).performClick();
        // The words come out in click order, one per click, which ties each button to a single
        // callback: exit to onExit, resume to onResume, next song to onNext.
        assertEquals("exit resume next ", calls.toString());

        view.setShow(false);
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test(expected = NullPointerException.class)
    public void requiresAMessage() {
        new PauseView(context(), Robolectric.buildAttributeSet().build());
    }
}
