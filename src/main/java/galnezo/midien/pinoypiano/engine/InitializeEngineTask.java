/*
 * Sets up the native engine. It reads the engine's sound names, checks how many there are, then
 * hands the app's AssetManager, the notation label and the names to MainGameEngine.setupEngine.
 */
package galnezo.midien.pinoypiano.engine;

import android.content.res.AssetManager;
import android.util.Log;

import java.util.concurrent.Callable;

final class InitializeEngineTask implements Callable<Object> {
  final MainGameEngine engine;

  InitializeEngineTask(MainGameEngine mainGameEngine) {
    this.engine = mainGameEngine;
  }

  @Override
  public Object call() {
    execute();
    return kotlin.Unit.INSTANCE;
  }

  public final void execute() {
    String[] soundNames = MainGameEngine.getSoundNames(this.engine);
    Log.d(MainGameEngine.getTag(), "initialize: " + soundNames.length);
    // the native mixer only supports a fixed number of tracks
    if (soundNames.length <= 100) {
      MainGameEngine mainGameEngine = this.engine;
      AssetManager assets = mainGameEngine.getContext().getAssets();
      if (assets != null) {
        MainGameEngine.setupEngine(mainGameEngine, assets, MainGameEngine.getNotation(this.engine).getLabel(), soundNames);
      } else {
        // A context with no AssetManager fails here with a NullPointerException, and nothing is
        // set up.
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
      }
    } else {
      throw new IllegalArgumentException("Allowed number of tracks is 100. Configure Mixer.cpp ");
    }
  }
}
