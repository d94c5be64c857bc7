package galnezo.midien.pinoypiano.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import galnezo.midien.pinoypiano.R;
import galnezo.midien.pinoypiano.units.DisplayUnits;

public final class RoundedBoxedTextView extends FrameLayout implements View.OnLayoutChangeListener {
    static {
        new Companion();
    }

    private String font;
    private String text = "100";
    private CustomFontTextView textView;
    private FrameLayout container;
    private int circleMargin;

    public RoundedBoxedTextView(Context context) {
        this(context, null, 0, 0);
    }

    public RoundedBoxedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public RoundedBoxedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RoundedBoxedTextView(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.RoundedBoxedTextView);
        this.font = a.getString(R.styleable.RoundedBoxedTextView_fontName);
        // A missing attribute sets text to null, replacing the "100" default. Both setters call
        // invalidate before inflateViews has created the text view.
        this.setText(a.getString(R.styleable.RoundedBoxedTextView_text));
        this.setCircleMargin(a.getDimensionPixelSize(R.styleable.RoundedBoxedTextView_circleMargin, 0));
        a.recycle();

        // Must come after the attribute reads, because inflateViews uses text and circleMargin.
        inflateViews();
        // The listener removes itself after the first layout change, so the circle is sized once.
        // Later size changes do not resize it.
        addOnLayoutChangeListener(this);
    }

    /**
     * Inflates all views
     *
     * @return void
     */
    private final void inflateViews() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.rounded_boxed_text_view, this, true);
        textView = (CustomFontTextView) findViewById(R.id.tv_rounded_text);
        container = (FrameLayout) findViewById(R.id.fl_rounded_container);

        if (textView != null) textView.setText(text);

        // Fills the view, inset by circleMargin on every side, until the first layout replaces
        // these params.
        FrameLayout.LayoutParams circleParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        circleParams.gravity = Gravity.CENTER;
        circleParams.leftMargin = circleParams.topMargin = circleParams.rightMargin =
                circleParams.bottomMargin = circleMargin;
        if (container != null) container.setLayoutParams(circleParams);
    }

    /**
     * Getter for circle margin
     *
     * @return int
     */
    public final int getCircleMargin() {
        return circleMargin;
    }

    /**
     * Getter for font
     *
     * @return java.lang.String
     */
    public final String getFont() {
        return font;
    }

    /**
     * Getter for text
     *
     * @return java.lang.String
     */
    public final String getText() {
        return text;
    }

    @Override
    public void invalidate() {
        // The null check is needed because setters call invalidate from the constructor before the
        // text view exists.
        super.invalidate();

        if (textView != null) textView.setText(text);
    }

    /**
     * Called every time layout changes
     *
     * @param v a view
     * @param left left position
     * @param top top position
     * @param right right position
     * @param bottom bottom position
     * @param oldLeft old left position
     * @param oldTop old top position
     * @param oldRight old right position
     * @param oldBottom old bottom position
     * @return void
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The circle takes the smaller of the view's width and height. A 300 x 200 view with
        // circleMargin 20 gives a diameter of 180, reduced to 153 px, and the font is a third of
        // 153 px in sp.
        int min = Math.min(right - left, bottom - top);
        int actualDiameter = min - circleMargin;
        int actualDiameterReduced = (int) ((float) actualDiameter * 0.85f);
        DisplayUnits displayUnits = DisplayUnits.instance;
        Context context = getContext();
        float fontSize = displayUnits.pxToSp(context, actualDiameterReduced) / 3;

        FrameLayout.LayoutParams circleParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        circleParams.gravity = Gravity.CENTER;
        // Equal width and height keep the container square. These params carry no margins, unlike
        // the ones set in inflateViews.
        circleParams.height = circleParams.width = actualDiameterReduced;
        if (container != null) container.setLayoutParams(circleParams);
        if (textView != null) textView.setTextSize(fontSize);
        removeOnLayoutChangeListener(this);
    }

    public final void setCircleMargin(int margin) {
        circleMargin = margin;
        invalidate();
    }

    /**
     * Setter for font
     *
     * @param font font name
     * @return void
     */
    public final void setFont(String font) {
        this.font = font;
    }

    /**
     * Setter for text
     *
     * @param value text
     * @return void
     */
    public final void setText(String value) {
        text = value;
        invalidate();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
