package galnezo.midien.pinoypiano.bandroom;

public final class BandRoomCompanion {

    private BandRoomCompanion() {
    }

    /**
     * The argument is ignored; this only calls the private constructor.
     */
    public BandRoomCompanion(f.s.d.h_2 marker) {
        this();
    }
}
