/*
 * Defers one score insert until call(), which runs saveScore() and then returns Unit.INSTANCE as
 * its result.
 */
package galnezo.midien.pinoypiano.data.source.local;

import java.util.concurrent.Callable;

import galnezo.midien.pinoypiano.data.Score;

import kotlin.Unit;

final class SaveScoreCallable<V> implements Callable<Object> {
    final Score score;
    final ScoreRepositoryImpl repository;

    @Override
    public Object call() {
            // Any exception from the insert leaves call() before Unit.INSTANCE is returned.
            saveScore();
            return Unit.INSTANCE;
            }

    public final void saveScore() {
        // The DAO is read when this runs, so an uninjected repository fails at call time, not when
        // the callable is built.
        repository.getScoreDao().saveScore(score);
    }

    SaveScoreCallable(ScoreRepositoryImpl repository, Score score) {
        this.repository = repository;
        this.score = score;
    }
}
