/*
 * Dagger factory that yields a SettingsStore on each get(). The static create method builds it
 * from a DatabaseModule and a Context provider. provideInstance resolves the provider, and the
 * proxy method passes the Context to providePreferenceStore. A null result makes
 * Preconditions.checkNotNull throw a NullPointerException with the message shown.
 */
package galnezo.midien.pinoypiano.di.module;

import android.content.Context;

import galnezo.midien.pinoypiano.data.source.local.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<SettingsStore> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public PreferenceStoreFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsStore get() {
    // The provider is resolved again on every get(), so nothing is held between calls.
    return provideInstance(module, contextProvider);
  }

  public static PreferenceStoreFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new PreferenceStoreFactory(module, contextProvider);
  }

  public static SettingsStore provideInstance(DatabaseModule module,
      Provider<Context> contextProvider) {
    return proxyProvidePreferenceStore(module, contextProvider.get());
  }

  public static SettingsStore proxyProvidePreferenceStore(DatabaseModule instance, Context context) {
    SettingsStore store = instance.providePreferenceStore(context);
    Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }
}
