/*
 * Collects chords in a pending list kept apart from the base class's list, and copies them over on
 * flush. addChord appends a chord. addNote attaches a timed note to the latest chord whose first
 * note is a TimedNote, searching backward. flush replaces the base chords with the pending ones
 * and then empties the pending list, so a second flush with no new chords leaves the base list
 * empty.
 */
package galnezo.midien.pinoypiano.engine.midi;

import android.util.Log;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import galnezo.midien.pinoypiano.engine.tile.Melody;
import galnezo.midien.pinoypiano.engine.tile.Note;
import galnezo.midien.pinoypiano.engine.tile.TimedNote;

public final class ChordSheet extends SheetBase {

    private final String tag = ChordSheet.class.getSimpleName();

    /**
     * Pending chords, kept apart from the list getChords returns until flush copies them there.
     */
    private final ArrayList<Melody> chords = new ArrayList<Melody>(0);

    /**
     * Recurses toward index 0 and returns i at the first chord whose first note is timed, or -1
     * once i drops below 0.
     */
    private final int findPreviousNoteIndex(int i) {
        if (i < 0) {
            return -1;
        }
        Melody melody = this.chords.get(i);
        Note note = melody.getNotes().get(0);
        Intrinsics.checkExpressionValueIsNotNull(note, "listOfChords[lastIndex].notes[0]");
        if (!(note instanceof TimedNote))
            return this.findPreviousNoteIndex(i - 1);
        return i;
    }

    // Index of the last chord whose first note is a timed note, or -1.
    private final int findLastNoteIndex() {
        int lastIndex = CollectionsKt.getLastIndex(this.chords);
        // Throws when no chord has been added yet, since last() needs at least one element.
        Melody melody = CollectionsKt.last(this.chords);
        Note note = melody.getNotes().get(0);
        Intrinsics.checkExpressionValueIsNotNull(note, "listOfChords.last().notes[0]");
        if (!(note instanceof TimedNote)) {
            // With first notes [timed, other, other], index 2 fails, then 1 and 0 are tried, and
            // the result is 0.
            return this.findPreviousNoteIndex(lastIndex - 1);
        }
        return lastIndex;
    }

    public final boolean addChord(Melody chord) {
        Intrinsics.checkParameterIsNotNull(chord, "chord");
        return this.chords.add(chord);
    }

    @Override
    public void flush() {
        getChords().clear();
        for (Melody chord : this.chords) getChords().add(chord);
        this.chords.clear();
    }

    public final void addNote(TimedNote timedNote) {
        Intrinsics.checkParameterIsNotNull(timedNote, "note");
        int i = this.findLastNoteIndex();
        // A negative index means no chord starts with a timed note, so the note is dropped.
        if (i >= 0)
            addNoteAt(timedNote, i);

    }


    private final void addNoteAt(TimedNote timedNote, int i) {
        Melody melody = this.chords.get(i);
        melody.addNote(timedNote);
        Log.d(this.tag, "current chords and notes: " + this.chords);
    }
}
