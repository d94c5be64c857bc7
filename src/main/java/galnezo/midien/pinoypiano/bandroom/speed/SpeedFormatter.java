package galnezo.midien.pinoypiano.bandroom.speed;

import android.content.Context;

import galnezo.midien.pinoypiano.R;

public final class SpeedFormatter {
  public static final SpeedFormatter instance;

  public final String format(Context context, int speed) {
    // Speeds run from 1, slowest, to 7, fastest. 4 and any value outside 1 to 7 fall back to the
    // normal label.
    int speedInfo = R.string.label_speed_normal;
    switch(speed) {
      case 1:
        speedInfo = R.string.label_speed_slowest;
        break;
      case 2:
        speedInfo = R.string.label_speed_slower;
        break;
      case 3:
        speedInfo = R.string.label_speed_slow;
        break;
      case 5:
        speedInfo = R.string.label_speed_fast;
        break;
      case 6:
        speedInfo = R.string.label_speed_faster;
        break;
      case 7:
        speedInfo = R.string.label_speed_fastest;
        break;
      default:
        break;
    }

    return context.getString(speedInfo);
  }

  private SpeedFormatter() {
  }

  static {
    instance = new SpeedFormatter();
  }
}
