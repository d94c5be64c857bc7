package galnezo.midien.pinoypiano.bandroom;
import static org.robolectric.Shadows.shadowOf;
import android.animation.ValueAnimator;
import android.os.Looper;
import android.os.SystemClock;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
@RunWith(RobolectricTestRunner.class)
public class ScratchClockTest {
  @Test public void clock() throws Exception {
    ShadowChoreographer.setPaused(true);
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    ValueAnimator a = ValueAnimator.ofFloat(0, 1); a.setDuration(10000); a.start();
    long t0 = SystemClock.uptimeMillis();
    for (int step : new int[]{16, 100, 1000, 2000}) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
      System.out.println("SCRATCH after " + step + ": t=" + (SystemClock.uptimeMillis() - t0) + " playtime " + a.getCurrentPlayTime());
    }
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("SCRATCH after idle: t=" + (SystemClock.uptimeMillis() - t0) + " playtime " + a.getCurrentPlayTime());
  }
}
