package galnezo.midien.pinoypiano.engine.sound;

import galnezo.midien.pinoypiano.engine.NoteResources;

/**
 * The C note on the third octave
 *
 */
public final class C3Sound implements SoundProvider {
    @Override
    public int getSoundId() {
        // Returns c3w, 2131427391, which is two above c1w.
        return NoteResources.c3w;
    }
}
