/*
 * Calls stop on each SoundPlayer in the player's map; an empty map does nothing.
 */
package galnezo.midien.pinoypiano.engine;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

import galnezo.midien.pinoypiano.engine.injection.SoundPlayer;

final class StopAllSfxTask<V> implements Callable<Object> {
    final SfxPlayer player;

    StopAllSfxTask(SfxPlayer sfxPlayer) {
        this.player = sfxPlayer;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        execute();
        return kotlin.Unit.INSTANCE;
    }

    public final void execute() {
        Iterator it = SfxPlayer.getSfxMap(this.player).entrySet().iterator();
        // ConcurrentHashMap iteration is weakly consistent. It never throws during a concurrent
        // prepare, but it may miss players added mid-loop.
        while (it.hasNext()) {
            ((SoundPlayer) ((Map.Entry) it.next()).getValue()).stop();
        }
    }
}
