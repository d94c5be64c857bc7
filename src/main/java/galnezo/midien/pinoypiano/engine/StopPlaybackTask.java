/*
 * Marks the engine ready, then stops native playback. The flag is set first so the backing-track
 * poll loops exit on their next check.
 */
package galnezo.midien.pinoypiano.engine;

import android.util.Log;

import java.util.concurrent.Callable;

final class StopPlaybackTask implements Callable<Object> {
  final MainGameEngine engine;

  StopPlaybackTask(MainGameEngine mainGameEngine) {
    this.engine = mainGameEngine;
  }

  @Override
  public Object call() {
    execute();
    return kotlin.Unit.INSTANCE;
  }

  public final void execute() {
    this.engine.setReady(true);
    Log.d(MainGameEngine.getTag(), "stop playing");
    MainGameEngine.callNativeStop(this.engine);
  }
}
