/*
 * Shows a large number that counts down from count to 1, using one repeating alpha animator that
 * fades the label from opaque to clear once per number. restart resets the count, shows the label,
 * then builds and starts a fresh animator. Each repeat lowers the label text and currentCount by
 * one, and the end callback drops currentCount from 1 to 0 so that getHasEnded reports true.
 * invalidate copies count and animationDuration into the label and the current animator, which is
 * how the setters reach them. pause halts the animator and sets waiting, which restart and the
 * animation's end clear.
 */
package galnezo.midien.pinoypiano.common;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import galnezo.midien.pinoypiano.R;
import galnezo.midien.pinoypiano.units.DisplayUnits;

public final class CountdownView extends FrameLayout implements Animator.AnimatorListener {
  private static final String TAG;
  /**
   * Set by pause; cleared by restart and when the animation ends.
   */
  private boolean waiting;
  /**
   * The first number shown; the animator runs this many fades.
   */
  private int count;
  /**
   * The number currently shown; it reaches 0 only through onAnimationEnd or setCurrentCount.
   */
  private int currentCount;
  /**
   * Each fade lasts twice this value once restart or invalidate applies it, so the default 1000 ms
   * gives 2000 ms fades.
   */
  private long animationDuration;
  private CustomFontTextView countLabel;
  private ObjectAnimator countAnimator;

  static {
    new Companion(null);
    TAG = CountdownView.class.getSimpleName();
  }

