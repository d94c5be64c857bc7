/*
 * Opens the app's private "rhythmgame_pref" SharedPreferences for a given context; the static
 * getPrefs is the only public way in, since the lookup and the no-argument constructor are
 * private.
 */
package galnezo.midien.pinoypiano.data.source.local;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RhythmGamePrefs {
    // Static access to the private preferences lookup of the given instance
    public static final SharedPreferences getPrefs(RhythmGamePrefs prefs, Context context) {
        return prefs.getSharedPrefs(context);
    }

    private RhythmGamePrefs() {}

    private final SharedPreferences getSharedPrefs(Context context) {
        // Every call uses the same name and mode, so all callers share one preferences file.
        SharedPreferences preferences = context.getSharedPreferences("rhythmgame_pref", Context.MODE_PRIVATE);
        // Throws if the lookup returned null; the string is only message text.
        Intrinsics.checkExpressionValueIsNotNull(preferences,"context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        return preferences;
    }

    /**
     * The marker is ignored, and SettingsStore passes null for it.
     */
    public RhythmGamePrefs(DefaultConstructorMarker marker) {
        this();
    }
}
