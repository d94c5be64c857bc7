package galnezo.midien.pinoypiano.engine.tile;

/**
 * The notes that sound at one start time.
 */
public class Chord extends Melody {
	public Chord(Note... notes) {
		super(notes);
	}
}
