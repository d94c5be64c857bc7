/*
 * Third step of the scoring chain. It compares the Score from BestScoreMapper with the presenter's
 * current score, records the best score on the presenter and returns the Completable that the
 * chain waits on before ResetViewAction runs.
 */
package galnezo.midien.pinoypiano.bandroom;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import galnezo.midien.pinoypiano.data.Score;

final class BestScoreUpdater<T, R> implements Function<Score, CompletableSource> {
    final BandRoomPresenterImpl presenter;

    BestScoreUpdater(BandRoomPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Ties also save, so a fresh fallback entry gets stored. The best score ends as the higher of
     * the stored and current score.
     */
    @Override
    public final CompletableSource apply(Score cachedBestScore) {
        Intrinsics.checkParameterIsNotNull(cachedBestScore, "cachedBestScore");
        Completable completable;
        // E.g. stored 12 and current 15 sets the entry and best score to 15 and saves it; stored
        // 20 and current 15 keeps a best of 20 and completes at once with no write.
        if (cachedBestScore.getScore() <= BandRoomPresenterImpl.scoreOf(this.presenter)) {
            cachedBestScore.setScore(BandRoomPresenterImpl.scoreOf(this.presenter));
            this.presenter.setBestScore(cachedBestScore.getScore());
            completable = this.presenter.getScoreRepository().saveScore(cachedBestScore);
        } else {
            this.presenter.setBestScore(cachedBestScore.getScore());
            completable = Completable.complete();
        }

        return completable;
    }
}
