/*
 * No state; constructing it with a marker only runs the private empty constructor.
 */
package galnezo.midien.pinoypiano.view.keyboard;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TileTimingDefaults {

    private TileTimingDefaults() {
    }

    public TileTimingDefaults(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
