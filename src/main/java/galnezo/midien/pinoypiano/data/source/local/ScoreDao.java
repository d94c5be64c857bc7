/*
 * Declares the score operations: insert one score, count scores for a song, and fetch one as a
 * Single.
 */
package galnezo.midien.pinoypiano.data.source.local;

import galnezo.midien.pinoypiano.data.Score;

import io.reactivex.Single;

public interface ScoreDao {
    void saveScore(Score score);

    int countBySongId(long songId);

    Single<Score> getScoreBySongId(long songId);
}
