/*
 * Plays the lose-game sound from the player's map. Before prepare registers it, the lookup misses,
 * null is returned, and the wrapping Completable completes silently.
 */
package galnezo.midien.pinoypiano.engine;

import java.util.concurrent.Callable;

import galnezo.midien.pinoypiano.engine.injection.SoundPlayer;

final class PlayLoseSfxTask<V> implements Callable<Object> {
    final SfxPlayer player;

    PlayLoseSfxTask(SfxPlayer sfxPlayer) {
        this.player = sfxPlayer;
    }

    @Override // java.util.concurrent.Callable
    public final kotlin.Unit call() {
        SoundPlayer sound = (SoundPlayer) SfxPlayer.getSfxMap(this.player).get("sfxLoseGame");
        if (sound != null) {
            sound.play();
            return kotlin.Unit.INSTANCE;
        }
        return null;
    }
}
