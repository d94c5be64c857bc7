/*
 * Splits the sequence's input into the ranges between matches, yielding one IntRange per gap and a
 * final range from the last match to the end of the input. hasNext and next share nextState: -1
 * means not computed, 1 means a range is ready and 0 means done. calcNext runs at most once per
 * returned element. A positive limit caps the number of ranges returned.
 */
package app.text

public class MatchRangeIterator internal constructor(sequence: RegexMatcherSequence): Iterator<IntRange> {
    private var current: IntRange? = null
    private var matchesFound = 0
    private var nextState = -1
    /**
     * This is the start of the range being built, clamped into 0..input.length so that an
     * out-of-range startIndex cannot produce negative bounds.
     */
    private var resultStart: Int = sequence.startIndex.coerceIn(0, sequence.input.length)
    private val sequence: RegexMatcherSequence = sequence

    /**
     * Start index of the character after the last match
     */
    private var searchIndex = resultStart

    private fun calcNext() {
        // A negative searchIndex means the tail range has already been produced, so iteration
        // ends.
        if (searchIndex < 0) {
            nextState = 0
            current = null
            return
        }

        if (sequence.limit > 0 && ++matchesFound >= sequence.limit || searchIndex > sequence.input.length) {
            current = IntRange(resultStart, sequence.input.lastIndex)
            searchIndex = -1
        }
        else {
            val match = sequence.matcher(sequence.input, searchIndex)
            if (match == null) {
                current = IntRange(resultStart, sequence.input.lastIndex)
                searchIndex = -1
            } else {
                val (index, length) = match

                // The range ends just before the match. For example, resultStart 0 with a match at
                // 3 of length 1 gives 0..2, and the next range starts at 4.
                current = resultStart until index
                resultStart = index + length

                // Next search start is after the current match
                // Also guard against zero-length matches
                searchIndex = resultStart + (if (length == 0) 1 else 0)
            }
        }

        nextState = 1
    }

    public override fun next(): IntRange {
        if (nextState == -1)
            calcNext()

        if (nextState == 0)
            throw NoSuchElementException()

        val result = current as IntRange
        current = null
        nextState = -1
        return result
    }

    public override fun hasNext(): Boolean {
        if (nextState == -1)
            calcNext()

        return nextState == 1
    }
}
