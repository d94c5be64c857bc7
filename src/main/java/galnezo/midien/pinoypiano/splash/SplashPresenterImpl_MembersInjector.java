/*
 * Static setters that write each injected dependency into SplashPresenterImpl's public fields. The
 * factory calls all three right after construction, and loadInitialData throws for any field left
 * null.
 */
package galnezo.midien.pinoypiano.splash;

import galnezo.midien.pinoypiano.data.TransactionProvider;
import galnezo.midien.pinoypiano.engine.SfxEngine;
import galnezo.midien.pinoypiano.engine.TrackEngine;

public abstract class SplashPresenterImpl_MembersInjector {
    public static void injectInitialDataProvider(SplashPresenterImpl splashPresenterImpl, TransactionProvider transactionProvider) {
        splashPresenterImpl.initialDataProvider = transactionProvider;
    }

    public static void injectEngine(SplashPresenterImpl splashPresenterImpl, TrackEngine trackEngine) {
        splashPresenterImpl.engine = trackEngine;
    }

    public static void injectSoundFxEngine(SplashPresenterImpl splashPresenterImpl, SfxEngine sfxEngine) {
        splashPresenterImpl.soundFxEngine = sfxEngine;
    }
}
