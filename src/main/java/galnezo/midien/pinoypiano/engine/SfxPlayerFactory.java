/*
 * Dagger factory that makes a new SfxPlayer for each get, using the provider's context. Players
 * are not shared, so each one starts with an empty sound map and needs its own prepare.
 */
package galnezo.midien.pinoypiano.engine;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SfxPlayerFactory implements Factory<SfxPlayer> {
    private final Provider<Context> contextProvider;

    public SfxPlayerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SfxPlayerFactory create(Provider<Context> contextProvider) {
        return new SfxPlayerFactory(contextProvider);
    }

    public static SfxPlayer newInstance(Provider<Context> contextProvider) {
        return new SfxPlayer(contextProvider.get());
    }

    @Override // javax.inject.Provider
    public SfxPlayer get() {
        return newInstance(this.contextProvider);
    }
}
