/*
 * Gives a rest only a duration; every sound-related getter returns a fixed neutral value: EMPTY
 * pitch, zero ticks, volume and resource id, and never tied.
 */
package galnezo.midien.pinoypiano.engine.notes;

import galnezo.midien.pinoypiano.engine.tile.BaseNote;
import galnezo.midien.pinoypiano.engine.tile.type.NoteDuration;
import galnezo.midien.pinoypiano.engine.tile.type.PitchName;

/**
 * Rest represents a note implementation that is simply a break
 * or pause in-place of other notes.
 */
public final class Rest extends BaseNote {
    private final NoteDuration duration;

    public Rest(NoteDuration length) {
        this.duration = length;
    }

    @Override
    public NoteDuration getDuration() {
        return duration;
    }

    @Override
    public PitchName getPitchName() {
        return PitchName.EMPTY;
    }

    @Override
    public int getTicks() {
        return 0;
    }

    @Override
    public float getVolume() {
        return 0;
    }

    @Override
    public int getResId() {
        // This 0 matches the sound id of Tone.EMPTY, so a rest and an EMPTY-toned note report the
        // same resource id.
        return 0;
    }

    @Override
    public boolean isTied() {
        return false;
    }
}
