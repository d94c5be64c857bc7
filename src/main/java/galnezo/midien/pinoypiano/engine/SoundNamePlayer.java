/*
 * Rx mapping step that plays the named note through MainGameEngine.playNote and returns Kotlin
 * Unit. A null name fails the Kotlin check with IllegalStateException before anything plays.
 */
package galnezo.midien.pinoypiano.engine;

import io.reactivex.functions.Function;

final class SoundNamePlayer implements Function<String, Object> {
  final MainGameEngine engine;

  SoundNamePlayer(MainGameEngine mainGameEngine) {
    this.engine = mainGameEngine;
  }

  @Override
  public final Object apply(String soundName) {
    playSound(soundName);
    return kotlin.Unit.INSTANCE;
  }

  public final void playSound(String soundRefName) {
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(soundRefName, "soundRefName");
    MainGameEngine.playNote(this.engine, soundRefName);
  }
}
