/*
 * A class with no members; its public constructor that takes a marker only calls the private
 * no-argument one.
 */
package galnezo.midien.pinoypiano.bandroom.play;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Companion {
    private Companion() {}
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
