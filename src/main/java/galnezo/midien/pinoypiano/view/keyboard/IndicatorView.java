/*
 * Shows an on/off indicator as a rectangle over the lower half of the view. setOn stores the flag
 * and invalidates. onDraw rebuilds the rectangle from the current size and uses the gradient
 * shader when on, or a transparent color when off. The Paint, RectF and gradient are each built on
 * first access through lazy holders and reused on every draw, so constructor settings stay on the
 * same Paint.
 */
package galnezo.midien.pinoypiano.view.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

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
 * Fills the lower half of its bounds with a green gradient while on.
 */
public final class IndicatorView extends View {

    private static final String TAG = IndicatorView.class.getSimpleName();
    private final Lazy paint$delegate;
    private final Lazy rect$delegate;
    private final Lazy gradient$delegate;
    private boolean on;
    /**
     * Property references in getter index order: 0 paint, 1 rect, 2 gradient.
     */
    static final KProperty[] properties;

    static {
        PropertyReference1Impl paintProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(IndicatorView.class), "paint", "getPaint()Landroid/graphics/Paint;");
        Reflection.property1(paintProperty);
        PropertyReference1Impl rectProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(IndicatorView.class), "rect", "getRect()Landroid/graphics/RectF;");
        Reflection.property1(rectProperty);
        PropertyReference1Impl gradientProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(IndicatorView.class), "gradient",
                "getGradient()Landroid/graphics/LinearGradient;");
        Reflection.property1(gradientProperty);
        properties = new KProperty[]{paintProperty, rectProperty, gradientProperty};
        new IndicatorDefaults(null);
    }

    /**
     * Uses the defaults for the arguments whose bits are set in {@code defStyleMask}.
     */
    public IndicatorView(Context context, AttributeSet set, int defStyleAttr, int defStyleRes, int defStyleMask, DefaultConstructorMarker defConstructorMarker) {
        // Bit 2 drops the attribute set, bit 4 zeroes defStyleAttr and bit 8 zeroes defStyleRes;
        // mask 14 gives (context, null, 0, 0).
        this(context,
                (defStyleMask & 2) != 0 ? null : set,
                (defStyleMask & 4) != 0 ? 0 : defStyleAttr,
                (defStyleMask & 8) != 0 ? 0 : defStyleRes);
    }

    public final boolean getOn() {
        return on;
    }

    /**
     * Fills the lower half of the view, using the gradient while on.
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed on each draw so the band follows resizes: a 100 by 40 view gives left 0, top
        // 20, right 100, bottom 40.
        this.getRect().left = 0f;
        this.getRect().top = (float) this.getHeight() / (float)2;
        this.getRect().bottom = (float) this.getHeight();
        this.getRect().right = (float) this.getWidth();

        if (this.on) {
            // With a shader set, the gradient supplies the colors; opaque green keeps the paint's
            // alpha at full.
            this.getPaint().setColor(Color.GREEN);
            this.getPaint().setShader(this.getGradient());
        } else {
            // Fully transparent, so the off state draws nothing visible.
            this.getPaint().setColor(Color.TRANSPARENT);
            this.getPaint().setShader(null);
        }
        // canvas is nullable here; a null canvas skips drawing but the state is still logged.
        if (canvas != null) {
            canvas.drawRect(this.getRect(), this.getPaint());
        }

        Log.d(TAG, "onDraw: " + this.on);
    }

    /** Turns the indicator on or off and redraws. */
    public final void setOn(boolean value) {
        // invalidate schedules onDraw, which reads on; setting the same value again still redraws.
        this.on = value;
        this.invalidate();
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The delegates must be assigned before the getPaint calls below, which read
        // paint$delegate.
        this.paint$delegate = LazyKt.lazy(PaintFactory.INSTANCE);
        this.rect$delegate = LazyKt.lazy(RectFactory.INSTANCE);
        // The gradient is not built here; GradientFactory runs on the first getGradient call, made
        // from onDraw while on.
        this.gradient$delegate = LazyKt.lazy(new GradientFactory(this, context));

        // onDraw sets the color on every draw, so this color only lasts until the first draw.
        this.getPaint().setColor(ContextCompat.getColor(context, R.color.alphaGreen_90));
        // FILL_AND_STROKE with a 5dp stroke makes the drawn band extend half the stroke width
        // beyond the rectangle's edges.
        this.getPaint().setStrokeWidth(DisplayUnits.instance.dpToPx(context, 5.0F));
        this.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        Log.d(TAG, "init: " + this.on);
        this.invalidate();
    }

    /**
     * Returns the cached gradient, creating it on the first call.
     */
    private final LinearGradient getGradient() {
        Lazy delegate = this.gradient$delegate;
        KProperty property = properties[2];
        return (LinearGradient) delegate.getValue();
    }

    private final Paint getPaint() {
        Lazy delegate = this.paint$delegate;
        KProperty property = properties[0];
        return (Paint) delegate.getValue();
    }

    private final RectF getRect() {
        Lazy delegate = this.rect$delegate;
        KProperty property = properties[1];
        return (RectF) delegate.getValue();
    }
}
