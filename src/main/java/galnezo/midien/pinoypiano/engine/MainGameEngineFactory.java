package galnezo.midien.pinoypiano.engine;

import android.content.Context;

public final class MainGameEngineFactory implements c.b.c_2<MainGameEngine> {
  private final e.a.a_2<Context> contextProvider;

  public MainGameEngineFactory(e.a.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MainGameEngineFactory create(e.a.a_2<Context> contextProvider) {
    return new MainGameEngineFactory(contextProvider);
  }

  /**
   * Builds a new engine per call and injects the context after construction, so the constructor
   * must not read context.
   */
  public static MainGameEngine newInstance(e.a.a_2<Context> contextProvider) {
    MainGameEngine mainGameEngine = new MainGameEngine();
    MainGameEngineInjector.injectContext(mainGameEngine, contextProvider.get());
    return mainGameEngine;
  }

  @Override // e.a.a_2
  public MainGameEngine get() {
    return newInstance(this.contextProvider);
  }
}
