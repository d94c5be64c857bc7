package galnezo.midien.pinoypiano.bandroom;

import app.jvm.internal.k;
import galnezo.midien.pinoypiano.data.Score;

// Loads the stored best score, or wraps the current score when none is stored yet.
final class BestScoreMapper<T, R> implements d.a.v.d_2 {
    final BandRoomPresenterImpl presenter;
    final int songId;

    BestScoreMapper(BandRoomPresenterImpl presenter, int songId) {
        this.presenter = presenter;
        this.songId = songId;
    }

    @Override
    public Object a(Object o) {
        return mapBestScore((Boolean) o);
    }

    /**
     * With nothing stored the current score becomes the baseline; the updater then saves it, since
     * an equal score counts.
     */
    public final d.a.p<Score> mapBestScore(Boolean hasBestScore) {
        k.b(hasBestScore, "hasBestScore");
        return hasBestScore ? this.presenter.getScoreRepository().getScore(this.songId) : d.a.p.a(new Score(0, BandRoomPresenterImpl.scoreOf(this.presenter), this.songId, 1, null));
    }
}
