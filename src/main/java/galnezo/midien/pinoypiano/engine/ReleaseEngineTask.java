/*
 * Calls the native close through MainGameEngine and returns Kotlin Unit; the close is its only
 * effect.
 */
package galnezo.midien.pinoypiano.engine;

import java.util.concurrent.Callable;

final class ReleaseEngineTask implements Callable<Object> {
  final MainGameEngine engine;

  ReleaseEngineTask(MainGameEngine mainGameEngine) {
    this.engine = mainGameEngine;
  }

  @Override
  public Object call() {
    execute();
    return kotlin.Unit.INSTANCE;
  }

  public final void execute() {
    MainGameEngine.callNativeClose(this.engine);
  }
}
