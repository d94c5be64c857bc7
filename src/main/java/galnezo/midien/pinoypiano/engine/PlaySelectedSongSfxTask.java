/*
 * Plays the selected-song sound from the player's map. If that key is absent, it returns null
 * without playing, which the wrapping Completable treats as normal completion.
 */
package galnezo.midien.pinoypiano.engine;

import java.util.concurrent.Callable;

import galnezo.midien.pinoypiano.engine.injection.SoundPlayer;

final class PlaySelectedSongSfxTask<V> implements Callable<Object> {
    final SfxPlayer player;

    PlaySelectedSongSfxTask(SfxPlayer sfxPlayer) {
        this.player = sfxPlayer;
    }

    @Override // java.util.concurrent.Callable
    public final kotlin.Unit call() {
        SoundPlayer sound = (SoundPlayer) SfxPlayer.getSfxMap(this.player).get("sfxSelectedSong");
        if (sound != null) {
            sound.play();
            return kotlin.Unit.INSTANCE;
        }
        return null;
    }
}
