/*
 * Mirrors the start wait. It polls every 200 ms on the subscribing thread and completes once the
 * track is seen stopped or the engine turns ready. Example: a track that stops 450 ms in is still
 * playing at the 0, 200 and 400 ms polls and is seen stopped at 600 ms.
 */
package galnezo.midien.pinoypiano.engine;

import android.util.Log;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

final class AwaitBackingTrackStop implements CompletableOnSubscribe {
    final MainGameEngine engine;

    AwaitBackingTrackStop(MainGameEngine mainGameEngine) {
        this.engine = mainGameEngine;
    }

    // polls until the backing track has stopped or the engine is marked ready
    @Override
    public final void subscribe(CompletableEmitter emitter) throws InterruptedException {
        boolean isPlaying = MainGameEngine.callNativeIsBackingtrackPlaying(this.engine);
        while (isPlaying && !this.engine.isReady()) {
            Thread.sleep(200);
            if (!this.engine.isReady()) {
                isPlaying = MainGameEngine.callNativeIsBackingtrackPlaying(this.engine);
                Log.d(MainGameEngine.getTag(), "isBackingTrackPlaying: " + isPlaying);
            }
        }
        emitter.onComplete();
    }
}
