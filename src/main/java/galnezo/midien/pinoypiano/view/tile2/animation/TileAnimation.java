/*
 * Contract for an animation painted onto a tile: callers set size, duration and listener, call
 * configure, then start with a delay, and call draw on every redraw the listener requests.
 */
package galnezo.midien.pinoypiano.view.tile2.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import kotlin.Pair;

/**
 * <p>An animation drawn on a tile</p>
 */
public interface TileAnimation {
  void draw(Context context, Canvas canvas, RectF bounds, RectF innerRectangle, RectF outerRectangle);
  void start(long delay);
  void stop();
  void pause();
  void resume();
  void cancel();
  void configure();
  void setListener(TileAnimationListener eventListener);
  void setPressed(boolean pressed);
  void setDuration(long duration);
  void setWidth(int width);
  void setHeight(int height);
  Pair<Float, Float> getValues();
}
