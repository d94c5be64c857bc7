/*
 * Has no fields or methods; the marker-taking constructor just calls the private no-argument one.
 */
package galnezo.midien.pinoypiano.view.keyboard;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LayoutDefaults {

    private LayoutDefaults() {
    }

    public LayoutDefaults(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
