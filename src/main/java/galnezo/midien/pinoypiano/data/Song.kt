/*
 * Holds one song's catalog data and playback settings, and derives the beat length in milliseconds
 * from its tempo in beats per minute.
 */
package galnezo.midien.pinoypiano.data

import java.math.RoundingMode

data class Song(
        var sid: Int = 0,
        var name: String = "",
        var artist: String = "",
        var details: String = "",
        var rating: Int = 0,
        var midiDataUrl: String = "",
        var backingTrackUrl: String = "",
        var tempo: Int = 120,
        var countdown: Int = 0
) {

    private val beatPerSecond: Float
        get() = (tempo / 60f).toBigDecimal()
                .setScale(TIME_PRECISION, RoundingMode.FLOOR)
                .toFloat()

    /**
     * Both steps floor to two decimals: tempo 100 gives 1.66 beats per second, and 1000 / 1.66 =
     * 602.40, so 602 ms; tempo 120 gives exactly 500 ms.
     */
    val millisPerBeat: Long
        get() = (BASE_MILLISECOND_PER_BEAT / beatPerSecond).toBigDecimal()
                .setScale(TIME_PRECISION, RoundingMode.FLOOR)
                .toLong()

    companion object {
        private const val BASE_MILLISECOND_PER_BEAT = 1000L
        private const val TIME_PRECISION = 2
    }

}
