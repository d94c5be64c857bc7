package galnezo.midien.pinoypiano.engine.tile;

import java.util.ArrayList;

/**
 * A class for a melody. Just a melody.
 *
 */
public class Melody {
	private final ArrayList<Note> notes;

	/**
	 * Copies the varargs into a fresh list. A null array throws, while null elements are stored as
	 * given.
	 */
	public Melody(Note... notes) {
		this.notes = new ArrayList<>(0);
		for(Note n: notes)
			this.notes.add(n);
	}

	/**
	 * Get the notes.
	 *
	 * @return the notes
	 */
	public final ArrayList<Note> getNotes() {
		// Returns the live list, so changes made by callers alter this melody.
		return notes;
	}

	/**
	 * Add a new note to the sequence.
	 *
	 * @param musicalSymbol the note to add.
	 */
	public final void addNote(Note musicalSymbol) {
		notes.add(musicalSymbol);
	}
}
