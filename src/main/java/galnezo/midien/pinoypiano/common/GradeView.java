package galnezo.midien.pinoypiano.common;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import galnezo.midien.pinoypiano.R;
import galnezo.midien.pinoypiano.units.DisplayUnits;

/**
 * Hidden text that fades out each time restartAnimation is called. The text, fade duration and
 * color come from fields.
 */
public final class GradeView extends FrameLayout {
    static {
        new Companion();
    }

    private CustomFontTextView textView;
    private ObjectAnimator animator;
    private String text = "";
    private long animDuration = 800;
    private int textColor = Color.WHITE;

    public GradeView(Context context) {
        this(context, null, 0, 0);
    }

    public GradeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public GradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Constructor
     *
     * @param context a view context
     * @param attrs attribute set from view's XML
     * @param defStyleAttr style attribute
     * @param defStyleRes style resource
     */
    public GradeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradeView);
        // When the text attribute is absent, as in a view built in code, the text stays empty until
        // setText.
        if (a.hasValue(R.styleable.GradeView_text)) this.text = a.getString(R.styleable.GradeView_text);
        // Without the attribute the duration becomes 500 ms, so a constructed view never holds the
        // field's 800.
        this.animDuration = a.getInteger(R.styleable.GradeView_animationDuration, 500);
        a.recycle();

        // Must follow the attribute reads, because the text view and animator take text and
        // animDuration from the fields at this point.
        setupTextView();
    }

    /**
     * Prepares text view and its animations
     *
     * @return void
     */
    private final void setupTextView() {
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        textView = new CustomFontTextView(getContext(), null);
        if (textView != null)
            textView.setFontName(
                    getContext().getString(R.string.font_gobold_uplow));

        if (textView != null) {
            DisplayUnits displayUnits = DisplayUnits.instance;
            Context context = getContext();
            textView.setTextSize(displayUnits.pxToSp(context, 50));
        }
        if (textView != null) textView.setText(text);
        if (textView != null) textView.setAllCaps(true);
        // textColor is still Color.WHITE here. A later setTextColor takes effect at
        // restartAnimation.
        if (textView != null) textView.setTextColor(textColor);
        // Stays hidden until restartAnimation. The layout editor shows it so the text appears in
        // previews.
        if (textView != null) textView.setVisibility(isInEditMode() ? VISIBLE : INVISIBLE);

        // Fades from fully opaque to transparent. After the fade the view stays VISIBLE at alpha
        // 0.
        animator = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f);
        if (animator != null) animator.setDuration(animDuration);
        if (animator != null) animator.setInterpolator(new AccelerateDecelerateInterpolator());

        addView(textView, params);
    }

    /**
     * Restarts grade animation
     *
     * @return void
     */
    public final void restartAnimation() {
        // Copies the current text, color and duration fields, so their setters take effect here
        // rather than when they are called.
        if (textView != null) textView.setText(text);
        if (textView != null) textView.setTextColor(textColor);
        if (animator != null) animator.setDuration(animDuration);
        if (textView != null) textView.setVisibility(VISIBLE);
        // Cancel first so a fade that is still running starts over from alpha 1.
        if (animator != null) animator.cancel();
        if (animator != null) animator.start();
    }

    /**
     * Getter for animation duration
     *
     * @return long
     */
    public final long getAnimDuration() {
        return animDuration;
    }

    /**
     * Getter for text
     *
     * @return java.lang.String
     */
    public final String getText() {
        return text;
    }

    /**
     * Getter for text color
     *
     * @return int
     */
    public final int getTextColor() {
        return textColor;
    }

    /**
     * Setter for animation duration
     *
     * @param animDuration animation duration
     * @return void
     */
    public final void setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
    }

    /**
     * Setter for text
     *
     * @param text text
     * @return void
     */
    public final void setText(String text) {
        this.text = text;
    }

    /**
     * Setter for text color
     *
     * @param textColor text color
     * @return void
     */
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
