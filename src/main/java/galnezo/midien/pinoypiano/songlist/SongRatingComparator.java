/*
 * Orders songs by ascending rating; items are cast to Song, so any other type fails with
 * ClassCastException.
 */
package galnezo.midien.pinoypiano.songlist;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import galnezo.midien.pinoypiano.data.Song;

public final class SongRatingComparator<T> implements Comparator<T> {

  @Override
  public final int compare(T a, T b) {
    // compareValues puts a null rating before any non-null rating.
    return ComparisonsKt.compareValues(((Song) a).getRating(), ((Song) b).getRating());
  }
}
