package galnezo.midien.pinoypiano.common;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import galnezo.midien.pinoypiano.R;
import galnezo.midien.pinoypiano.units.DisplayUnits;

/**
 * Row of maxDots dots in which the current dot is drawn raised. The animator only acts as a clock
 * that moves the raised dot along.
 */
public final class LoadingView extends View implements ValueAnimator.AnimatorUpdateListener,
        Animator.AnimatorListener {
    private static final String TAG;

    static {
        new Companion();
        TAG = LoadingView.class.getSimpleName();
    }

    private final ValueAnimator animator = new ValueAnimator();
    private final long duration = 500;
    private int maxDots = 4;
    private int currentDot = 2;
    private final Paint paint = new Paint();
    private final ArrayList<Rect> dotRects = new ArrayList<>(0);

    /**
     * The default {@link View} constructor
     *
     * @param context view context
     */
    public LoadingView(Context context) {
        this(context, null, 0, 0);
    }

    /**
     * The default {@link View} constructor
     *
     * @param context view context
     * @param attrs view attributes from XML
     */
    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    /**
     * The default {@link View} constructor
     *
     * @param context view context
     * @param attrs view attributes from XML
     * @param defStyleAttr default style attributes
     */
    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The default {@link View} constructor
     *
     * @param context view context
     * @param attrs view attributes from XML
     * @param defStyleAttr default style attributes
     * @param defStyleRes default style resources
     */
    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
        // Sets maxDots and builds the rects before currentDot is read. With no attribute the first
        // dot starts raised, not the field's 2.
        setMaxDots(a.getInteger(R.styleable.LoadingView_maxDots, 4));
        currentDot = a.getInteger(R.styleable.LoadingView_currentDot, 1);
        a.recycle();

        setupAnimation();
    }

    /**
     * Setups animation
     *
     * @return void
     */
    private final void setupAnimation() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.tileColor1));

        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        // Each 500 ms cycle repeats forever, so only cancel in stop ends it. Every repeat moves on
        // to the next dot.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        // The 0 to 1 values are never read; each update only triggers a redraw.
        animator.setFloatValues(0.0f, 1.0f);
        // setupAnimation runs twice during construction, once through setMaxDots. Removing
        // listeners first keeps this view from being registered twice.
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
        animator.addUpdateListener(this);
        animator.addListener(this);

        dotRects.clear();

        // one rect per dot
        Iterable<Integer> dots = new IntRange(1, maxDots);
        // The size is only a capacity hint. maxDots below 1 gives an empty range and no dots.
        Collection<Rect> rects = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dots, 10));
        Iterator<Integer> iterator = dots.iterator();

        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            rects.add(new Rect());
        }

        dotRects.addAll(rects);
        invalidate();
    }

    /**
     * List of settings to modify when setting maximum dots
     *
     * @param maxDots maximum dots
     * @return void
     */
    private final void setMaxDots(int maxDots) {
        this.maxDots = maxDots;
        setupAnimation();
    }

    /**
     * Starts this loading animation
     *
     * @return void
     */
    public final void start() {
        // Every start begins at the first dot, wherever stop or an earlier run left off.
        currentDot = 1;
        setVisibility(VISIBLE);
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Stops this loading animation
     *
     * @return void
     */
    public final void stop() {
        currentDot = 1;
        animator.cancel();
        setVisibility(GONE);
    }

    @Override
    public void onAnimationStart(Animator animator) {}

    /**
     * Called every time animation stops
     *
     * @return void
     */
    @Override
    public void onAnimationEnd(Animator animator) {}

    /**
     * Called every time animation cancels
     *
     * @return void
     */
    @Override
    public void onAnimationCancel(Animator animator) {}

    /**
     * Called every time the animation repeats
     *
     * @return void
     */
    @Override
    public void onAnimationRepeat(Animator animator) {
        // Cycles through 1..maxDots. With 4 dots the order is 1, 2, 3, 4, 1.
        if (currentDot < maxDots) ++currentDot; else currentDot = 1;
        Log.d(TAG, "onAnimationRepeat => currentDotCount: " + currentDot);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        invalidate();
    }

    /**
     * Called every time there is a change to the animation
     *
     * @param canvas canvas to draw paint to
     * @return void
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float mrgPx = DisplayUnits.instance.dpToPx(getContext(), 10);
        float dotWidth = DisplayUnits.instance.dpToPx(getContext(), 30);
        float dotHeight = DisplayUnits.instance.dpToPx(getContext(), 30);
        int index = 0;
        Iterator<Rect> iterator = dotRects.iterator();

        while (iterator.hasNext()) {
            Rect rect = iterator.next();
            int rIndex = index++;

            // The index goes negative only on int overflow.
            if (rIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            // In dp, dot i spans i*30+10 to (i+1)*30 horizontally, so each dot is 20 dp wide with
            // 10 dp gaps. A resting dot spans 40 to 60 vertically, and the raised dot 10 to 30.
            float left = (int) (rIndex * dotWidth);
            int right = (int) (left + dotWidth);
            int top = (int) (0 + dotHeight);
            int bottom;
            // the current dot is drawn raised
            if (rIndex + 1 != currentDot) {
                Log.d(TAG, "onDraw => currentDotCount: " + currentDot);
                bottom = (int) (top + dotHeight);
            } else {
                bottom = top;
                top = 0;
            }

            rect.left = (int) (left + mrgPx);
            rect.top = (int) (top + mrgPx);
            rect.right = right;
            rect.bottom = bottom;
            if (canvas != null) canvas.drawRect(rect, paint);
        }
    }

    /**
     * Measures this view size
     *
     * @param widthMeasure width measure
     * @param heightMeasure height measure
     * @return void
     */
    @Override
    protected void onMeasure(int widthMeasure, int heightMeasure) {
        super.onMeasure(widthMeasure, heightMeasure);

        int mrg = (int) DisplayUnits.instance.dpToPx(getContext(), 10);
        float size = DisplayUnits.instance.dpToPx(getContext(), 30);
        float contentHeight = DisplayUnits.instance.dpToPx(getContext(), 30) * 2;
        // Width is 30 dp per dot plus 10 dp, and height is 60 dp plus 10 dp. For example, 4 dots
        // give 130 x 70 dp, which covers the last right edge at 120 and the resting bottom at 60.
        // The parent's measure spec is ignored.
        float measuredWidth = size * maxDots;
        setMeasuredDimension((int) (measuredWidth + mrg),
                (int) (contentHeight + mrg));
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
