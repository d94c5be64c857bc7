/*
 * Calls the native pause through MainGameEngine and returns Kotlin Unit; the pause is its only
 * effect.
 */
package galnezo.midien.pinoypiano.engine;

import java.util.concurrent.Callable;

final class PrepareEngineTask implements Callable<Object> {
  final MainGameEngine engine;

  PrepareEngineTask(MainGameEngine mainGameEngine) {
    this.engine = mainGameEngine;
  }

  @Override
  public Object call() {
    execute();
    return kotlin.Unit.INSTANCE;
  }

  public final void execute() {
    MainGameEngine.callNativePause(this.engine);
  }
}
