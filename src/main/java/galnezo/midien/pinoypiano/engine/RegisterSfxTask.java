/*
 * Fills the player's sound map with four SoundPlayers, each built from the player's context and a
 * new sound object. The keys must match the ones the play tasks look up, or those sounds are
 * silently skipped.
 */
package galnezo.midien.pinoypiano.engine;

import java.util.concurrent.Callable;

import galnezo.midien.pinoypiano.engine.injection.SoundPlayer;
import galnezo.midien.pinoypiano.engine.sound.C3Sound;
import galnezo.midien.pinoypiano.engine.sound.C5Sound;
import galnezo.midien.pinoypiano.engine.sound.E4Sound;
import galnezo.midien.pinoypiano.engine.sound.G6Sound;

final class RegisterSfxTask<V> implements Callable<Object> {
    final SfxPlayer player;

    RegisterSfxTask(SfxPlayer sfxPlayer) {
        this.player = sfxPlayer;
    }

    @Override // java.util.concurrent.Callable
    public final SoundPlayer call() {
        // Each put replaces any earlier player under the same key, so running prepare again swaps
        // in fresh players.
        SfxPlayer.getSfxMap(this.player).put("sfxSelectedSong", new SoundPlayer(SfxPlayer.getContext(this.player), new C5Sound()));
        SfxPlayer.getSfxMap(this.player).put("sfxAppInitialized", new SoundPlayer(SfxPlayer.getContext(this.player), new G6Sound()));
        SfxPlayer.getSfxMap(this.player).put("sfxLoseGame", new SoundPlayer(SfxPlayer.getContext(this.player), new C3Sound()));
        // Map.put returns the previous player under that key, which is null on the first
        // prepare.
        return (SoundPlayer) SfxPlayer.getSfxMap(this.player).put("sfxGenericButton", new SoundPlayer(SfxPlayer.getContext(this.player), new E4Sound()));
    }
}
