package galnezo.midien.pinoypiano.view.keyboard;

import android.graphics.RectF;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Geometry of one column and its hit zone. isBottomInZone and hasPassedTop record tileBottom and
 * tileTop, which getRemainingSpan reads.
 */
public final class TileLayout {

    private static final String TAG;

    /** Column occupied by the tile : 1 = first, 2 = second, ...*/
    private final int column;
    /** Total number of columns */
    private final int columns;
    /** height */
    private final float height;
    /** width */
    private final float width;
    /** start of the hit zone */
    private final float hitZoneStart;
    /** end of the hit zone */
    private final float hitZoneEnd;
    /** tile's top at an instant */
    private float tileTop;
    /** tile's bottom at an instant */
    private float tileBottom;
    /** whether the tile is active */
    private boolean active;

    static {
        new TileTimingDefaults(null);
        TAG = TileLayout.class.getSimpleName();
    }

    public TileLayout(int column, int columns, float height, float width, float hitZoneStart,
            float hitZoneEnd, boolean longTile, boolean active) {
        this.column = column;
        this.columns = columns;
        this.height = height;
        this.width = width;
        this.hitZoneStart = hitZoneStart;
        this.hitZoneEnd = hitZoneEnd;
        this.active = active;
    }

    /**
     * Rectangle in the tile's column whose top lies a quarter of the bottom band
     * below the 3.25/4 height line.
     */
    private final RectF getUpperRect() {
        // With height 400: threshold 325, band 75, so the top is 325 + 18.75 = 343.75. Column is
        // 1-based, so width 400, columns 4, column 2 spans x 100 to 200.
        float span = height;
        float threshold = span / (float)4 * 3.25F;
        span -= threshold;
        RectF rect = new RectF(
                width / (float)columns * (float)column - width / (float)
                        columns,
                threshold + (float)Math.abs(span) / (float)4,
                width / columns * (float)column,
                height);
        return rect;
    }

    /**
     * Rectangle in the tile's column whose top lies one bottom band above the
     * 3.25/4 height line.
     */
    private final RectF getLowerRect() {
        float span = height;
        // With height 400, the top is 325 - 75 = 250 and the rect reaches the full height.
        float threshold = span / (float)4 * 3.25F;
        span -= threshold;
        RectF rect = new RectF(width / (float) columns * (float) column - width / (float) columns,
                threshold - (float)Math.abs(span),
                width / columns * (float) column,
                height);
        return rect;
    }

    /**
     * Modifies if the tile is active
     * @param active
     */
    public final void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Compare measured rect to each rect zones
     */
    public final boolean isBottomInZone(RectF currRect) {
        RectF lowerRect = getLowerRect();
        // Records tileBottom as a side effect, which getRemainingSpan later reads.
        this.tileBottom = currRect.bottom;
        Log.d(TAG, "tileRectBottom: " + this.tileBottom);
        return currRect.bottom >= lowerRect.top;
    }

    /**
     * Predicate active state
     */
    public final boolean isActive() {
        return this.active;
    }

    /**
     * Compare measured rect to each rect zones
     */
    public final boolean hasPassedTop(RectF currRect) {
        float top = this.getUpperRect().top;
        this.tileTop = currRect.top;

        Log.d(TAG, "tileRectTop: " + this.tileTop + ", refRectTop: " + top);
        return this.tileTop <= top;
    }

    public final float getRemainingSpan() {
        // Until both edges are recorded they are 0, so this returns the full zone length.
        return getZoneLength() - Math.abs(this.tileBottom - this.tileTop);
    }

    public final float getZoneLength() {
        return Math.abs(this.hitZoneEnd - this.hitZoneStart);
    }

    /** Uses the defaults for the flags whose bits are set in {@code mask}. */
    public TileLayout(int column, int columns, float height, float width, float hitZoneStart,
            float hitZoneEnd, boolean longTile, boolean active, int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0x40 gives longTile false and bit 0x80 gives active false. The other arguments pass
        // through.
        this(column, columns, height, width, hitZoneStart, hitZoneEnd,
                (mask & 0x40) != 0 ? false : longTile,
                (mask & 0x80) != 0 ? false : active);
    }

    /**
     * How far the tile's bottom is past the lower rect's top, as a percentage of
     * the lower rect's height.
     */
    public final int getProgressPercent(RectF currRect) {
        RectF lowerRect = this.getLowerRect();
        float distance = Math.abs(lowerRect.top - lowerRect.bottom);
        // With the lower rect at 250 to 400, a bottom at 325 gives 50. abs makes a bottom above
        // the top count as positive too.
        return ((int) ((Math.abs(currRect.bottom - lowerRect.top) / distance) * 100));
    }

    /**
     * Remaining span as a percentage of the zone length.
     */
    public final int getAccuracy() {
        float zoneLength = this.getZoneLength();
        // Equal to remaining / zoneLength * 100, so zone 200 with remaining 50 gives 25. A zone of
        // 0 casts Infinity to Integer.MAX_VALUE, or NaN to 0.
        float span = 100 / (zoneLength / this.getRemainingSpan());
        float accuracy = span;
        return ((int) accuracy);
    }

    public final int getSteps() {
        int delta = 90;
        float timePerStep = (this.height / delta);
        int timingTranslationFactor = 2;
        // With height 900: 10 per step, so a zone of 200 gives 20 / 2 = 10 steps, truncated.
        return (int) ((this.getZoneLength() / timePerStep) / timingTranslationFactor);
    }
}
