/*
 * Starts native playback, then sets the playing flag, so the flag stays false if the native start
 * throws.
 */
package galnezo.midien.pinoypiano.engine;

final class StartTrackRunnable implements Runnable {
  final MainGameEngine engine;

  StartTrackRunnable(MainGameEngine mainGameEngine) {
    this.engine = mainGameEngine;
  }

  @Override
  public final void run() {
    MainGameEngine.callNativeStart(this.engine);
    this.engine.setPlaying(true);
  }
}
