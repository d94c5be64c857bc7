/*
 * Draws one piano key and reports touches on it. onDraw fills a rounded rectangle in black while
 * pressed. Otherwise sharp keys get a gray-to-color gradient and natural keys get the flat color.
 * It then strokes a line down the right edge and a faint offset highlight. onTouchEvent turns down
 * and up actions into listener calls and flips the pressed flag, which the next draw reads. A
 * ValueAnimator from 0 to 1 over one second is set up with this view as its listener, and each
 * update frame triggers a redraw.
 */
package galnezo.midien.pinoypiano.view.keyboard;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import galnezo.midien.pinoypiano.R;
import galnezo.midien.pinoypiano.units.DisplayUnits;

/**
 * Draws the key using canvas methods.
 */
public final class KeyView extends View implements ValueAnimator.AnimatorUpdateListener,
        Animator.AnimatorListener {

    /**
     * Animator duration in milliseconds, set to 1000 in the constructor.
     */
    private final long duration;
    private final ValueAnimator animator;
    /**
     * Flat fill for natural keys and the end color of the sharp gradient.
     */
    private int color;
    private boolean sharp;
    private final Paint fillPaint;
    private final Paint strokePaint;
    private final Paint highlightPaint;
    /**
     * Tracks the press so onPressedChanged fires once per change, not once per event.
     */
    private boolean pressed;
    /**
     * Reused by each onDraw; reset before the edge line is built.
     */
    private final Path path;
    /**
     * May be null; every call site checks it before notifying.
     */
    private KeyListener listener;
    private final Lazy sharpGradient$delegate;


    static final KProperty[] properties;

    static {
        PropertyReference1Impl sharpGradientProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(KeyView.class), "sharpGradient",
                "getSharpGradient()Landroid/graphics/LinearGradient;");
        Reflection.property1(sharpGradientProperty);
        // properties[0] is the sharpGradient reference read by getSharpGradient.
        properties = new KProperty[]{sharpGradientProperty};
        new KeyViewDefaults(null);
    }

    /**
     * Uses the defaults for the arguments whose bits are set in {@code defStyleMask}.
     */
    public KeyView(Context context, AttributeSet set, int defStyleAttr, int defStyleRes, int defStyleMask, DefaultConstructorMarker defConstructorMarker) {
        // Bit 2 drops the attribute set, bit 4 zeroes defStyleAttr and bit 8 zeroes defStyleRes;
        // no bit replaces the context, so it always passes through.
        this(context,
                (defStyleMask & 2) != 0 ? null : set,
                (defStyleMask & 4) != 0 ? 0 : defStyleAttr,
                (defStyleMask & 8) != 0 ? 0 : defStyleRes);
    }

    /**
     * Animator configuration
     */
    private final void initAnimator() {
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.setDuration(this.duration);
        this.animator.setFloatValues(0f, 1f);
        // Removing listeners before adding them keeps this view registered exactly once even if
        // this runs again.
        this.animator.removeAllUpdateListeners();
        this.animator.removeAllListeners();
        this.animator.addUpdateListener(this);
        this.animator.addListener(this);
    }

    public final int getColor() {
        return color;
    }

    /** Callbacks for the animator. */
    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    public final KeyListener getListener() {
        return listener;
    }

    /** Updates the view */
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Float fraction;
        // A null animator leads to a NullPointerException; otherwise each frame only requests a
        // redraw.
        if (valueAnimator != null) {
            fraction = valueAnimator.getAnimatedFraction();
        } else {
            fraction = null;
        }

        if (fraction == null) {
            throw new NullPointerException();
        }

        fraction.floatValue();
        this.invalidate();
    }

    /**
     * Draw key
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float _width = (float) this.getWidth();
        float _height = (float) this.getHeight();

        // Pressed wins over sharp: a pressed sharp key draws plain black, not the gradient.
        if (!this.pressed) {
            this.fillPaint.setStyle(Paint.Style.FILL);
            if (sharp) {
                fillPaint.setShader(getSharpGradient());
            } else {
                fillPaint.setColor(color);
                fillPaint.setShader(null);
            }
        } else {
            fillPaint.setColor(Color.BLACK);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setShader(null);
        }

        if (canvas != null) {
            // The corner radius is 3 pixels, not converted from dp.
            canvas.drawRoundRect(0.0f, 0.0f, _width, _height, 3.0f, 3.0f, fillPaint);
        }

        float strokeWidth = DisplayUnits.instance.dpToPx(this.getContext(), 2);
        float highlightWidth = DisplayUnits.instance.dpToPx(this.getContext(), 1);
        float highlightOffset = DisplayUnits.instance.dpToPx(this.getContext(), 2);

        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // setAlpha must follow setColor, which replaces the alpha; 100 of 255 makes the line
        // translucent.
        strokePaint.setAlpha(100);

        highlightPaint.setColor(Color.WHITE);
        highlightPaint.setStrokeWidth(highlightWidth);
        highlightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        highlightPaint.setAlpha(30);

        // Vertical edge line along the right side, then its highlight shifted by an offset
        float lineX = (float) this.getWidth();
        float lineEndX = (float) this.getWidth();
        float lineEndY = (float) this.getHeight();

        path.reset();
        path.moveTo(lineX, 0f);
        path.lineTo(lineEndX, lineEndY);

        if (canvas != null) {
            canvas.drawPath(path, strokePaint);
        }

        // The path is not reset here, so the highlight draw covers both the edge segment and this
        // one at x = width + 2dp.
        path.moveTo(lineX + highlightOffset, 0f);
        path.lineTo(lineEndX + highlightOffset, lineEndY);

        if (canvas != null) {
            canvas.drawPath(path, highlightPaint);
        }
    }

    /**
     * Checks gesture event and notifies listener
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // natural is the inverse of sharp and is passed with every listener call.
        boolean natural = !this.sharp;

        // Move, cancel and other actions are consumed but change nothing.
        if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Every down reports hold, but press is reported only when not already pressed; two
            // downs without an up give two onHoldChanged calls and one onPressedChanged(true).
            KeyListener keyListener = listener;
            if (keyListener != null) {
                keyListener.onHoldChanged(getId(), false, natural);
            }

            if (!pressed) {
                pressed = true;
                keyListener = listener;
                if (keyListener != null) {
                    keyListener.onPressedChanged(getId(), pressed, natural);
                }
            }

            this.invalidate();
        } else if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Mirror of down: hold released on every up, press cleared only if it was set.
            KeyListener keyListener = listener;
            if (keyListener != null) {
                keyListener.onHoldChanged(getId(), true, natural);
            }

            if (pressed) {
                pressed = false;
                keyListener = this.listener;
                if (keyListener != null) {
                    keyListener.onPressedChanged(this.getId(), pressed, natural);
                }
            }
            this.invalidate();
        }

        // Returning true for all events, including null, keeps this view receiving the rest of the
        // gesture.
        return true;
    }

    /**
     * Does not redraw; the sharp gradient, once built, keeps the color it read at first use.
     */
    public final void setColor(int value) {
        this.color = value;
    }

    public final void setListener(KeyListener value) {
        this.listener = value;
    }

    public final void setSharp(boolean value) {
        this.sharp = value;
    }

    public KeyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.duration = 1000L;
        this.animator = new ValueAnimator();
        // The stroke and highlight paints are not anti-aliased.
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = new Paint();
        this.highlightPaint = new Paint();
        this.path = new Path();
        // Built on the first draw of an unpressed sharp key, using the height and color at that
        // moment.
        this.sharpGradient$delegate = LazyKt.lazy(new SharpGradientFactory(this));
        // Default fill color from a resource; setColor replaces it.
        this.color = ContextCompat.getColor(context, R.color.tileColor1);
        // Runs last because it needs animator and duration already assigned.
        this.initAnimator();
    }

    private final LinearGradient getSharpGradient() {
        Lazy delegate = this.sharpGradient$delegate;
        KProperty property = properties[0];
        return (LinearGradient) delegate.getValue();
    }
}
