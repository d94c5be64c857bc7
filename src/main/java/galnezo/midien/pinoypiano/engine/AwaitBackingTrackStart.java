/*
 * Blocks its subscribing thread, polling the native backing-track state every 200 ms. It completes
 * once playback shows or the engine turns ready, so completion alone does not prove the track
 * started.
 */
package galnezo.midien.pinoypiano.engine;

import android.util.Log;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

final class AwaitBackingTrackStart implements CompletableOnSubscribe {
  final MainGameEngine engine;

  AwaitBackingTrackStart(MainGameEngine mainGameEngine) {
    this.engine = mainGameEngine;
  }

  // polls until the backing track has started or the engine is marked ready
  @Override
  public final void subscribe(CompletableEmitter emitter) throws InterruptedException {
    boolean isPlaying = MainGameEngine.callNativeIsBackingtrackPlaying(this.engine);
    while (!isPlaying && !this.engine.isReady()) {
      Thread.sleep(200);

      // Rechecking ready skips the native poll when ready was set during the sleep; the loop then
      // exits.
      if (!this.engine.isReady()) {
        isPlaying = MainGameEngine.callNativeIsBackingtrackPlaying(this.engine);
        Log.d(MainGameEngine.getTag(), "isBackingTrackPlaying: " + isPlaying);
      }
    }

    emitter.onComplete();
  }
}
