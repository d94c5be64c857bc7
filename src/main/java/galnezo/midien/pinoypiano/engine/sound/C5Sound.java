package galnezo.midien.pinoypiano.engine.sound;

import galnezo.midien.pinoypiano.engine.NoteResources;

/**
 * The C note on the fifth octave
 *
 */
public final class C5Sound implements SoundProvider {

	@Override
	public int getSoundId() {
		// Fixed ID for every instance, since the class holds no state.
		return NoteResources.c5w;
	}
}
