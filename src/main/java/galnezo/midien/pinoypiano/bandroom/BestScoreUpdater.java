package galnezo.midien.pinoypiano.bandroom;

import app.jvm.internal.k;
import galnezo.midien.pinoypiano.data.Score;

final class BestScoreUpdater<T, R> implements d.a.v.d_2<Score, d.a.e_2> {
    final BandRoomPresenterImpl presenter;

    BestScoreUpdater(BandRoomPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Ties also save, so a fresh fallback entry gets stored. Streak ends as the higher of the
     * stored and current score.
     */
    @Override
    public final d.a.e_2 a(Score cachedBestScore) {
        k.b(cachedBestScore, "cachedBestScore");
        d.a.a_2 completable;
        if (cachedBestScore.getScore() <= BandRoomPresenterImpl.scoreOf(this.presenter)) {
            cachedBestScore.setScore(BandRoomPresenterImpl.scoreOf(this.presenter));
            this.presenter.setStreak(cachedBestScore.getScore());
            completable = this.presenter.getScoreRepository().saveScore(cachedBestScore);
        } else {
            this.presenter.setStreak(cachedBestScore.getScore());
            completable = d.a.a_2.b();
        }

        return completable;
    }
}
