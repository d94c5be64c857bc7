/*
 * Class with a private constructor and a public one that ignores its DefaultConstructorMarker.
 */
package galnezo.midien.pinoypiano.engine.midi;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }

    public ConstructorMarker(DefaultConstructorMarker marker) {
        this();
    }
}
