package galnezo.midien.pinoypiano.bandroom.speed;

/**
 * Duration shrinks as speed rises, from 6000 ms for SLOWEST to 500 ms for FASTEST.
 */
public enum RoundSpeed {
  SLOWEST(6000L),
  SLOWER(3000L),
  SLOW(2200L),
  NORMAL(2000L),
  FAST(1200L),
  FASTER(1000L),
  FASTEST(500L);
  private final long durationMillis;

  public final long getMillis() {
    return this.durationMillis;
  }

  private RoundSpeed(long duration) {
    this.durationMillis = duration;
  }
}
