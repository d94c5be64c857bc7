/*
 * Stateless type whose public constructor ignores its DefaultConstructorMarker, even null.
 */
package galnezo.midien.pinoypiano.engine;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }

    public ConstructorMarker(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
