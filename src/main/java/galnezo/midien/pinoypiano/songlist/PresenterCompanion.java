/*
 * Holds no state or behavior; the presenter's static initializer creates one instance and keeps no
 * reference to it.
 */
package galnezo.midien.pinoypiano.songlist;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PresenterCompanion {

  private PresenterCompanion() {
  }

  public PresenterCompanion(DefaultConstructorMarker marker) {
    this();
  }
}
