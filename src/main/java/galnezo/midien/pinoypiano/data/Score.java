package galnezo.midien.pinoypiano.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One row of the score table: scoreId is the row id (0 lets the table assign one), songId
 * names the song the score belongs to.
 */
public final class Score {
    private int scoreId;
    private int score;
    private int songId;

    public Score(int scoreId, int score, int songId) {
        this.scoreId = scoreId;
        this.score = score;
        this.songId = songId;
    }

    // Default-argument form: bit 1 of mask leaves scoreId at 0.
    public Score(int scoreId, int score, int songId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : scoreId, score, songId);
    }

    public final int getScoreId() {
        return scoreId;
    }

    public final int getScore() {
        return score;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final int getSongId() {
        return songId;
    }
}
