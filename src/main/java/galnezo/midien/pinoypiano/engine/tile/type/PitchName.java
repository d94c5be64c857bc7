/*
 * Names every pitch: twelve letter groups in octaves 1 to 7, plus EMPTY.
 */
package galnezo.midien.pinoypiano.engine.tile.type;

/**
 * All pitches as an enum.
 *
 */
public enum PitchName {
	A1, A2, A3, A4, A5, A6, A7,
	Asharp1, Asharp2, Asharp3, Asharp4, Asharp5, Asharp6, Asharp7,
	B1, B2, B3, B4, B5, B6, B7,

	/**
	 * Ordinals don't rise with pitch: A1 to B7 take 0 to 20, so C1's ordinal is 21.
	 */
	C1, C2, C3, C4, C5, C6, C7,
	Csharp1, Csharp2, Csharp3, Csharp4, Csharp5, Csharp6, Csharp7,
	D1, D2, D3, D4, D5, D6, D7,
	Dsharp1, Dsharp2, Dsharp3, Dsharp4, Dsharp5, Dsharp6, Dsharp7,

	E1, E2, E3, E4, E5, E6, E7,
	F1, F2, F3, F4, F5, F6, F7,
	Fsharp1, Fsharp2, Fsharp3, Fsharp4, Fsharp5, Fsharp6, Fsharp7,
	G1, G2, G3, G4, G5, G6, G7,
	Gsharp1, Gsharp2, Gsharp3, Gsharp4, Gsharp5, Gsharp6, Gsharp7,
	EMPTY;
}
