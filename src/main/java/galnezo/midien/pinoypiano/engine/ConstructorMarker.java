package galnezo.midien.pinoypiano.engine;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }

    /**
     * The argument is ignored. SfxPlayer's static block passes null.
     */
    public ConstructorMarker(f.s.d.h_2 marker) {
        this();
    }
}
