/*
 * Value holder for one tile: its show time, duration, column, long-tile flag and list of sound
 * reference ids. equals and hashCode both cover all five fields. The list is stored and returned
 * as the same object, so a change made through either side shows in both and alters equality.
 */
package galnezo.midien.pinoypiano.view.tile;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TileData {

    private long showTime;
    private float duration;
    private int column;
    private boolean longTile;
    private ArrayList<String> soundRefIds;

    public TileData(long showTime, float duration, int column, boolean longTile, ArrayList<String> list) {
        this.showTime = showTime;
        this.duration = duration;
        this.column = column;
        this.longTile = longTile;
        this.soundRefIds = list;
    }

    public final int getColumn() {
        return column;
    }

    public final float getDuration() {
        return duration;
    }

    public final boolean isLongTile() {
        return longTile;
    }

    public final long getShowTime() {
        return showTime;
    }

    public final ArrayList<String> getSoundRefIds() {
        return soundRefIds;
    }

    /** Uses the defaults for the arguments whose bits are set in {@code mask}. */
    public TileData(long showTime, float duration, int column, boolean longTile, ArrayList list, int mask, DefaultConstructorMarker defaultMask) {
        // Bits 2, 4, 8 and 16 replace duration, column, longTile and the list with 0f, 0, false
        // and a new empty list; showTime always passes through, and mask 18 keeps column and
        // longTile.
        this(showTime, (mask & 2) != 0 ? 0f : duration, (mask & 4) != 0 ? 0 : column, (mask & 8) != 0 ? false : longTile, (mask & 16) != 0 ? new ArrayList() : list);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TileData) {
                TileData tileDataOther = (TileData) other;

                if (this.showTime == tileDataOther.showTime) {
                    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
                    if (Float.compare(this.duration, tileDataOther.duration) == 0) {
                        if (this.column == tileDataOther.column) {
                            // areEqual also counts two null lists as equal.
                            if (!(this.longTile == tileDataOther.longTile) || !Intrinsics.areEqual(this.soundRefIds,
                                    tileDataOther.soundRefIds)) {
                                return false;
                            }
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long showTime = this.showTime;
        // The long is folded as (int)(v ^ v >>> 32). For showTime 1, duration 0f, column 0, false
        // and an empty list, i is 29791, then 923521, and adding 1 gives 923522.
        int i = ((((((int) (showTime ^ (showTime >>> 32))) * 31) +
                Float.floatToIntBits(this.duration)) * 31) + this.column) * 31;

        int boolToInt = this.longTile ? 1 : 0;
        // Adds 1 for a long tile and 0 otherwise.
        i = (i + (boolToInt != 0 ? 1: boolToInt)) * 31;

        ArrayList<String> list = this.soundRefIds;
        i += list != null ? list.hashCode() : 0;

        return i;
    }

    @Override
    public String toString() {
        return "TileData(showTime=" + this.showTime + ", duration=" + this.duration +
                ", column=" + this.column + ", longTile=" + this.longTile + ", soundRefIds=" +
                this.soundRefIds + ")";
    }
}
