package galnezo.midien.pinoypiano.data.source.local;

import galnezo.midien.pinoypiano.data.Score;
import galnezo.midien.pinoypiano.data.local.ScoreLocalDataSource;

public final class ScoreRepositoryImpl implements ScoreLocalDataSource {
    /**
     * Set by ScoreRepositoryImpl_MembersInjector after construction. Until then, getScoreDao and
     * getScore throw.
     */
    public ScoreDao scoreDao;

    public final ScoreDao getScoreDao() {
        ScoreDao dao = this.scoreDao;
        if(dao == null) {
            f.s.d.k.c("scoreDao");
            // If the call above returns normally, throw null raises a NullPointerException.
            throw null;
        }
        return dao;
    }

    @Override
    public d.a.p<Boolean> hasScore(long songId) {
        // The DAO is read inside HasScoreCallable, not here.
        d.a.p single = d.a.p.a(new HasScoreCallable(this, songId));
        f.s.d.k.a(single,"Single.fromCallable { sc\u2026ao.getCount(songId) > 0 }");
        return single;
    }

    @Override
    public d.a.p<Score> getScore(long songId) {
        ScoreDao dao = this.scoreDao;
        if(dao == null) {
            f.s.d.k.c("scoreDao");
            throw null;
        }
        // Unlike hasScore, this reads the DAO immediately, so a repository without a DAO fails at
        // this call.
        return dao.getScoreBySongId(songId);
    }

    @Override
    public d.a.a_2 saveScore(Score score) {
        f.s.d.k.b(score, "score");
        d.a.a_2 completable = d.a.a_2.a(new SaveScoreCallable(this, score));
        f.s.d.k.a(completable,"Completable.fromCallable\u2026ao.saveBestScore(score) }");
        return completable;
    }
}
