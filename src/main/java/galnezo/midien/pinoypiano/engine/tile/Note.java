/*
 * Base type for a note in a melody: subclasses supply pitch, length, volume, index and tie flag,
 * while this class holds the start time behind final accessors.
 */
package galnezo.midien.pinoypiano.engine.tile;

import galnezo.midien.pinoypiano.engine.tile.type.NoteDuration;
import galnezo.midien.pinoypiano.engine.tile.type.PitchName;

public abstract class Note implements Playable {
    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final long getStartTime() {
        return startTime;
    }

    /**
     * Stays 0 until setStartTime is called.
     */
    private long startTime;

    public abstract int getIndex();
    public abstract float getVolume();
    public abstract NoteDuration getLength();
    public abstract PitchName getPitch();
    public abstract boolean isTied();
}
