/*
 * Wraps timed notes as a Chord, cloning the array so later edits to the caller's array don't reach
 * it.
 */
package galnezo.midien.pinoypiano.engine.notes;

import galnezo.midien.pinoypiano.engine.tile.Chord;
import galnezo.midien.pinoypiano.engine.tile.TimedNote;

public final class Phrase extends Chord {

    public Phrase(TimedNote... notes) {
        super(notes.clone());
    }
}
