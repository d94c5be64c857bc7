/*
 * Holds no state; its public constructor ignores the DefaultConstructorMarker argument and
 * delegates to the private one.
 */
package galnezo.midien.pinoypiano.view.tile2.animation;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * <p>Companion of {@link RadialTileAnimator}</p>
 */
public final class AnimationDefaultsMarker {

  private AnimationDefaultsMarker() {

  }

  public AnimationDefaultsMarker(DefaultConstructorMarker marker) {
    this();
  }
}
