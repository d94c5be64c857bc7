package galnezo.midien.pinoypiano.settings;

import android.view.View;

// Does nothing; set on the settings card so that its clicks are consumed there.
final class DismissClickListener implements View.OnClickListener {
    /**
     * Shared instance. onClick keeps no state and ignores its argument, so one instance serves
     * every view.
     */
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(View view) {
    }
}
