/*
 * Dagger factory that builds a new MainGameEngine on each get. It injects the provider's context
 * into the engine's field before returning it. Nothing is cached, so two gets give two independent
 * instances.
 */
package galnezo.midien.pinoypiano.engine;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainGameEngineFactory implements Factory<MainGameEngine> {
  private final Provider<Context> contextProvider;

  public MainGameEngineFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MainGameEngineFactory create(Provider<Context> contextProvider) {
    return new MainGameEngineFactory(contextProvider);
  }

  public static MainGameEngine newInstance(Provider<Context> contextProvider) {
    MainGameEngine mainGameEngine = new MainGameEngine();
    MainGameEngineInjector.injectContext(mainGameEngine, contextProvider.get());
    return mainGameEngine;
  }

  @Override // javax.inject.Provider
  public MainGameEngine get() {
    return newInstance(this.contextProvider);
  }
}
