package galnezo.midien.pinoypiano.engine.midi;

import app.jvm.internal.h_2;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }

    /**
     * The argument is ignored; this overload only delegates to the private constructor.
     */
    public ConstructorMarker(h_2 marker) {
        this();
    }
}
