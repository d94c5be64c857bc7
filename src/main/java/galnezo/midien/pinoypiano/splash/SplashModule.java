/*
 * Stateless class, built once by the presenter's static block through its marker constructor.
 */
package galnezo.midien.pinoypiano.splash;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SplashModule {
    private SplashModule() {
    }

    public SplashModule(DefaultConstructorMarker marker) {
        this();
    }
}
