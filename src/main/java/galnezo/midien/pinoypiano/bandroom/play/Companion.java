package galnezo.midien.pinoypiano.bandroom.play;

import app.jvm.internal.h_2;

/**
 * Has no state; the public constructor only delegates to the private one.
 */
public final class Companion {
    private Companion() {}
    public Companion(h_2 defaultConstructorMarker) {
        this();
    }
}
