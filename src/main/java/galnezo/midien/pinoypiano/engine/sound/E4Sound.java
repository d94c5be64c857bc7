package galnezo.midien.pinoypiano.engine.sound;

import galnezo.midien.pinoypiano.engine.NoteResources;

/**
 * The E note on the fourth octave
 *
 */
public final class E4Sound implements SoundProvider {
    @Override
    public int getSoundId() {
        // Fixed ID; the first call runs the NoteResources static block before returning.
        return NoteResources.e4w;
    }
}
