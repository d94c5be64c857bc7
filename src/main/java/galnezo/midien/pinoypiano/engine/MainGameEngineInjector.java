/*
 * Field injection: writes the given context straight into the engine's context field.
 */
package galnezo.midien.pinoypiano.engine;

import android.content.Context;

public abstract class MainGameEngineInjector {
  public static void injectContext(MainGameEngine mainGameEngine, Context context) {
    mainGameEngine.context = context;
  }
}
