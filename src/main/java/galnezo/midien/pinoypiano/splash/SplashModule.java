package galnezo.midien.pinoypiano.splash;

/**
 * Holds no state; the constructor argument is ignored and passed as null.
 */
public final class SplashModule {
    private SplashModule() {
    }

    public SplashModule(f.s.d.h_2 marker) {
        this();
    }
}
