/*
 * An immutable note whose pitch, length, volume, index and tie flag are all fixed in the
 * constructor; only the start time inherited from Note can change afterwards.
 */
package galnezo.midien.pinoypiano.engine.tile;

import galnezo.midien.pinoypiano.engine.tile.type.NoteDuration;
import galnezo.midien.pinoypiano.engine.tile.type.PitchName;

public final class TimedNote extends Note {
    private final PitchName pitch;
    private final NoteDuration length;
    private final float volume;
    private final int index;
    private final boolean tied;

    /**
     * Stores the arguments unchecked, so a null pitch or length is kept and returned as is.
     */
    public TimedNote(PitchName pitch, NoteDuration length, float volume, int index, boolean tied) {
        super();
        this.pitch = pitch;
        this.length = length;
        this.volume = volume;
        this.index = index;
        this.tied = tied;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public NoteDuration getLength() {
        return length;
    }

    @Override
    public PitchName getPitch() {
        return pitch;
    }

    @Override
    public boolean isTied() {
        return tied;
    }

    @Override
    public int getSoundId() {
        // -1 is not any NoteResources value, since all of those are positive, unlike the ids the
        // SoundProvider classes return.
        return -1;
    }
}
