/*
 * Adapts Note's generic accessors to four abstract sheet-side getters, so a subclass supplies only
 * resource id, ticks, duration and pitch name, and each Note accessor forwards to one of them
 * unchanged.
 */
package galnezo.midien.pinoypiano.engine.tile;

import galnezo.midien.pinoypiano.engine.tile.type.NoteDuration;
import galnezo.midien.pinoypiano.engine.tile.type.PitchName;

/**
 * A Note told in sheet terms: resource id, ticks, duration and pitch name.
 */
public abstract class BaseNote extends Note {
    public abstract int getResId();
    public abstract int getTicks();
    public abstract NoteDuration getDuration();
    public abstract PitchName getPitchName();

    @Override
    public int getSoundId() {
        return getResId();
    }

    /**
     * The note's index is its tick count as is, with no scaling or offset.
     */
    @Override
    public int getIndex() {
        return getTicks();
    }

    @Override
    public NoteDuration getLength() {
        return getDuration();
    }

    @Override
    public PitchName getPitch() {
        return getPitchName();
    }
}
