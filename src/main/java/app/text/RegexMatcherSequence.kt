package app.text

/**
 * The input, the start index, the limit and the match function that MatchRangeIterator walks;
 * matcher returns the index and length of the next match at or after a start index, or null.
 */
internal class RegexMatcherSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val matcher: (CharSequence, Int) -> Pair<Int, Int>?
)
