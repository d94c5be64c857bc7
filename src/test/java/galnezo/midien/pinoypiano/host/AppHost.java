/*
 * Runs the app interactively. main runs Session through JUnitCore so that Robolectric sets up the
 * Android environment. Session launches the launcher activity and keeps its own back stack of
 * ActivityControllers, then reads commands. After each command it settles: it runs due main-looper
 * work, starts activities that were asked for, and tears down finishing ones. Frames are paused
 * with a fixed delay, so the main clock moves only when a command advances it. The process exits
 * with 1 on failure, and with 0 on success or as soon as the last activity finishes.
 */
package galnezo.midien.pinoypiano.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here, as a phone would (the launcher activity of the
 * manifest, the real Application), then reads one command a line from standard input:
 * tap ID | tap X Y | hold ID MS | hold X Y MS | back | wait MS | screen | png FILE.
 * Not a test: its name keeps it out of the test run.
 */
public final class AppHost {

    /**
     * Failures print their stack traces and make the exit status 1.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Session.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public static final class Session {
        private static final long FRAME_MS = 16;
        /**
         * The head of the deque is the activity on screen; push and peek both work at the head.
         */
        private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        private final PrintStream out = System.out;

        @Test
        public void run() throws Exception {
            // Frames come every 16 ms of the main clock, so animations run in step with "wait".
            ShadowChoreographer.setPaused(true);
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(FRAME_MS));
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            // The launcher activity runs through setup and one frame before the first screen dump.
            start(launch);
            printScreen();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            while ((line = in.readLine()) != null) {
                String[] w = line.trim().split("\\s+");
                // Blank lines and lines starting with # are skipped; splitting an empty trimmed
                // line yields one empty word.
                if (w[0].isEmpty() || w[0].startsWith("#")) continue;
                out.println("> " + line.trim());
                try {
                    run(w);
                } catch (RuntimeException e) {
                    out.println("error: " + e);
                }
                // Settling follows every command, even a failed one, so activity starts and
                // finishes it caused are picked up.
                settle();
            }
        }

        private void run(String[] w) throws Exception {
            switch (w[0]) {
                case "tap":
                    touch(w, 0);
                    break;
                case "hold":
                    // The hold time is always the last word, so "hold ID MS" and "hold X Y MS"
                    // share this path.
                    touch(w, Long.parseLong(w[w.length - 1]));
                    break;
                case "back":
                    current().onBackPressed();
                    break;
                case "wait":
                    advance(Long.parseLong(w[1]));
                    break;
                case "screen":
                    printScreen();
                    break;
                case "png":
                    savePng(w[1]);
                    break;
                default:
                    out.println("unknown command: " + w[0]);
            }
        }

        private Activity current() {
            return stack.peek().get();
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private void start(Intent intent) throws ClassNotFoundException {
            Class cls = Class.forName(intent.getComponent().getClassName());
            // The steps follow a real launch: the old top pauses, setup takes the new activity
            // through create, start and resume, and then the old one stops.
            if (!stack.isEmpty()) stack.peek().pause();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            if (!stack.isEmpty()) stack.peek().stop();
            stack.push(controller);
            // One frame lays the new window out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
        }

        /** Starts what the current activity asked for and closes what has finished. */
        private void settle() throws ClassNotFoundException {
            idle();
            boolean changed = true;
            // Repeats until a pass neither starts nor finishes anything, because opening or
            // closing one activity can trigger another start or finish.
            while (changed && !stack.isEmpty()) {
                changed = false;
                Intent next = shadowOf(current()).getNextStartedActivity();
                if (next != null) {
                    start(next);
                    changed = true;
                }
                // Iterates over a copy, since controllers are removed inside the loop.
                for (ActivityController<? extends Activity> c : stack.toArray(new ActivityController[0])) {
                    if (c.get().isFinishing()) {
                        boolean top = c == stack.peek();
                        c.pause().stop().destroy();
                        stack.remove(c);
                        // Only when the removed activity was on top does the one below it come
                        // back through restart and resume.
                        if (top && !stack.isEmpty()) stack.peek().restart().resume();
                        changed = true;
                    }
                }
                idle();
            }
            // An empty stack means the last activity finished, so the process ends with status 0
            // instead of returning to the command loop.
            if (stack.isEmpty()) {
                out.println("the app has closed");
                System.exit(0);
            }
        }

        private void idle() {
            shadowOf(Looper.getMainLooper()).idle();
        }

        /** Real time for background threads, and the same time on the main looper's clock. */
        private void advance(long ms) throws Exception {
            // Time moves in 16 ms frames and rounds up: wait 100 runs for t = 0, 16, ... 96, which
            // is seven frames or 112 ms. Each frame settles, so activities started mid-wait are
            // picked up.
            for (long t = 0; t < ms; t += FRAME_MS) {
                Thread.sleep(FRAME_MS);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
                settle();
            }
        }

        private void touch(String[] w, long holdMs) throws Exception {
            View root = current().getWindow().getDecorView();
            float x;
            float y;
            // A first argument that parses as a number means coordinates; anything else is taken
            // as a view id name.
            boolean byId = !w[1].matches("-?\\d+(\\.\\d+)?");
            if (byId) {
                View v = find(w[1]);
                int[] at = new int[2];
                v.getLocationInWindow(at);
                // The touch lands at the centre of the view, in window coordinates.
                x = at[0] + v.getWidth() / 2f;
                y = at[1] + v.getHeight() / 2f;
            } else {
                x = Float.parseFloat(w[1]);
                y = Float.parseFloat(w[2]);
            }
            // Down and up share the down time, as the events of one gesture do, while the up's
            // event time is later by the hold.
            long down = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            // Runs main-thread work due after the down event before any hold begins.
            idle();
            if (holdMs > 0) advance(holdMs);
            long up = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        }

        private View find(String idName) {
            Activity a = current();
            // getIdentifier returns 0 for an unknown name, which is treated like a view that is
            // not on screen.
            int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
            View v = id == 0 ? null : a.getWindow().getDecorView().findViewById(id);
            if (v == null) throw new IllegalArgumentException("no view " + idName + " on screen");
            return v;
        }

        private void printScreen() {
            Activity a = current();
            out.println("screen: " + a.getClass().getSimpleName());
            print(a.getWindow().getDecorView(), "  ");
        }

        private void print(View v, String indent) {
            // Hidden views and their whole subtrees are left out.
            if (!v.isShown()) return;
            Rect r = new Rect();
            int[] at = new int[2];
            v.getLocationInWindow(at);
            r.set(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
            StringBuilder s = new StringBuilder(indent).append(idName(v)).append(' ')
                    .append(v.getClass().getSimpleName()).append(' ').append(r.toShortString());
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                s.append(" \"").append(((TextView) v).getText()).append('"');
            }
            if (!v.isEnabled()) s.append(" disabled");
            out.println(s);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
            }
        }

        private String idName(View v) {
            if (v.getId() == View.NO_ID) return "-";
            // An id whose top byte is 0 has no package part, so it cannot name a resource entry
            // and is printed as a number.
            if ((v.getId() >>> 24) == 0) return String.valueOf(v.getId());
            try {
                return v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                return String.valueOf(v.getId());
            }
        }

        private void savePng(String file) throws Exception {
            View root = current().getWindow().getDecorView();
            // Sized to the decor view's laid-out size; under the mdpi qualifier one dp is one
            // pixel, so the width is 360.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream os = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            out.println("saved " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        }
    }
}
