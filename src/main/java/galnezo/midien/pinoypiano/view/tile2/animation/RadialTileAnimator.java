/*
 * Paints a tile as a rounded rectangle, filled with a radial gradient while pressed and with a
 * flat tile color otherwise. A single ValueAnimator drives it: every frame calls the listener's
 * onUpdated so the owner can redraw, and every repeat flips the pressed flag, so the tile
 * alternates between the two looks. The expected order is setDuration, then configure to attach
 * this object as listener and set five repeats, then start with a delay.
 */
package galnezo.midien.pinoypiano.view.tile2.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.animation.LinearInterpolator;

import kotlin.Pair;

import galnezo.midien.pinoypiano.R;
import galnezo.midien.pinoypiano.units.DisplayUnits;
import androidx.core.content.ContextCompat;

/**
 * <p>A tile animation that draws a radial gradient while pressed and toggles the pressed state on
 * every repeat of the animator</p>
 */
public final class RadialTileAnimator implements TileAnimation, ValueAnimator.AnimatorUpdateListener, ValueAnimator.AnimatorListener {

  /// The animator
  private final ValueAnimator animator;

  /// The listener
  private TileAnimationListener listener;

  /// The duration
  private long duration;

  /// The corner radii used when drawing
  private float cornerRadiusX;
  private float cornerRadiusY;

  /// Whether it is pressed
  private boolean pressed;

  /// {@link Paint} instance for drawing the gradient color
  private final Paint paint = new Paint();

  static {
    // Loading this class constructs one marker instance; the result is not kept.
    new AnimationDefaultsMarker(null);
  }

  /**
   * <p>The default constructor</p>
   */
  public RadialTileAnimator() {
    animator = new ValueAnimator();
  }

  @Override
  public void draw(Context context, Canvas canvas, RectF bounds, RectF innerRectangle, RectF outerRectangle) {
    float centerX = (bounds.left) + ((bounds.right - bounds.left) / 2);
    float centerY = (bounds.top) + ((bounds.bottom - bounds.top) / 2);
    // For a 100 px tall tile, the radius is 50 px plus 30 dp, so the gradient reaches past the
    // tile's edges.
    float radius = ((bounds.bottom - bounds.top) / 2) + DisplayUnits.instance.dpToPx(context, 30);
    if (pressed)
    {
      RadialGradient gradient = new RadialGradient(centerX, centerY, radius, ContextCompat.getColor(context, R.color.clickedTileColor1), ContextCompat.getColor(context, R.color.clickedTileColor2), Shader.TileMode.CLAMP);
      paint.setShader(gradient);
    } else
    {
      paint.setColor(ContextCompat.getColor(context, R.color.tileColor1));
      paint.setStyle(Paint.Style.FILL);
      // The shader is cleared because a set shader overrides the paint color, so the previous
      // gradient would otherwise still show.
      paint.setShader(null);
    }
    // The corner radius fields are not assigned in this class, so they stay 0 and the corners are
    // square.
    if (canvas != null) canvas.drawRoundRect(bounds, cornerRadiusX, cornerRadiusY, paint);
  }

  @Override
  public void stop() {
    animator.removeAllUpdateListeners();
    animator.cancel();
  }

  @Override
  public void pause() {
    animator.pause();
  }

  @Override
  public void resume() {
    animator.resume();
  }

  @Override
  public void cancel() {
    // Resetting pressed makes the next draw use the flat color.
    pressed = false;
    animator.cancel();
  }

  @Override
  public void configure() {
    animator.setInterpolator(new LinearInterpolator());
    animator.setDuration(duration);
    // Five repeats give six runs; starting unpressed, the five toggles in onAnimationRepeat leave
    // the tile pressed when the animator ends.
    animator.setRepeatCount(5);
    // Clearing listeners first keeps repeated configure calls from registering this object twice
    // and doubling the callbacks.
    animator.removeAllUpdateListeners();
    animator.removeAllListeners();
    animator.addUpdateListener(this);
    animator.addListener(this);
  }

  @Override
  public void setListener(TileAnimationListener listener) {
    this.listener = listener;
  }

  public boolean isEnabled() {
    return true;
  }

  @Override
  public void setDuration(long duration) {
    this.duration = duration;
    animator.setDuration(duration);
  }

  @Override
  public void start(long delay) {
    animator.setStartDelay(delay);
    animator.setFloatValues(0.0f, 1.0f);
    animator.start();
  }

  @Override
  public void setPressed(boolean pressed) {
    if (!isEnabled()) return;
    this.pressed = pressed;
  }

  @Override
  public Pair<Float, Float> getValues() {
    return new Pair<>(0.0f, 0.0f);
  }

  @Override
  public void setHeight(int height) {

  }

  @Override
  public void setWidth(int width) {

  }

  @Override
  public void onAnimationStart(Animator animation) {

  }

  @Override
  public void onAnimationEnd(Animator animation) {
  }

  @Override
  public void onAnimationCancel(Animator animation) {
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
    /*--- Handle repetition of animation ---*/
    pressed = !pressed;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    if (animation != null) animation.getAnimatedFraction();
    // Each frame only notifies the listener; painting happens when the owner calls draw.
    if (listener != null) listener.onUpdated();
  }
}
