/*
 * Shows one heart image per possible life in a horizontal row, with every heart past the current
 * life count tinted black. Both setters store their value and then rebuild the whole row through
 * refreshHearts. The constructor applies maxLives before lifeCount because setLifeCount only
 * accepts a count that does not exceed the current maxLives.
 */
package galnezo.midien.pinoypiano.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import java.util.ArrayList;

import galnezo.midien.pinoypiano.R;
import galnezo.midien.pinoypiano.units.DisplayUnits;

public final class LivesView extends LinearLayout {
    static {
        new Companion();
    }

    /**
     * Mirrors the child views one for one, since each rebuild removes all children and clears this
     * list before refilling both.
     */
    private ArrayList<AppCompatImageView> hearts = new ArrayList<>(0);
    private int maxLives = 3;
    private int lifeCount = 3;

    public LivesView(Context context) {
        this(context, null, 0, 0);
    }

    public LivesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public LivesView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The default {@link android.view.View} constructor
     *
     * @param context view's context
     * @param attrs view's attributes from XML
     * @param defStyleAttr default style attributes
     * @param defStyleRes default style resources
     */
    public LivesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setOrientation(HORIZONTAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LivesView);
        // Reading maxLives first matters: with maxLives 2 and lifeCount 3 in XML, the life count
        // is rejected and stays at its default of 3.
        setMaxLives(a.getInteger(R.styleable.LivesView_maxLives, 3));
        setLifeCount(a.getInteger(R.styleable.LivesView_lifeCount, 3));
        a.recycle();

        refreshHearts();
    }

    /**
     * Refreshes hearts
     *
     * @return void
     */
    private final void refreshHearts() {
        removeAllViews();
        hearts.clear();

        // Numbers hearts from 1 up to maxLives inclusive; a maxLives of zero or less adds no heart
        // at all. With maxLives 3 and lifeCount 1, hearts 2 and 3 are tinted black.
        int heartNumber = 1;
        int maxCount = maxLives;
        if (heartNumber <= maxCount) {
            do {
                AppCompatImageView heartWidget = new AppCompatImageView(getContext());
                heartWidget.setImageResource(R.drawable.ic_heart);
                // hearts beyond the remaining lives are tinted black
                if (heartNumber > lifeCount)
                    ImageViewCompat.setImageTintList(heartWidget, ColorStateList.valueOf(
                            Color.BLACK));
                LayoutParams params = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                params.setMarginStart((int) DisplayUnits.instance.dpToPx(getContext(), 5));
                params.setMarginEnd((int) DisplayUnits.instance.dpToPx(getContext(), 5));
                params.leftMargin = (int) DisplayUnits.instance.dpToPx(getContext(), 5);
                params.rightMargin = (int) DisplayUnits.instance.dpToPx(getContext(), 5);
                hearts.add(heartWidget);
                addView(heartWidget, params);
                // Leaves the loop right after the heart numbered maxCount has been added.
                if (heartNumber == maxCount) break;
                ++heartNumber;
            } while (true);
        }
    }

    /**
     * Getter for life count
     *
     * @return int
     */
    public final int getLifeCount() {
        return lifeCount;
    }

    /**
     * Getter for max lives
     *
     * @return int
     */
    public final int getMaxLives() {
        return maxLives;
    }

    /**
     * Setter for life count
     *
     * @param lifeCount life count
     * @return void
     */
    public final void setLifeCount(int lifeCount) {
        // A count above maxLives is ignored and leaves the hearts unchanged. There is no lower
        // bound, so 0 or a negative count tints every heart black.
        if (lifeCount <= maxLives) {
            this.lifeCount = lifeCount;
            refreshHearts();
        }
    }

    /**
     * Does not adjust lifeCount. If maxLives drops to or below the stored lifeCount, no heart is
     * tinted.
     */
    public final void setMaxLives(int maxLives) {
        this.maxLives = maxLives;
        refreshHearts();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
