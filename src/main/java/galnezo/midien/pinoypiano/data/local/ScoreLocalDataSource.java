/*
 * Per-song score storage: hasScore and getScore look a song's score up by its id, and saveScore
 * writes one Score row.
 */
package galnezo.midien.pinoypiano.data.local;

import galnezo.midien.pinoypiano.data.Score;
import io.reactivex.Completable;
import io.reactivex.Single;

public interface ScoreLocalDataSource {
    Single<Boolean> hasScore(long songId);

    Single<Score> getScore(long songId);

    Completable saveScore(Score score);
}
