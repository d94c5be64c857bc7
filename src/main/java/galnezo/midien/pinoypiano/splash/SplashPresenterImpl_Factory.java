package galnezo.midien.pinoypiano.splash;

import galnezo.midien.pinoypiano.data.TransactionProvider;
import galnezo.midien.pinoypiano.engine.SfxEngine;
import galnezo.midien.pinoypiano.engine.TrackEngine;

/**
 * Builds a SplashPresenterImpl and sets its three dependencies through the members injector.
 */
public final class SplashPresenterImpl_Factory implements c.b.c_2<SplashPresenterImpl> {
    private final e.a.a_2<TransactionProvider> initialDataProviderProvider;
    private final e.a.a_2<TrackEngine> engineProvider;

    private final e.a.a_2<SfxEngine> soundFxProvider;

    public SplashPresenterImpl_Factory(e.a.a_2<TransactionProvider> initialDataProviderProvider, e.a.a_2<TrackEngine> engineProvider, e.a.a_2<SfxEngine> soundFxProvider) {
        this.initialDataProviderProvider = initialDataProviderProvider;
        this.engineProvider = engineProvider;
        this.soundFxProvider = soundFxProvider;
    }

    @Override
    public SplashPresenterImpl get() {
        // Each call creates a new presenter and asks every provider again.
        return newInstance(initialDataProviderProvider, engineProvider, soundFxProvider);
    }

    public static SplashPresenterImpl_Factory create(e.a.a_2<TransactionProvider> dataProviderProvider, e.a.a_2<TrackEngine> trackEngineProvider, e.a.a_2<SfxEngine> sfxEngineProvider) {
        return new SplashPresenterImpl_Factory(dataProviderProvider, trackEngineProvider, sfxEngineProvider);
    }

    /**
     * Each provider's get is called exactly once per instance, in the order data, track engine,
     * sound effects.
     */
    public static SplashPresenterImpl newInstance(e.a.a_2<TransactionProvider> dataProviderProvider, e.a.a_2<TrackEngine> trackEngineProvider, e.a.a_2<SfxEngine> sfxEngineProvider) {
        SplashPresenterImpl splashPresenterImpl = new SplashPresenterImpl();
        SplashPresenterImpl_MembersInjector.injectInitialDataProvider(splashPresenterImpl, dataProviderProvider.get());
        SplashPresenterImpl_MembersInjector.injectEngine(splashPresenterImpl, trackEngineProvider.get());
        SplashPresenterImpl_MembersInjector.injectSoundFxEngine(splashPresenterImpl, sfxEngineProvider.get());
        return splashPresenterImpl;
    }
}
