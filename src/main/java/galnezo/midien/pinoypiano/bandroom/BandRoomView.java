/*
 * Screen operations the presenter drives: visibility and enabled setters, display of score,
 * attempts, speed, grades and songs, and two Completables. The presenter waits on
 * observeRoundTimer to clear tiles and on observeRoundStart to advance to the next round.
 */
package galnezo.midien.pinoypiano.bandroom;

import galnezo.midien.pinoypiano.bandroom.speed.Grade;
import io.reactivex.Completable;
import galnezo.midien.pinoypiano.data.Song;

public interface BandRoomView {
    void showResume();

    void showTileResult(Grade grade);

    void setControlsEnabled(boolean enabled);

    void setNextSong(Song next);

    boolean isPlaying();

    void setLoadingVisible(boolean visible);

    void hideControls();

    void clearTiles();

    void stop();

    Completable observeRoundTimer();

    void resetView();

    void setScoreVisible(boolean visible);

    void showScore(int score);

    void showSpeed(long current);

    void showAttempts(int attemptsLeft);

    void setTilesEnabled(boolean enabled);

    void setRunning(boolean running);

    Completable observeRoundStart();

    void setHintVisible(boolean visible);

    void showGameOver();

    void showSong(Song song, boolean hintInvisible);
}
