/*
 * Stateless class whose public constructor ignores the marker and delegates to the private one.
 */
package galnezo.midien.pinoypiano.view.keyboard;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IndicatorDefaults {

    private IndicatorDefaults() {
    }

    public IndicatorDefaults(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
