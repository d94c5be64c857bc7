/*
 * Plays the generic button sound from the player's map. If prepare has not filled the map yet, it
 * returns null and plays nothing, and the wrapping Completable still completes.
 */
package galnezo.midien.pinoypiano.engine;

import java.util.concurrent.Callable;

import galnezo.midien.pinoypiano.engine.injection.SoundPlayer;

final class PlayButtonSfxTask<V> implements Callable<Object> {
    final SfxPlayer player;

    PlayButtonSfxTask(SfxPlayer sfxPlayer) {
        this.player = sfxPlayer;
    }

    @Override // java.util.concurrent.Callable
    public final kotlin.Unit call() {
        SoundPlayer sound = (SoundPlayer) SfxPlayer.getSfxMap(this.player).get("sfxGenericButton");
        if (sound != null) {
            sound.play();
            return kotlin.Unit.INSTANCE;
        }
        return null;
    }
}
