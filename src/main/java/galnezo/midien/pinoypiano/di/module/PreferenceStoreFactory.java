package galnezo.midien.pinoypiano.di.module;

import android.content.Context;

import galnezo.midien.pinoypiano.data.source.local.SettingsStore;

/**
 * Each get() calls the module again, which yields a new SettingsStore each time.
 */
public final class PreferenceStoreFactory implements c.b.c_2<SettingsStore> {
  private final DatabaseModule module;

  private final e.a.a_2<Context> contextProvider;

  public PreferenceStoreFactory(DatabaseModule module, e.a.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsStore get() {
    return provideInstance(module, contextProvider);
  }

  public static PreferenceStoreFactory create(DatabaseModule module,
      e.a.a_2<Context> contextProvider) {
    return new PreferenceStoreFactory(module, contextProvider);
  }

  public static SettingsStore provideInstance(DatabaseModule module,
      e.a.a_2<Context> contextProvider) {
    return proxyProvidePreferenceStore(module, contextProvider.get());
  }

  /**
   * Static so a caller that already has a Context can skip the provider.
   */
  public static SettingsStore proxyProvidePreferenceStore(DatabaseModule instance, Context context) {
    SettingsStore store = instance.providePreferenceStore(context);
    c.b.f_2.a(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }
}
