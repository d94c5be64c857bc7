/*
 * Holds a sheet's playback settings and a chord list that subclasses fill through flush. The
 * defaults are tempo 120, volume 120, one beat, repeat on and an empty label. Turning repeat off
 * through setRepeat replaces a non-empty chord list with the contents of savedChords.
 */
package galnezo.midien.pinoypiano.engine.midi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.List;

import galnezo.midien.pinoypiano.engine.tile.Melody;
import galnezo.midien.pinoypiano.engine.tile.Note;

public abstract class SheetBase {

    /**
     * Live list: getChords returns it, and ChordSheet.flush and SheetConverterKt.applySheet change
     * it in place.
     */
    private final ArrayList<Melody> chords;
    /**
     * Source list that restoreChords copies from when repeat is turned off.
     */
    private final ArrayList<Melody> savedChords;
    private String label;
    private int beats;
    private int volume;
    private boolean dirty;
    private boolean repeat;
    private int tempo;

    static {
        new ConstructorMarker(null);
    }


    public abstract void flush();

    /**
     * Does nothing when chords is empty or repeat is on; otherwise the current chords are thrown
     * away, not merged with the saved ones.
     */
    private final void restoreChords() {
        List<Melody> chords = this.chords;
        if (chords.isEmpty()) {
            return;
        }
        if (!this.repeat) {
            this.chords.clear();
            this.chords.addAll(savedChords);
        }
    }

    public final void setLabel(String label) {
        Intrinsics.checkParameterIsNotNull(label, "<set-?>");
        this.label = label;
    }

    public final void setVolume(int volume) {
        this.volume = volume;
    }

    public final void setTempo(int tempo) {
        this.tempo = tempo;
    }

    public final ArrayList<Melody> getChords() {
        return this.chords;
    }

    public final int getBeats() {
        return this.beats;
    }

    public final int getVolume() {
        return this.volume;
    }

    public final int getTempo() {
        return this.tempo;
    }

    @Override
    public String toString() {
        String value = "";
        value = value + "tempo: " + this.tempo + ", ";
        for (Melody melody : this.chords) {
            value += "[";
            for (Note note : melody.getNotes()) {
                value += "note: " + note.getPitch().name();
                value += ", ";
                value += "measure: " + note.getLength().name();
                value += ", ";
                value += "timeInMillis: " + note.getStartTime();
            }
            value += "], ";
        }

        return value;
    }

    public final void setBeats(int beats) {
        this.beats = beats;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isRepeat() {
        return this.repeat;
    }

    public final boolean isDirty() {
        return this.dirty;
    }


    /**
     * Sets the defaults that applySheet later copies to the receiver when a sheet leaves them
     * unchanged.
     */
    public SheetBase() {
        new Regex("_([0-9][0-9][0-9]|[0-9][0-9]).raw");
        this.tempo = 120;
        this.volume = 120;
        this.chords = new ArrayList<>(0);
        this.savedChords = new ArrayList<>(0);
        this.label = "";
        this.beats = 1;
        this.repeat = true;
    }

    /**
     * restoreChords reads the new value, so each call with false may swap the list, while true
     * leaves it alone.
     */
    public final void setRepeat(boolean value) {
        this.repeat = value;
        this.restoreChords();
    }


    public final void setDirty(boolean value) {
        this.dirty = value;
    }
}
