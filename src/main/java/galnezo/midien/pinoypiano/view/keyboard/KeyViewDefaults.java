/*
 * Stateless class; the public constructor ignores its marker argument and calls the private one.
 */
package galnezo.midien.pinoypiano.view.keyboard;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KeyViewDefaults {

    private KeyViewDefaults() {
    }

    public KeyViewDefaults(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
