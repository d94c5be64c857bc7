/*
 * Empty holder with no fields or methods; the marker constructor just delegates to the private
 * one.
 */
package galnezo.midien.pinoypiano.bandroom;

public final class BandRoomCompanion {

    private BandRoomCompanion() {
    }

    public BandRoomCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
