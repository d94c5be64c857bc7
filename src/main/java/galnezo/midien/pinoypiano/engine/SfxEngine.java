/*
 * Audio engine that also fires lose-game, button and selected-song sound effects.
 */
package galnezo.midien.pinoypiano.engine;

public interface SfxEngine extends AudioEngine {
  void playLoseGame();

  void playButton();

  void playSelectedSong();
}
