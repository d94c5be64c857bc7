package galnezo.midien.pinoypiano.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One row of the score table: level is stored as scoreId (0 lets the table assign one), songId
 * names the song the score belongs to.
 */
public final class Score {
    private int level;
    private int score;
    private int songId;

    public Score(int level, int score, int songId) {
        this.level = level;
        this.score = score;
        this.songId = songId;
    }

    // Default-argument form: bit 1 of mask leaves level at 0.
    public Score(int level, int score, int songId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : level, score, songId);
    }

    public final int getLevel() {
        return level;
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
