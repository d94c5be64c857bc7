package galnezo.midien.pinoypiano.engine.tile.type;

import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Represents a pre-defined note duration.
 *
 */
public enum NoteDuration {
	/**
	 * Declared from longest to shortest, and nearestDuration relies on this order to break ties
	 * toward the longer duration.
	 */
	WHOLE(4f),
	DOTTED_HALF(3f),
	HALF(2f),
	DOTTED_QUARTER(1.5f),
	QUARTER(1f),
	DOTTED_EIGHTH(.75f),
	EIGHTH(.5f),
	DOTTED_SIXTEENTH(.375f),
	SIXTEENTH(.25f),
	DOTTED_THIRTY_SECOND(.1875f),
	THIRTY_SECOND(.125f);

	private final float beats;

	NoteDuration(float beats) {
		this.beats = beats;
	}

	/**
	 * Get the duration in beats.
	 *
	 * @return the number of beats
	 */
	public final float getBeats() {
		return beats;
	}

	private static final Map<Float, NoteDuration> byValue;

	// Maps each duration's beat count to the duration
	static {
		NoteDuration[] durations = values();
		// A floor of 16 keeps the 11 entries under the default 0.75 load factor, so the map never
		// resizes.
		int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(durations.length), 16);
		Map<Float, NoteDuration> map = new LinkedHashMap<>(capacity);
		for (NoteDuration duration : durations) {
			// Every beat value is distinct; a repeated value would let the later constant replace
			// the earlier one.
			map.put(duration.beats, duration);
		}
		byValue = map;
	}

	/**
	 * Returns the live map as a raw type, so callers must cast values, as findByBeats does.
	 */
	public static final Map getByValue() {
		return byValue;
	}

	public static final NoteLookup LOOKUP = new NoteLookup(null);
}
