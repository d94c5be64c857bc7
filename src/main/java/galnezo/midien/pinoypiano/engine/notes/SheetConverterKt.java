/*
 * Converts a sheet of tile-package chords into a notes-package Melody. applySheet copies the
 * sheet's beats, dirty flag, repeat flag, label, tempo and volume onto the receiver, empties both
 * chord lists, and calls flush so the sheet fills its chord list. It then rebuilds each chord as a
 * Chord of notes-package notes. Each pitch maps to the Tone of the same name, and EMPTY becomes a
 * Rest.
 */
package galnezo.midien.pinoypiano.engine.notes;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import galnezo.midien.pinoypiano.engine.midi.SheetBase;
import galnezo.midien.pinoypiano.engine.tile.Chord;

public abstract class SheetConverterKt {

    /**
     * Replaces the receiver's chords entirely, one Chord per source melody, keeping the order of
     * chords and of the notes in each.
     */
    public static final void applySheet(Melody receiver, SheetBase sheet) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(sheet, "sheet");
        // Settings are copied before the chords, and none of them changes how the notes are
        // converted below.
        receiver.setBeats(sheet.getBeats());
        receiver.setDirty(sheet.isDirty());
        receiver.setRepeat(sheet.isRepeat());
        receiver.setLabel(sheet.getLabel());
        receiver.setTempo(sheet.getTempo());
        receiver.setVolume(sheet.getVolume());
        // Clearing has to come before flush, since clearing afterwards would erase the chords
        // flush has just filled in. For a ChordSheet, flush also empties its pending list, so
        // calling applySheet twice on the same sheet with no new chords leaves the receiver with
        // zero chords.
        sheet.getChords().clear();
        // The receiver's chords are removed before any are added, so the result never mixes with
        // an earlier conversion.
        receiver.getChords().clear();
        sheet.flush();
        // Walks the list flush has just filled; for a ChordSheet these are the chords passed to
        // addChord, plus any notes addNote attached.
        for (galnezo.midien.pinoypiano.engine.tile.Melody melody : sheet.getChords()) {
            // A new tile-package Chord for each source melody; the source melody object is not
            // reused.
            Chord chord = new Chord();
            // A melody of [C4, EMPTY] becomes a Chord holding a Note for Tone.C4 followed by a
            // Rest.
            for (galnezo.midien.pinoypiano.engine.tile.Note note : melody.getNotes()) {
                galnezo.midien.pinoypiano.engine.tile.Note tempNote;
                Tone tone;
                // A null pitch throws NullPointerException here, as Java does for a switch on a
                // null enum reference.
                switch (note.getPitch()) {
                    // Octave 1, C1 through B1 in semitone steps with sharps, each mapped to the
                    // Tone of the same name.
                    case C1:
                        tone = Tone.C1;
                        break;

                    case Csharp1:
                        tone = Tone.Csharp1;
                        break;

                    case D1:
                        tone = Tone.D1;
                        break;

                    case Dsharp1:
                        tone = Tone.Dsharp1;
                        break;

                    case E1:
                        tone = Tone.E1;
                        break;

                    case F1:
                        tone = Tone.F1;
                        break;

                    case Fsharp1:
                        tone = Tone.Fsharp1;
                        break;

                    case G1:
                        tone = Tone.G1;
                        break;

                    case Gsharp1:
                        tone = Tone.Gsharp1;
                        break;

                    case A1:
                        tone = Tone.A1;
                        break;

                    case Asharp1:
                        tone = Tone.Asharp1;
                        break;

                    case B1:
                        tone = Tone.B1;
                        break;

                    // Octave 2 follows the same one-to-one naming as octave 1.
                    case C2:
                        tone = Tone.C2;
                        break;

                    case Csharp2:
                        tone = Tone.Csharp2;
                        break;

                    case D2:
                        tone = Tone.D2;
                        break;

                    case Dsharp2:
                        tone = Tone.Dsharp2;
                        break;

                    case E2:
                        tone = Tone.E2;
                        break;

                    case F2:
                        tone = Tone.F2;
                        break;

                    case Fsharp2:
                        tone = Tone.Fsharp2;
                        break;

                    case G2:
                        tone = Tone.G2;
                        break;

                    case Gsharp2:
                        tone = Tone.Gsharp2;
                        break;

                    case A2:
                        tone = Tone.A2;
                        break;

                    case Asharp2:
                        tone = Tone.Asharp2;
                        break;

                    case B2:
                        tone = Tone.B2;
                        break;

                    // Octave 3: twelve pitches from C3 to B3, mapped by the same name.
                    case C3:
                        tone = Tone.C3;
                        break;

                    case Csharp3:
                        tone = Tone.Csharp3;
                        break;

                    case D3:
                        tone = Tone.D3;
                        break;

                    case Dsharp3:
                        tone = Tone.Dsharp3;
                        break;

                    case E3:
                        tone = Tone.E3;
                        break;

                    case F3:
                        tone = Tone.F3;
                        break;

                    case Fsharp3:
                        tone = Tone.Fsharp3;
                        break;

                    case G3:
                        tone = Tone.G3;
                        break;

                    case Gsharp3:
                        tone = Tone.Gsharp3;
                        break;

                    case A3:
                        tone = Tone.A3;
                        break;

                    case Asharp3:
                        tone = Tone.Asharp3;
                        break;

                    case B3:
                        tone = Tone.B3;
                        break;

                    // Octave 4, C4 to B4, again mapped by identical name.
                    case C4:
                        tone = Tone.C4;
                        break;

                    case Csharp4:
                        tone = Tone.Csharp4;
                        break;

                    case D4:
                        tone = Tone.D4;
                        break;

                    case Dsharp4:
                        tone = Tone.Dsharp4;
                        break;

                    case E4:
                        tone = Tone.E4;
                        break;

                    case F4:
                        tone = Tone.F4;
                        break;

                    case Fsharp4:
                        tone = Tone.Fsharp4;
                        break;

                    case G4:
                        tone = Tone.G4;
                        break;

                    case Gsharp4:
                        tone = Tone.Gsharp4;
                        break;

                    case A4:
                        tone = Tone.A4;
                        break;

                    case Asharp4:
                        tone = Tone.Asharp4;
                        break;

                    case B4:
                        tone = Tone.B4;
                        break;

                    // Octave 5, C5 to B5; only the enum type changes in the conversion.
                    case C5:
                        tone = Tone.C5;
                        break;

                    case Csharp5:
                        tone = Tone.Csharp5;
                        break;

                    case D5:
                        tone = Tone.D5;
                        break;

                    case Dsharp5:
                        tone = Tone.Dsharp5;
                        break;

                    case E5:
                        tone = Tone.E5;
                        break;

                    case F5:
                        tone = Tone.F5;
                        break;

                    case Fsharp5:
                        tone = Tone.Fsharp5;
                        break;

                    case G5:
                        tone = Tone.G5;
                        break;

                    case Gsharp5:
                        tone = Tone.Gsharp5;
                        break;

                    case A5:
                        tone = Tone.A5;
                        break;

                    case Asharp5:
                        tone = Tone.Asharp5;
                        break;

                    case B5:
                        tone = Tone.B5;
                        break;

                    // Octave 6, C6 to B6, in the same pattern.
                    case C6:
                        tone = Tone.C6;
                        break;

                    case Csharp6:
                        tone = Tone.Csharp6;
                        break;

                    case D6:
                        tone = Tone.D6;
                        break;

                    case Dsharp6:
                        tone = Tone.Dsharp6;
                        break;

                    case E6:
                        tone = Tone.E6;
                        break;

                    case F6:
                        tone = Tone.F6;
                        break;

                    case Fsharp6:
                        tone = Tone.Fsharp6;
                        break;

                    case G6:
                        tone = Tone.G6;
                        break;

                    case Gsharp6:
                        tone = Tone.Gsharp6;
                        break;

                    case A6:
                        tone = Tone.A6;
                        break;

                    case Asharp6:
                        tone = Tone.Asharp6;
                        break;

                    case B6:
                        tone = Tone.B6;
                        break;

                    // Octave 7 ends the range at B7, giving 84 pitched cases in all.
                    case C7:
                        tone = Tone.C7;
                        break;

                    case Csharp7:
                        tone = Tone.Csharp7;
                        break;

                    case D7:
                        tone = Tone.D7;
                        break;

                    case Dsharp7:
                        tone = Tone.Dsharp7;
                        break;

                    case E7:
                        tone = Tone.E7;
                        break;

                    case F7:
                        tone = Tone.F7;
                        break;

                    case Fsharp7:
                        tone = Tone.Fsharp7;
                        break;

                    case G7:
                        tone = Tone.G7;
                        break;

                    case Gsharp7:
                        tone = Tone.Gsharp7;
                        break;

                    case A7:
                        tone = Tone.A7;
                        break;

                    case Asharp7:
                        tone = Tone.Asharp7;
                        break;

                    case B7:
                        tone = Tone.B7;
                        break;

                    // EMPTY marks a rest rather than a pitch, and the code after the switch turns
                    // it into a Rest.
                    case EMPTY:
                        tone = Tone.EMPTY;
                        break;

                    // Reached only by a pitch constant with no case above; the conversion then
                    // stops with NoWhenBranchMatchedException and the receiver keeps only the
                    // chords added so far.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // A Rest keeps only the length and start time; the source note's volume, index and
                // tied flag are dropped.
                if (tone == Tone.EMPTY) {
                    tempNote = new Rest(note.getLength());
                    // The start time is copied so the rest lines up in time with the source.
                    tempNote.setStartTime(note.getStartTime());
                    chord.addNote(tempNote);
                } else {
                    // Pitched notes carry over length, volume, index and tied flag; the start time
                    // is set afterwards because it is not a constructor argument here.
                    tempNote = new Note(tone, note.getLength(), note.getVolume(), note.getIndex(), note.isTied());
                    tempNote.setStartTime(note.getStartTime());
                    chord.addNote(tempNote);
                }
            }
            // The chord is added even when its melody had no notes, so an empty source chord stays
            // an empty Chord.
            receiver.addChord(chord);
        }
    }
}
