package galnezo.midien.pinoypiano.bandroom.speed;

/**
 * The constants are ordered from worst to best.
 */
public enum Grade {
  MISSED,
  BAD,
  GOOD,
  PERFECT;
}
