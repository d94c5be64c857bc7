/*
 * Appends chords to the collection that SheetBase's getChords returns; addChord passes on add's
 * result, and flush does nothing.
 */
package galnezo.midien.pinoypiano.engine.notes;

import galnezo.midien.pinoypiano.engine.midi.SheetBase;
import galnezo.midien.pinoypiano.engine.tile.Chord;

public class Melody extends SheetBase {
    /**
     * Adds a chord to this melody's chords.
     */
    public final boolean addChord(Chord chord) {
        return getChords().add(chord);
    }

    @Override
    public void flush() {

    }
}
