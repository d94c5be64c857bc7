package galnezo.midien.pinoypiano.engine.tile.type;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Lookup class for note durations
 *
 */
public final class NoteLookup {
    private NoteLookup() {}

    /**
     * Find a note duration given a value in beats.
     * @param beats the value in beats
     * @return the resulting {@link NoteDuration} enum
     */
	public final NoteDuration findByBeats(float beats) {
		// Needs an exact match on the boxed Float key: 0.5f gives EIGHTH and 0.3f gives null. The
		// defined beats are exact binary fractions, so literal values match.
		return (NoteDuration) NoteDuration.getByValue().get(beats);
	}

    /**
     * Get the nearest note duration given a value in beats.
     * Useful when you have floating point note durations.
     * @param beats the value in beats
     * @return the resulting {@link NoteDuration} enum

     */
    public final NoteDuration nearestDuration(float beats) {
        NoteDuration nearest = NoteDuration.EIGHTH;
        // -1 marks that no distance has been recorded yet, since a real distance is never
        // negative.
        float distance = -1.0F;

        for (NoteDuration nd: NoteDuration.values()){
            float dist = Math.abs(beats - nd.getBeats());
                // Strict < keeps the earlier constant on a tie. For example, 0.625 is 0.125 from
                // both values, so DOTTED_EIGHTH wins over EIGHTH. NaN input returns WHOLE.
                if (distance == -1.0F || dist < distance) {
                    distance = dist;
                    nearest = nd;
                }
        }
        return nearest;
    }

    /**
     * The marker argument is ignored, so passing null is fine.
     */
    public NoteLookup(DefaultConstructorMarker marker) {
        this();
    }

}