  // Applies the default arguments selected by the mask bits
  public CountdownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask,
      DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr,
        (mask & 8) != 0 ? 0 : defStyleRes);
  }

  public final boolean isWaiting() {
    return this.waiting;
  }

  public final void setWaiting(boolean waiting) {
    this.waiting = waiting;
  }

  public final void pause() {
    this.waiting = true;
    ObjectAnimator animator = this.countAnimator;
    if (animator != null) {
      // The animator is paused in place; restart cancels it and builds a new one.
      animator.pause();
    }

  }

  public final void restart() {
    this.waiting = false;
    // A new countdown starts from the full count, also after an earlier one has ended.
    this.currentCount = this.count;
    CustomFontTextView label = this.countLabel;
    if (label != null) {
      label.setText(String.valueOf(this.count));
    }

    label = this.countLabel;
    if (label != null) {
      label.setVisibility(VISIBLE);
    }

    ObjectAnimator curAnimator = this.countAnimator;
    if (curAnimator != null) {
      // The old animator is cancelled before it is replaced, so two fades never drive the label at
      // the same time.
      curAnimator.cancel();
    }

    label = this.countLabel;
    if (label == null) {
      throw new NullPointerException();
    }

    curAnimator = ObjectAnimator.ofFloat(label, "alpha", new float[]{1.0F, 0.0F});
    curAnimator.setDuration(this.animationDuration * 2);
    // A repeat count of count - 1 gives count fades in total: count 3 with duration 1000 runs
    // three 2000 ms fades labelled 3, 2 and 1, 6000 ms in all. A count of 0 gives -1, which is
    // ValueAnimator.INFINITE.
    curAnimator.setRepeatCount(this.count - 1);
    curAnimator.setInterpolator(new AccelerateInterpolator());
    curAnimator.removeAllListeners();
    curAnimator.addListener(this);
    this.countAnimator = curAnimator;
    if (curAnimator != null) {
      curAnimator.start();
    }

  }

  public final long getAnimationDuration() {
    return this.animationDuration;
  }

  public final void setAnimationDuration(long value) {
    this.animationDuration = value;
    this.invalidate();
  }

  public final int getCount() {
    return this.count;
  }

  public final void setCount(int value) {
    this.count = value;
    this.invalidate();
  }

  public final int getCurrentCount() {
    return this.currentCount;
  }

  public final void setCurrentCount(int currentCount) {
    this.currentCount = currentCount;
  }

  public final boolean getHasEnded() {
    Log.d(TAG, "currentCount: " + this.currentCount);
    // True only after the final fade ends or when currentCount is set to 0; it starts false
    // because currentCount starts at 3.
    return this.currentCount == 0;
  }

  @Override
  public void invalidate() {
    // Each call resets the label text to the full count, and onAnimationRepeat counts down from
    // that text.
    super.invalidate();
    CustomFontTextView label = this.countLabel;
    if (label != null) {
      label.setText(String.valueOf(this.count));
    }

    ObjectAnimator animator = this.countAnimator;
    // New count and duration values are written into the current animator here, so setCount or
    // setAnimationDuration also change an animator that is already built.
    if (animator != null) {
      animator.setDuration(this.animationDuration * 2);
    }

    animator = this.countAnimator;
    if (animator != null) {
      animator.setRepeatCount(this.count - 1);
    }

  }

  @Override
  public void onAnimationStart(Animator animation) {
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    this.waiting = false;
    // Only a countdown that reached 1 drops to 0; an end at any other count leaves currentCount
    // above 0, so getHasEnded stays false.
    if (this.currentCount == 1) {
      --this.currentCount;
    }

  }

  @Override
  public void onAnimationCancel(Animator animation) {
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
    AppCompatTextView label = this.countLabel;
    // The next number comes from the label text, not from currentCount: with the label at 3, the
    // first repeat shows 2 and sets currentCount to 2.
    int nextCount = Integer.parseInt(String.valueOf(label != null ? label.getText() : null)) - 1;
    if (this.countLabel != null) {
      this.countLabel.setText(String.valueOf(nextCount));
    }

    this.currentCount = nextCount;
  }

  private final void buildLabel() {
    LayoutParams countParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // The label is wrap-content on both axes and centered.
    countParams.gravity = Gravity.CENTER;
    Context context = this.getContext();
    // Mask 2 passes null attrs, so the font, size, text and color are all set by the steps below.
    this.countLabel = new CustomFontTextView(context, null, 2, null);
    CustomFontTextView label = this.countLabel;
    if (label != null) {
      label.setFontName(this.getContext().getString(R.string.font_glacial));
    }

    label = this.countLabel;
    if (label != null) {
      label.setTextSize(DisplayUnits.instance.pxToSp(this.getContext(), 150.0F));
    }

    label = this.countLabel;
    if (label != null) {
      label.setText(String.valueOf(this.count));
    }

    label = this.countLabel;
    if (label != null) {
      label.setTextColor(Color.WHITE);
    }

    label = this.countLabel;
    if (label != null) {
      // INVISIBLE keeps the label hidden until restart shows it. It is visible in the layout
      // editor.
      label.setVisibility(this.isInEditMode() ? VISIBLE : INVISIBLE);
    }

    label = this.countLabel;
    if (label == null) {
      throw new NullPointerException();
    }

    ObjectAnimator countAnimator = ObjectAnimator.ofFloat(label, "alpha", new float[]{1.0F, 0.0F});
    countAnimator.setDuration(this.animationDuration);
    countAnimator.setInterpolator(new AccelerateInterpolator());
    countAnimator.removeAllListeners();
    countAnimator.addListener(this);
    countAnimator.setRepeatCount(this.count - 1);
    this.countAnimator = countAnimator;
    this.addView(this.countLabel, countParams);
  }

  public final void restartWithDuration(long duration) {
    // setAnimationDuration updates the old animator through invalidate, then restart replaces it
    // with one built from the new duration.
    this.setAnimationDuration(duration);
    this.restart();
  }

  public CountdownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    this.count = 3;
    this.currentCount = 3;
    this.animationDuration = 1000L;
    // setCount and setAnimationDuration run before buildLabel, so their invalidate calls find no
    // label or animator and only the fields change.
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CountdownView);
    // The count and the duration fall back to 3 and 1000 ms.
    this.setCount(attributes.getInteger(R.styleable.CountdownView_count, 3));
    this.setAnimationDuration(attributes.getInteger(R.styleable.CountdownView_animationDuration, 1000));
    attributes.recycle();
    this.buildLabel();
  }

  public CountdownView(Context context) {
    // Mask 14 gives null attrs and zero style values, so the count and duration fallbacks apply.
    this(context, null, 0, 0, 14, null);
  }

  public CountdownView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 0, 12, null);
  }

  public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0, 8, null);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
