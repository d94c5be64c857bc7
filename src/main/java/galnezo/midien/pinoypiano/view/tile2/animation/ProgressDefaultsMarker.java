/*
 * Stateless class whose public constructor ignores its DefaultConstructorMarker argument and
 * delegates to the private one.
 */
package galnezo.midien.pinoypiano.view.tile2.animation;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * <p>Companion of {@link SweepTileAnimator}</p>
 */
public final class ProgressDefaultsMarker {

  private ProgressDefaultsMarker() { }

  public ProgressDefaultsMarker(DefaultConstructorMarker marker) {
    this();
  }
}
