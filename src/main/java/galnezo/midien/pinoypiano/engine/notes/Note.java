package galnezo.midien.pinoypiano.engine.notes;

import galnezo.midien.pinoypiano.engine.tile.BaseNote;
import galnezo.midien.pinoypiano.engine.tile.type.NoteDuration;
import galnezo.midien.pinoypiano.engine.tile.type.PitchName;

/**
 * A pitched note with a duration, volume, tick count and tie flag.
 */
public final class Note extends BaseNote {
    /**
     * Stores the pitch representation of this note
     */
    private final Tone pitch;

    /**
     * Represents the duration to which this note
     * can be held.
     */
    private final NoteDuration duration;

    /**
     * Playback volume of this note.
     */
    private final float volume;

    /**
     * Tick count of this note.
     */
    private final int ticks;

    /**
     * Whether this note is tied.
     */
    private final boolean tied;

    /**
     * Values are stored as given, with no range or null checks.
     */
    public Note(Tone tone, NoteDuration length, float volume, int ticks, boolean tied) {
        this.pitch = tone;
        this.duration = length;
        this.volume = volume;
        this.ticks = ticks;
        this.tied = tied;
    }

    @Override
    public int getResId() {
        return pitch.getSoundId();
    }

    @Override
    public int getTicks() {
        return ticks;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public NoteDuration getDuration() {
        return duration;
    }

    @Override
    public PitchName getPitchName() {
        // Requires PitchName to declare a constant with the exact name of every Tone, EMPTY
        // included. Otherwise valueOf throws IllegalArgumentException, and a null pitch throws
        // NullPointerException.
        return PitchName.valueOf(pitch.name());
    }
    @Override
    public boolean isTied() {
        return tied;
    }
}
