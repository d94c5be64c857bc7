/*
 * Builds SplashPresenterImpl for dependency injection. It holds one Provider per dependency, and
 * each get() creates a fresh presenter and fills its three fields through
 * SplashPresenterImpl_MembersInjector. Every get() asks each Provider again, so whether presenters
 * share dependencies depends on how those Providers are bound.
 */
package galnezo.midien.pinoypiano.splash;

import dagger.internal.Factory;
import javax.inject.Provider;

import galnezo.midien.pinoypiano.data.TransactionProvider;
import galnezo.midien.pinoypiano.engine.SfxEngine;
import galnezo.midien.pinoypiano.engine.TrackEngine;

public final class SplashPresenterImpl_Factory implements Factory<SplashPresenterImpl> {
    /**
     * Providers are stored, not resolved, so no dependency is created until get() runs.
     */
    private final Provider<TransactionProvider> initialDataProviderProvider;
    private final Provider<TrackEngine> engineProvider;

    private final Provider<SfxEngine> soundFxProvider;

    public SplashPresenterImpl_Factory(Provider<TransactionProvider> initialDataProviderProvider, Provider<TrackEngine> engineProvider, Provider<SfxEngine> soundFxProvider) {
        this.initialDataProviderProvider = initialDataProviderProvider;
        this.engineProvider = engineProvider;
        this.soundFxProvider = soundFxProvider;
    }

    @Override
    public SplashPresenterImpl get() {
        return newInstance(initialDataProviderProvider, engineProvider, soundFxProvider);
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static SplashPresenterImpl_Factory create(Provider<TransactionProvider> dataProviderProvider, Provider<TrackEngine> trackEngineProvider, Provider<SfxEngine> sfxEngineProvider) {
        return new SplashPresenterImpl_Factory(dataProviderProvider, trackEngineProvider, sfxEngineProvider);
    }

    /**
     * Also usable without a factory instance. Each Provider.get() result is stored as returned, so
     * a null there only surfaces later, when loadInitialData throws.
     */
    public static SplashPresenterImpl newInstance(Provider<TransactionProvider> dataProviderProvider, Provider<TrackEngine> trackEngineProvider, Provider<SfxEngine> sfxEngineProvider) {
        SplashPresenterImpl splashPresenterImpl = new SplashPresenterImpl();
        SplashPresenterImpl_MembersInjector.injectInitialDataProvider(splashPresenterImpl, dataProviderProvider.get());
        SplashPresenterImpl_MembersInjector.injectEngine(splashPresenterImpl, trackEngineProvider.get());
        SplashPresenterImpl_MembersInjector.injectSoundFxEngine(splashPresenterImpl, sfxEngineProvider.get());
        return splashPresenterImpl;
    }
}
