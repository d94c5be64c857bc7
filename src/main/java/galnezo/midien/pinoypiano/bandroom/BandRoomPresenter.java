/*
 * Extends BasePresenter over BandRoomView, so an implementation is bound to that view type. The
 * game is driven through startGame, startRound, pause, resume, endGame and resetGame. Tile input
 * arrives through onTileClicked, onTileLongPressed, consumeAttempt and onMissed, and state is read
 * back through the getters and is-methods.
 */
package galnezo.midien.pinoypiano.bandroom;

import galnezo.midien.pinoypiano.BasePresenter;
import galnezo.midien.pinoypiano.data.Song;
import galnezo.midien.pinoypiano.settings.data.SettingsData;

/**
 * Calls from the band room screen into game state: score, best score, attempts, speed and the current
 * song.
 */
public interface BandRoomPresenter extends BasePresenter<BandRoomView> {
    SettingsData getSettings();

    void onTileClicked(int accuracy);

    void onTileLongPressed(int accuracy, int steps);

    void consumeAttempt(int tile, boolean pressed);

    void setMuted(boolean muted);

    void startRound();

    void setSong(Song song);

    boolean isActive();

    void setSettings(SettingsData settings);

    void setBonusActive(boolean bonusActive);

    void resetGame();

    void resume();

    int getScore();

    void startGame();

    void pause();

    long getRoundSpeed();

    int getBestScore();

    boolean isMuted();

    void endGame();

    boolean isRoundLocked();

    void release();

    void onMissed();

    Song getSong();

    boolean isBonusActive();

    void clearRound();
}
