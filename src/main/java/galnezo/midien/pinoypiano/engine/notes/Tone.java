/*
 * Lists twelve pitch classes across octaves 1 to 7, 84 constants in all, each bound to a
 * NoteResources id, plus one EMPTY constant. Note holds a single Tone, returns its getSoundId
 * value from getResId, and derives its PitchName from the constant's name.
 */
package galnezo.midien.pinoypiano.engine.notes;

import galnezo.midien.pinoypiano.engine.NoteResources;
import galnezo.midien.pinoypiano.engine.tile.Playable;

/**
 * Each constant carries a NoteResources id, which getSoundId returns unchanged. Constant names must
 * match PitchName names, because Note converts between them by name.
 */
public enum Tone implements Playable {
    /**
     * Constants are grouped by letter rather than by ascending pitch, so ordinal() and declaration
     * order do not follow pitch; for example, B1 comes right after Asharp7 and C1 right after B7.
     */
    A1(NoteResources.a1w),
    A2(NoteResources.a2w),
    A3(NoteResources.a3w),
    A4(NoteResources.a4w),
    A5(NoteResources.a5w),
    A6(NoteResources.a6w),
    A7(NoteResources.a7w),

    /**
     * Sharps are spelled with the word sharp because # cannot appear in a Java identifier; no flat
     * constants exist, so a flat must be written as its sharp equivalent.
     */
    Asharp1(NoteResources.asharp1w),
    Asharp2(NoteResources.asharp2w),
    Asharp3(NoteResources.asharp3w),
    Asharp4(NoteResources.asharp4w),
    Asharp5(NoteResources.asharp5w),
    Asharp6(NoteResources.asharp6w),
    Asharp7(NoteResources.asharp7w),

    B1(NoteResources.b1w),
    B2(NoteResources.b2w),
    B3(NoteResources.b3w),
    B4(NoteResources.b4w),
    B5(NoteResources.b5w),
    B6(NoteResources.b6w),
    B7(NoteResources.b7w),

    C1(NoteResources.c1w),
    C2(NoteResources.c2w),
    C3(NoteResources.c3w),
    C4(NoteResources.c4w),
    C5(NoteResources.c5w),
    C6(NoteResources.c6w),
    C7(NoteResources.c7w),

    Csharp1(NoteResources.csharp1w),
    Csharp2(NoteResources.csharp2w),
    Csharp3(NoteResources.csharp3w),
    Csharp4(NoteResources.csharp4w),
    Csharp5(NoteResources.csharp5w),
    Csharp6(NoteResources.csharp6w),
    Csharp7(NoteResources.csharp7w),

    D1(NoteResources.d1w),
    D2(NoteResources.d2w),
    D3(NoteResources.d3w),
    D4(NoteResources.d4w),
    D5(NoteResources.d5w),
    D6(NoteResources.d6w),
    D7(NoteResources.d7w),

    Dsharp1(NoteResources.dsharp1w),
    Dsharp2(NoteResources.dsharp2w),
    Dsharp3(NoteResources.dsharp3w),
    Dsharp4(NoteResources.dsharp4w),
    Dsharp5(NoteResources.dsharp5w),
    Dsharp6(NoteResources.dsharp6w),
    Dsharp7(NoteResources.dsharp7w),

    E1(NoteResources.e1w),
    E2(NoteResources.e2w),
    E3(NoteResources.e3w),
    E4(NoteResources.e4w),
    E5(NoteResources.e5w),
    E6(NoteResources.e6w),
    E7(NoteResources.e7w),

    F1(NoteResources.f1w),
    F2(NoteResources.f2w),
    F3(NoteResources.f3w),
    F4(NoteResources.f4w),
    F5(NoteResources.f5w),
    F6(NoteResources.f6w),
    F7(NoteResources.f7w),

    Fsharp1(NoteResources.fsharp1w),
    Fsharp2(NoteResources.fsharp2w),
    Fsharp3(NoteResources.fsharp3w),
    Fsharp4(NoteResources.fsharp4w),
    Fsharp5(NoteResources.fsharp5w),
    Fsharp6(NoteResources.fsharp6w),
    Fsharp7(NoteResources.fsharp7w),

    G1(NoteResources.g1w),
    G2(NoteResources.g2w),
    G3(NoteResources.g3w),
    G4(NoteResources.g4w),
    G5(NoteResources.g5w),
    G6(NoteResources.g6w),
    G7(NoteResources.g7w),

    Gsharp1(NoteResources.gsharp1w),
    Gsharp2(NoteResources.gsharp2w),
    Gsharp3(NoteResources.gsharp3w),
    Gsharp4(NoteResources.gsharp4w),
    Gsharp5(NoteResources.gsharp5w),
    Gsharp6(NoteResources.gsharp6w),
    Gsharp7(NoteResources.gsharp7w),

    /**
     * EMPTY carries id 0, the same value Rest.getResId returns, and its name lets Note map it to
     * PitchName.EMPTY.
     */
    EMPTY(0);

    /**
     * Set once per constant by the constructor, which runs a single time for each constant when
     * the enum class is initialized.
     */
    private final int soundId;

    Tone(int soundId) {
        this.soundId = soundId;
    }

    @Override
    public int getSoundId() {
        return soundId;
    }

}
