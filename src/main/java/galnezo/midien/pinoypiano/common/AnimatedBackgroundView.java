/*
 * Scrolls a repeating floor-lines pattern downward over a flat floor background by moving two
 * identical stacked child layers. A one-second looping animator updates progress on each frame and
 * requests layout, and onLayout places both layers from that progress. The animator starts when
 * the view is attached and is cancelled when it is detached.
 */
package galnezo.midien.pinoypiano.common;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.internal.DefaultConstructorMarker;

import galnezo.midien.pinoypiano.R;

/**
 * Adds motion to the background
 */
public final class AnimatedBackgroundView extends ViewGroup implements
    ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
  // The current progress of the animation
  private float progress = 1.0F;
  private final ValueAnimator animator = new ValueAnimator();
  private final FloorLayer topLayer;
  private final FloorLayer bottomLayer;

  static {
    new Companion(null);
  }

  // Applies the default arguments selected by the mask bits
  public AnimatedBackgroundView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask,
      DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr,
        (mask & 8) != 0 ? 0 : defStyleRes);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Each layer is as tall as bottom and both shift down as progress grows. With bottom 1000 and
    // progress 0.25, splitY is 250, the top layer spans -750 to 250 and the bottom layer 250 to
    // 1250. At progress 1, the starting value, the top layer fills 0 to bottom, which looks the
    // same as the bottom layer at progress 0, so each restart continues the scroll without a jump.
    int splitY = (int) ((float) bottom * this.progress);
    int topTop = (int) (-bottom + (float) bottom * this.progress);
    this.topLayer.layout(left, topTop, right, splitY);
    this.bottomLayer.layout(left, splitY, right, bottom + splitY);
  }

  private final void setup() {
    this.setBackgroundResource(R.drawable.bg_flat_floor);
    this.animator.setInterpolator(new LinearInterpolator());
    // The pass lasts one second and is linear. It repeats forever and restarts from the start each
    // cycle.
    this.animator.setDuration(1000L);
    this.animator.setRepeatCount(ValueAnimator.INFINITE);
    this.animator.setRepeatMode(ValueAnimator.RESTART);
    // The values run from 1 to 0, but onAnimationUpdate reads the fraction, which under the linear
    // interpolator climbs from 0 to 1 in each cycle.
    this.animator.setFloatValues(new float[]{1.0F, 0.0F});
    // Listeners are cleared before they are added, so this view is registered only once even if
    // setup runs again.
    this.animator.removeAllUpdateListeners();
    this.animator.removeAllListeners();
    this.animator.addUpdateListener(this);
    this.animator.addListener(this);
    this.addView(this.topLayer);
    this.addView(this.bottomLayer);
    this.requestLayout();
  }

  public AnimatedBackgroundView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    // Mask 14 leaves only the context, so each layer gets null attributes and zero style values.
    this.topLayer = new FloorLayer(context, null, 0, 0, 14, null);
    this.bottomLayer = new FloorLayer(context, null, 0, 0, 14, null);
    this.setup();
  }

  public AnimatedBackgroundView(Context context) {
    // Mask 14 has bits 2, 4 and 8 set, so attrs becomes null and both style values become 0.
    this(context, null, 0, 0, 14, null);
  }

  public AnimatedBackgroundView(Context context, AttributeSet attrs) {
    // Mask 12 keeps attrs and sets both style values to 0.
    this(context, attrs, 0, 0, 12, null);
  }

  public AnimatedBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
    // Mask 8 keeps attrs and defStyleAttr and sets only defStyleRes to 0.
    this(context, attrs, defStyleAttr, 0, 8, null);
  }

  public final void setDuration(long duration) {
  }

  public final void stopAnimation() {
    this.animator.cancel();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Starting here and cancelling on detach keeps the infinitely repeating animator from running
    // while the view is not attached.
    this.animator.start();
  }

  @Override
  protected void onDetachedFromWindow() {
    this.stopAnimation();
    super.onDetachedFromWindow();
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    // A null animator throws; otherwise the fraction becomes progress, and the layout request
    // moves the layers.
    Float fraction = animator != null ? (Float) animator.getAnimatedFraction() : null;
    if (fraction == null) {
      throw new NullPointerException();
    }

    this.progress = fraction.floatValue();
    this.requestLayout();
  }

  @Override
  public void onAnimationCancel(Animator animator) {
  }

  @Override
  public void onAnimationEnd(Animator animator) {
  }

  @Override
  public void onAnimationRepeat(Animator animator) {
  }

  @Override
  public void onAnimationStart(Animator animator) {
  }

  /**
   * Fills its whole area with a bitmap shader that repeats the floor-lines image on both axes,
   * drawn at 0.85 alpha.
   */
  private static final class FloorLayer extends View {
    private final Rect bounds;
    private final Paint paint;

    // Applies the default arguments selected by the mask bits
    public FloorLayer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask,
        DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr,
          (mask & 8) != 0 ? 0 : defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // The same rect is reset to the current size on each draw, so the fill follows size changes
      // without allocating.
      this.bounds.left = 0;
      this.bounds.top = 0;
      this.bounds.right = this.getWidth();
      this.bounds.bottom = this.getHeight();
      if (canvas != null) {
        canvas.drawRect(this.bounds, this.paint);
      }

    }

    public FloorLayer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      this.bounds = new Rect();
      this.paint = new Paint();
      this.setAlpha(0.85F);
      Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bg_floor_lines);
      // The shader tiles in the layer's own coordinates, so moving the layer during layout moves
      // the pattern with it.
      Shader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
      this.paint.setStyle(Paint.Style.FILL);
      this.paint.setShader(bitmapShader);
      this.invalidate();
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
