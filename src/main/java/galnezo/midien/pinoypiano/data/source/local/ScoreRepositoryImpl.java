/*
 * Serves score reads and writes to callers as RxJava types built over an injected ScoreDao.
 * hasScore and saveScore wrap their work in callables that touch the DAO only when subscribed,
 * while getScore fetches the DAO at once and returns that DAO's Single. The scoreDao field must be
 * set, through ScoreRepositoryImpl_MembersInjector, before any of these reach the DAO.
 */
package galnezo.midien.pinoypiano.data.source.local;

import galnezo.midien.pinoypiano.data.Score;
import galnezo.midien.pinoypiano.data.local.ScoreLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class ScoreRepositoryImpl implements ScoreLocalDataSource {
    public ScoreDao scoreDao;

    public final ScoreDao getScoreDao() {
        ScoreDao dao = this.scoreDao;
        if(dao == null) {
            // This call throws an exception naming scoreDao, so the throw null after it is not
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("scoreDao");
            throw null;
        }
        return dao;
    }

    @Override
    public Single<Boolean> hasScore(long songId) {
        // No database work happens here; each subscription counts the rows again.
        Single single = Single.fromCallable(new HasScoreCallable(this, songId));
        Intrinsics.checkExpressionValueIsNotNull(single,"Single.fromCallable { sc\u2026ao.getCount(songId) > 0 }");
        return single;
    }

    @Override
    public Single<Score> getScore(long songId) {
        // Unlike hasScore, a missing DAO fails at this call rather than at subscription.
        ScoreDao dao = this.scoreDao;
        if(dao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scoreDao");
            throw null;
        }
        return dao.getScoreBySongId(songId);
    }

    @Override
    public Completable saveScore(Score score) {
        Intrinsics.checkParameterIsNotNull(score, "score");
        // A null score has already been rejected above; the Completable discards the returned Unit
        // and fails if the insert throws.
        Completable completable = Completable.fromCallable(new SaveScoreCallable(this, score));
        Intrinsics.checkExpressionValueIsNotNull(completable,"Completable.fromCallable\u2026ao.saveBestScore(score) }");
        return completable;
    }
}
