package galnezo.midien.pinoypiano.data.source.local;

import galnezo.midien.pinoypiano.data.Score;

public interface ScoreDao {
    void saveScore(Score score);

    /**
     * Returns 0 when no score row matches.
     */
    int countBySongId(long songId);

    /**
     * Gives an error rather than null when no score exists.
     */
    d.a.p<Score> getScoreBySongId(long songId);
}
