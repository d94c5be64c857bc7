/*
 * Second step of the scoring chain: it takes the Boolean from hasScore and returns a Single of
 * Score for BestScoreUpdater.
 */
package galnezo.midien.pinoypiano.bandroom;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import galnezo.midien.pinoypiano.data.Score;

// Loads the stored best score, or wraps the current score when none is stored yet.
final class BestScoreMapper<T, R> implements Function {
    final BandRoomPresenterImpl presenter;
    final int songId;

    BestScoreMapper(BandRoomPresenterImpl presenter, int songId) {
        this.presenter = presenter;
        this.songId = songId;
    }

    @Override
    public Object apply(Object o) {
        // Casts the raw input to Boolean, so input of any other type throws ClassCastException.
        return mapBestScore((Boolean) o);
    }

    public final Single<Score> mapBestScore(Boolean hasBestScore) {
        Intrinsics.checkParameterIsNotNull(hasBestScore, "hasBestScore");
        // The fallback Score carries the presenter's current score and this song id; the values 0,
        // 1 and null are passed as they stand.
        return hasBestScore ? this.presenter.getScoreRepository().getScore(this.songId) : Single.just(new Score(0, BandRoomPresenterImpl.scoreOf(this.presenter), this.songId, 1, null));
    }
}
