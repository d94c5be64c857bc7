package galnezo.midien.pinoypiano.engine.sound;

import galnezo.midien.pinoypiano.engine.NoteResources;

/**
 * The G note on the sixth octave
 *
 */
public final class G6Sound implements SoundProvider {
	@Override
	public int getSoundId() {
		// Always the same ID, read when called rather than copied in at compile time.
		return NoteResources.g6w;
	}
}
