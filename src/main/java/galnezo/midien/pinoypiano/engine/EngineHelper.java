package galnezo.midien.pinoypiano.engine;

public final class EngineHelper {
  private EngineHelper() {}

  /**
   * The marker argument is ignored. This only delegates to the private constructor.
   */
  public EngineHelper(f.s.d.h_2 marker) {
    this();
  }
}
