/*
 * Stateless type; its only public constructor ignores the DefaultConstructorMarker argument.
 */
package galnezo.midien.pinoypiano.engine;

public final class EngineHelper {
  private EngineHelper() {}

  public EngineHelper(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    this();
  }
}
