package galnezo.midien.pinoypiano.engine;

final class SoundNamePlayer<T, R> implements d.a.v.d_2<T, R> {
  final MainGameEngine engine;

  SoundNamePlayer(MainGameEngine mainGameEngine) {
    this.engine = mainGameEngine;
  }

  @Override
  public final Object a(Object t) {
    playSound((String) t);
    return f.o.a;
  }

  /**
   * Forwards the sound name to the engine's note playback on the calling thread.
   */
  public final void playSound(String soundRefName) {
    MainGameEngine mainGameEngine = this.engine;
    f.s.d.k.a(soundRefName, "soundRefName");
    MainGameEngine.playNote(mainGameEngine, soundRefName);
  }
}
