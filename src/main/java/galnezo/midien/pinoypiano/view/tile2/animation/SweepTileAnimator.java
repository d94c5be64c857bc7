package galnezo.midien.pinoypiano.view.tile2.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import kotlin.Pair;

import galnezo.midien.pinoypiano.R;
import galnezo.midien.pinoypiano.units.DisplayUnits;
import androidx.core.content.ContextCompat;

/**
 * <p>A tile animation that sweeps a rounded rectangle down the view. When repeating, a second
 * animator pulls the top edge down after the forward pass.</p>
 */
public final class SweepTileAnimator implements TileAnimation, ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

  /// The duration
  private long duration;

  /// The corner radii used when drawing
  private float cornerRadiusX;
  private float cornerRadiusY;

  /// Whether it is pressed
  private boolean pressed;

  /// {@link Paint} instance for drawing the tile color
  private final Paint paint = new Paint();

  /// The width of the view
  private int width;

  /// The height of the view
  private int height;

  /// Whether the reverse pass has completed
  private boolean finished;

  /// Whether the reverse pass runs after the forward pass
  private boolean repeating;

  /// The duration of the reverse pass, in seconds
  private float period;

  /// Whether the reverse pass is running
  private boolean reversed;

  /// The animated fractions of the forward and reverse passes
  private float forwardFraction;
  private float reverseFraction;

  /// The first drawn top edge
  private float startTop;

  /// The first drawn bottom edge
  private float endBottom;

  /// The animators
  private final ValueAnimator animator = new ValueAnimator();
  private final ValueAnimator reverseAnimator = new ValueAnimator();

  /// The event listener
  private TileAnimationListener eventListener;

  static {
    new ProgressDefaultsMarker(null);
  }

  @Override
  public void draw(Context context, Canvas canvas, RectF dimens, RectF innerRectangle, RectF outerRectangle) {
    float sweepSpace = DisplayUnits.instance.dpToPx(context, 3);
    // When repeating, the forward pass overshoots by height / 90; for example, 900 becomes 910.
    int sweepHeight = !repeating ? height : (height + (height / 90));
    // When repeating, this is the share of the height covered in period seconds; for example,
    // height 900, duration 1000 ms and period 0.5 give 450 px. When not repeating it is height /
    // 90, which is 10 for 900.
    int trailHeight = repeating ? (int)(((float) height / duration) * (period * 1000)) : (height / 90);
    // The bottom edge is the forward progress. Before the reverse pass, top trails it by
    // trailHeight. During the reverse pass, top closes that gap until it meets
    // bottom at fraction 1. Once finished, top equals bottom, so the rectangle has zero height.
    float top = reversed ? (
        ((int)(sweepHeight * forwardFraction) - trailHeight) + ((trailHeight * reverseFraction))) : finished ?
            ((int)(sweepHeight * forwardFraction)) :
            ((int)(sweepHeight * forwardFraction) - trailHeight);
    if (dimens != null) dimens.left = 0 + sweepSpace;
    if (dimens != null) dimens.top = top;
    if (dimens != null) dimens.right = width - sweepSpace;
    if (dimens != null) dimens.bottom = (int)(sweepHeight * forwardFraction);
    // Both edges are captured only while they are zero, so a real zero edge is captured again on
    // the next draw.
    if (startTop == 0) startTop = dimens != null ? dimens.top : 0.0f;
    if (endBottom == 0) endBottom = dimens.bottom;
    paint.setStyle(Paint.Style.FILL);
    if (pressed)
    {
      // Fully transparent. A pressed repeating tile keeps whatever color the paint last had.
      if (!repeating) paint.setColor(Color.TRANSPARENT);
    }
    else paint.setColor(ContextCompat.getColor(context, R.color.tileColor1));
    if (canvas != null) canvas.drawRoundRect(dimens, cornerRadiusX, cornerRadiusY, paint);
  }

  @Override
  public void start(long delay) {
    animator.setStartDelay(delay);
    animator.setFloatValues(0.0f, 1.0f);
    // The reverse pass starts as soon as the forward pass ends, with no delay.
    reverseAnimator.setStartDelay(0L);
    reverseAnimator.setFloatValues(0.0f, 1.0f);
    animator.start();
  }

  @Override
  public void setHeight(int height) {
    this.height = height;
  }

  @Override
  public void setWidth(int width) {
    this.width = width;
  }

  @Override
  public void setDuration(long duration) {
    this.duration = duration;
    animator.setDuration(duration);
    // The period must be set before this call. A later configure() sets the reverse duration back
    // to duration.
    reverseAnimator.setDuration((long)(period * 1000));
  }

  public boolean isEnabled() {
    return true;
  }

  @Override
  public void setPressed(boolean pressed) {
    if (!isEnabled()) return;
    this.pressed = pressed;
  }

  @Override
  public void setListener(TileAnimationListener listener) {
    this.eventListener = listener;
  }

  public void setPeriod(float period) {
    this.period = period;
  }

  public void setRepeating(boolean repeating) {
    this.repeating = repeating;
  }

  public void setCornerRadiusX(float cornerRadiusX) {
    this.cornerRadiusX = cornerRadiusX;
  }

  public void setCornerRadiusY(float cornerRadiusY) {
    this.cornerRadiusY = cornerRadiusY;
  }

  @Override
  public Pair<Float, Float> getValues() {
    return new Pair<>(startTop, endBottom);
  }

  @Override
  public void configure() {
    animator.setInterpolator(new LinearInterpolator());
    animator.setDuration(duration);
    animator.removeAllUpdateListeners();
    animator.removeAllListeners();
    animator.addUpdateListener(this);
    animator.addListener(this);
    reverseAnimator.setInterpolator(new LinearInterpolator());
    reverseAnimator.setDuration(duration);
    reverseAnimator.removeAllUpdateListeners();
    reverseAnimator.removeAllListeners();
    reverseAnimator.addUpdateListener(this);
    reverseAnimator.addListener(this);
  }

  @Override
  public void cancel() {
    pressed = false;
    animator.cancel();
    reverseAnimator.cancel();
  }

  @Override
  public void stop() {
    animator.removeAllUpdateListeners();
    animator.cancel();
    reverseAnimator.removeAllUpdateListeners();
    reverseAnimator.cancel();
  }

  @Override
  public void pause() {
    animator.pause();
    reverseAnimator.pause();
  }

  @Override
  public void resume() {
    animator.resume();
    reverseAnimator.resume();
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // Both animators share this listener; reversed decides which fraction an update belongs to.
    if (reversed) reverseFraction = (animation != null ? animation.getAnimatedFraction() : 0.0f);
    else forwardFraction = (animation != null ? animation.getAnimatedFraction() : 0.0f);
    if (eventListener != null) eventListener.onUpdated();
  }

  @Override
  public void onAnimationStart(Animator animation) {
    // onStarted fires only for the forward pass.
    if (reversed) return;
    if (eventListener != null) eventListener.onStarted();
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (!repeating)
    {
      if (eventListener != null) eventListener.onFinished();
    }
    else
    {
      // When repeating, the end of the forward pass starts the reverse pass, and only the end of
      // the reverse pass reports onFinished.
      if (reversed)
      {
        reversed = false;
        finished = true;
        if (eventListener != null) eventListener.onFinished();
      } else
      {
        // Reversed is set before start so that the reverse animator's start and update callbacks
        // are routed to the reverse pass.
        reversed = true;
        reverseAnimator.start();
      }
    }
  }

  @Override
  public void onAnimationCancel(Animator animation) {

  }

  @Override
  public void onAnimationRepeat(Animator animation) {

  }
}
