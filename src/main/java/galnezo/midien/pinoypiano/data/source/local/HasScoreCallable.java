/*
 * Wraps one song's score check as a Callable whose call() returns the boxed result of hasScore().
 */
package galnezo.midien.pinoypiano.data.source.local;

import java.util.concurrent.Callable;

final class HasScoreCallable<V> implements Callable {
    final long songId;
    final ScoreRepositoryImpl repository;

    @Override
    public Object call() {
        return hasScore();
    }

    public final boolean hasScore() {
        // A count of 0 gives false, and any positive count gives true; the DAO is fetched on each
        // run.
        return repository.getScoreDao().countBySongId(songId) > 0;
    }

    HasScoreCallable(ScoreRepositoryImpl repository, long songId) {
        this.repository = repository;
        this.songId = songId;
    }
}
