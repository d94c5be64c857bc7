package galnezo.midien.pinoypiano.engine;

import java.util.concurrent.Callable;

final class ReleaseEngineTask<V> implements Callable<Object> {
  final MainGameEngine engine;

  ReleaseEngineTask(MainGameEngine mainGameEngine) {
    this.engine = mainGameEngine;
  }

  @Override
  public Object call() {
    execute();
    return f.o.a;
  }

  public final void execute() {
    // Releasing maps to the native close call and nothing else.
    MainGameEngine.callNativeClose(this.engine);
  }
}
