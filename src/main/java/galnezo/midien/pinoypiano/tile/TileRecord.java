/*
 * Value holder for one tile's state: its id, column, down time and flags for clicked, long tile
 * and an event dispatched earlier. equals and hashCode cover all six fields, so records with equal
 * values count as equal. setClicked is the only mutator, and calling it changes both equality and
 * hash, so a record should not be changed while it sits in a hashed collection.
 */
package galnezo.midien.pinoypiano.tile;

public final class TileRecord {
    private int tileId;
    private boolean eventDispatchedEarlier;
    private int column;
    private long downTime;
    private boolean clicked;
    private boolean isLongTile;

    public final int getTileId() {
        return this.tileId;
    }

    public final boolean isLongTile() {
        return this.isLongTile;
    }

    public final void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    @Override
    public boolean equals(Object other) {
        // Same reference short-circuits to true; otherwise a non-TileRecord or any differing field
        // gives false.
        if (this != other) {
            if (other instanceof TileRecord) {
                TileRecord record = (TileRecord) other;
                if (this.tileId == record.tileId
                        && this.eventDispatchedEarlier == record.eventDispatchedEarlier
                        && this.column == record.column
                        && this.downTime == record.downTime
                        && this.clicked == record.clicked
                        && this.isLongTile == record.isLongTile) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Booleans count as 1 or 0 in a 31-multiplier chain; for example, tileId 2 with
        // eventDispatchedEarlier true gives 2*31+1 = 63 before the column step.
        int result = this.tileId * 31 + (this.eventDispatchedEarlier ? 1 : 0);
        result = result * 31 + this.column;
        // Folds the 64-bit downTime into an int by XORing its high half into its low half, as
        // Long.hashCode does.
        result = result * 31 + (int) (this.downTime ^ this.downTime >>> 32);
        result = result * 31 + (this.clicked ? 1 : 0);
        result = result * 31 + (this.isLongTile ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TileRecord(tileId=" + this.tileId + ", eventDispatchedEarlier=" + this.eventDispatchedEarlier + ", column=" + this.column + ", downTime=" + this.downTime + ", clicked=" + this.clicked + ", isLongTile=" + this.isLongTile + ")";
    }

    public TileRecord(int tileId, boolean eventDispatchedEarlier, int column, long downTime, boolean clicked, boolean isLongTile) {
        this.tileId = tileId;
        this.eventDispatchedEarlier = eventDispatchedEarlier;
        this.column = column;
        this.downTime = downTime;
        this.clicked = clicked;
        this.isLongTile = isLongTile;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with its default.
    public TileRecord(int tileId, boolean eventDispatchedEarlier, int column, long downTime, boolean clicked, boolean isLongTile, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) sets tileId and column to -1 and keeps the other four
        // arguments, while mask 63 yields TileRecord(-1, false, -1, 0, false, false).
        this((mask & 1) != 0 ? -1 : tileId,
                (mask & 2) != 0 ? false : eventDispatchedEarlier,
                (mask & 4) != 0 ? -1 : column,
                (mask & 8) != 0 ? 0L : downTime,
                (mask & 16) != 0 ? false : clicked,
                (mask & 32) != 0 ? false : isLongTile);
    }
}
