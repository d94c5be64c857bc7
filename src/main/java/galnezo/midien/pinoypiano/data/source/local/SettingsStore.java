/*
 * Reads and writes int settings in the "rhythmgame_pref" preferences for the context it was given,
 * going through RhythmGamePrefs on each call.
 */
package galnezo.midien.pinoypiano.data.source.local;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsStore {
    private final Context context;
    /**
     * A single RhythmGamePrefs shared by every store; it holds no state and only gives access to
     * the lookup.
     */
    public final static RhythmGamePrefs Companion = new RhythmGamePrefs(null);

    public SettingsStore(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public final int getInt(String key, int defValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return RhythmGamePrefs.getPrefs(Companion, context).getInt(key, defValue);
    }

    public final void putInt(String key, int value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // apply() updates memory at once and writes to disk in the background, so a getInt right
        // after sees the new value.
        RhythmGamePrefs.getPrefs(Companion, context).edit().putInt(key, value).apply();
    }
}
