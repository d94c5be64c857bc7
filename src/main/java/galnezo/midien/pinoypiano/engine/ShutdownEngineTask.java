/*
 * Calls the native resume through MainGameEngine and returns Kotlin Unit; the resume is its only
 * effect.
 */
package galnezo.midien.pinoypiano.engine;

import java.util.concurrent.Callable;

final class ShutdownEngineTask implements Callable<Object> {
  final MainGameEngine engine;

  ShutdownEngineTask(MainGameEngine mainGameEngine) {
    this.engine = mainGameEngine;
  }

  @Override
  public Object call() {
    execute();
    return kotlin.Unit.INSTANCE;
  }

  public final void execute() {
    MainGameEngine.callNativeResume(this.engine);
  }
}
