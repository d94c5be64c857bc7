package galnezo.midien.pinoypiano.bandroom;

import android.util.Log;

import app.jvm.internal.k;
import galnezo.midien.pinoypiano.bandroom.speed.Grade;
import galnezo.midien.pinoypiano.bandroom.speed.RoundSpeed;
import galnezo.midien.pinoypiano.data.Song;
import galnezo.midien.pinoypiano.data.local.ScoreRepository;
import galnezo.midien.pinoypiano.data.local.SongRepository;
import galnezo.midien.pinoypiano.settings.data.SettingsData;
import galnezo.midien.pinoypiano.view.rx.scheduler.SchedulerProvider;

/**
 * Game state for one song. Every view access fails with an exception until attachView has run, and
 * startGame and startScoring also need a song with a non-null sid.
 */
public final class BandRoomPresenterImpl implements BandRoomPresenter {
    private static final String TAG;
    public ScoreRepository scoreRepository;
    public SongRepository songRepository;
    public BandRoomView bandRoomView;
    private SettingsData settings;
    private boolean bonusActive;
    private boolean active;
    private Song song;
    private int round = 1;
    /**
     * Must match getInitialAttempts, the value startGame and resetGame reset to.
     */
    private int attemptsLeft = 3;
    private boolean muted;
    private long roundSpeed;
    private boolean roundLocked;
    /**
     * Set true in the constructor and never cleared in this class, so misses always count.
     */
    private boolean attemptsEnabled;
    private int score;
    private int streak;
    private final SchedulerProvider palette;
    private d.a.t.a_2 disposables;

    static {
        // The instance is discarded; only TAG is kept.
        new BandRoomCompanion(null);
        TAG = BandRoomPresenterImpl.class.getSimpleName();
    }

    public final ScoreRepository getScoreRepository() {
        ScoreRepository repository = this.scoreRepository;
        if (repository == null) {
            k.c("scoreRepository");
            throw null;
        }

        return repository;
    }

    public final BandRoomView getBandRoomView() {
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        return view;
    }

    public BandRoomPresenterImpl() {
        // Rounds start at the slowest speed; resetRound and resetGame restore it.
        this.roundSpeed = (long) RoundSpeed.SLOWEST.getMillis();
        this.attemptsEnabled = true;
        this.palette = SchedulerProvider.Companion.getInstance();
        this.disposables = new d.a.t.a_2();
    }

    public int getAttemptsLeft() {
        return this.attemptsLeft;
    }

    public void setAttemptsLeft(int attemptsLeft) {
        this.attemptsLeft = attemptsLeft;
    }

    @Override
    public boolean isMuted() {
        return this.muted;
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    @Override
    public long getRoundSpeed() {
        return this.roundSpeed;
    }

    public static final void setRoundSpeedOf(BandRoomPresenterImpl presenter, long roundSpeed) {
        presenter.roundSpeed = roundSpeed;
    }

    @Override
    public boolean isRoundLocked() {
        return this.roundLocked;
    }

    public static final void setRoundLockedOf(BandRoomPresenterImpl presenter, boolean roundLocked) {
        presenter.roundLocked = roundLocked;
    }

    @Override
    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    @Override
    public int getStreak() {
        return this.streak;
    }

    public void setStreak(int streak) {
        this.streak = streak;
    }

    @Override
    public SettingsData getSettings() {
        return this.settings;
    }

    @Override
    public void setSettings(SettingsData settings) {
        this.settings = settings;
    }

    @Override
    public boolean isBonusActive() {
        return this.bonusActive;
    }

    @Override
    public void setBonusActive(boolean bonusActive) {
        this.bonusActive = bonusActive;
    }

    @Override
    public Song getSong() {
        return this.song;
    }

    public static final void setSongOf(BandRoomPresenterImpl presenter, Song song) {
        presenter.song = song;
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    @Override
    public void attachView(BandRoomView view) {
        k.b(view, "view");
        this.bandRoomView = view;
    }

    @Override
    public void dispose() {
        this.disposables.a();
    }

    /**
     * Unlocks the round, restores the slowest speed and shows the current song as next, so call it
     * after the song is set.
     */
    public void resetRound() {
        this.roundLocked = false;
        this.roundSpeed = (long) RoundSpeed.SLOWEST.getMillis();
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.setNextSong(this.song);
    }

    @Override
    public void clearRound() {
        this.resetRound();
    }

    public void startScoring() {
        // Stays locked until resetRound, resetGame or nextRound clears it.
        this.roundLocked = true;
        final Song currentSong = this.song;
        Integer sid;
        if (currentSong != null) {
            sid = currentSong.getSid();
        } else {
            sid = null;
        }

        if (sid == null) {
            k.a();
            throw null;
        } else {
            int songId = sid;
            ScoreRepository repository = this.scoreRepository;
            if (repository == null) {
                k.c("scoreRepository");
                throw null;
            }
            // Chain: stored-score check, BestScoreMapper, BestScoreUpdater, then ResetViewAction;
            // the subscription is kept in disposables.
            this.disposables.c(repository.hasScore(songId).
                    a(new BestScoreMapper(this, songId)).
                    b(new BestScoreUpdater(this)).
                    b(this.palette.io()).
                    a(this.palette.mainThread()).
                    a(new ResetViewAction(this)));
        }
    }

    @Override
    public void onMissed() {
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.showTileResult(Grade.MISSED);
    }

    /**
     * Each call adds another ResumeRoundAction subscription to disposables.
     */
    @Override
    public void resume() {
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }
        this.disposables.c(view.observeRoundStart().b(this.palette.io()).a(this.palette.mainThread()).
               a(new ResumeRoundAction(this)));
    }

    @Override
    public void pause() {
        // Cleared first so a pending PauseCheckAction no longer clears the tiles.
        this.active = false;
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.setRunning(false);
        view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.showResume();
    }

    /**
     * Unlike resetGame, speed and roundLocked are left as they are; they are reset later when
     * NextSongConsumer calls clearRound.
     */
    @Override
    public void startGame() {
        this.round = 1;
        this.setScore(0);
        this.setAttemptsLeft(this.getInitialAttempts());
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.resetView();
        view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.showAttempts(this.getAttemptsLeft());
        view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.showScore(this.getScore());
        view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.setScoreVisible(false);
        SongRepository repository = this.songRepository;
        if (repository == null) {
            k.c("songRepository");
            throw null;
        }
        final Song currentSong = this.song;
        Integer sid;
        if (currentSong != null) {
            sid = currentSong.getSid();
        } else {
            sid = null;
        }

        if (sid == null) {
            k.a();
            throw null;
        } else {
            // The song is reloaded by its sid; NextSongConsumer then replaces this.song with the
            // result.
            this.disposables.c(repository.getSong(sid.intValue()).
                    b(this.palette.io()).
                    a(this.palette.mainThread()).
                    a(new NextSongConsumer(this)));
        }
    }

    /**
     * Kept equal to the attemptsLeft initializer.
     */
    public int getInitialAttempts() {
        return 3;
    }

    @Override
    public void endGame() {
        this.active = false;
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.setRunning(false);
        view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.showGameOver();
    }

    @Override
    public void release() {
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.clearTiles();
        view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.stop();
        view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.hideControls();
    }

    @Override
    public void setSong(Song song) {
        this.song = song;
    }

    /**
     * Full reset including speed and lock, done without reloading the song, unlike startGame.
     */
    @Override
    public void resetGame() {
        this.roundLocked = false;
        this.roundSpeed = (long) RoundSpeed.SLOWEST.getMillis();
        this.round = 1;
        this.setScore(0);
        this.setAttemptsLeft(this.getInitialAttempts());
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.showAttempts(this.getAttemptsLeft());
        view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.showScore(this.getScore());
        view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.setScoreVisible(false);
        view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.setLoadingVisible(true);
        view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.setTilesEnabled(true);
        view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.setHintVisible(true);
        view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        // default-argument bridge: the mask marks which parameters take their default value
        BandRoomViewKt.showSongDefaults(view, this.song, false, 2, null);
    }

    @Override
    public void startRound() {
        // Set before subscribing so PauseCheckAction sees the round as active.
        this.active = true;
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        BandRoomViewKt.showDefaults(view, false, 1, null);
        view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.setRunning(true);
        view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }
        this.disposables.c(view.observeRoundTimer().b(this.palette.io()).a(this.palette.mainThread()).
                a(new PauseCheckAction(this)));
    }

    /**
     * The first argument is unused. Only misses consume an attempt; scoring starts when
     * attemptsLeft hits exactly 0, e.g. 3 misses go 2, 1, 0. A further miss gives -1 and does not
     * score again.
     */
    @Override
    public void consumeAttempt(int currentAttempt, boolean correct) {
        if (this.attemptsEnabled) {
            if (!correct) {
                --this.attemptsLeft;
                BandRoomView view = this.bandRoomView;
                if (view == null) {
                    k.c("bandRoomView");
                    throw null;
                }

                view.showAttempts(this.attemptsLeft);
            }

            if (this.attemptsLeft == 0) {
                BandRoomView view = this.bandRoomView;
                if (view == null) {
                    k.c("bandRoomView");
                    throw null;
                }

                BandRoomViewKt.showDefaults(view, false, 1, null);
                this.startScoring();
            }

        }
    }

    /**
     * Grades 40 to 60 as PERFECT (+2) and 61 to 100 as GOOD (+1); anything else, negatives and
     * values over 100 included, is BAD (+0). E.g. 50 adds 2, 75 adds 1, 30 adds 0.
     */
    @Override
    public void onTileClicked(int currentAttempt) {
        Log.d(TAG, "tileClicked: " + currentAttempt);
        Grade result = (40 > currentAttempt || 60 < currentAttempt) ? ((61 <= currentAttempt && 100 >= currentAttempt) ? Grade.GOOD : Grade.BAD) : Grade.PERFECT;
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.showTileResult(result);
        int pointIncrease;
        switch (result) {
            case PERFECT:
                pointIncrease = 2;
                break;
            case GOOD:
                pointIncrease = 1;
                break;
            default:
                pointIncrease = 0;
        }

        int newScore = this.score += pointIncrease;
        view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.showScore(newScore);
    }

    /**
     * Here 60 to 100 is PERFECT and 20 to 59 GOOD, else BAD. Points are the grade value times
     * quantity, with quantity halved by integer division for GOOD; BAD always adds 0. E.g. with
     * quantity 5, 70 adds 10 and 30 adds 1 × 2 = 2.
     */
    @Override
    public void onTileLongPressed(int currentAttempt, int quantity) {
        Log.d(TAG, "tileLongPressed: " + currentAttempt);
        Grade result = (20 > currentAttempt || 59 < currentAttempt) ? ((60 <= currentAttempt && 100 >= currentAttempt) ? Grade.PERFECT : Grade.BAD) : Grade.GOOD;
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.showTileResult(result);
        int pointIncrease;
        switch (result) {
            case PERFECT:
                pointIncrease = 2;
                break;
            case GOOD:
                pointIncrease = 1;
                break;
            default:
                pointIncrease = 0;
        }

        switch (result) {
            case PERFECT:
                break;
            case GOOD:
                quantity /= 2;
                break;
            default:
                quantity /= 3;
        }

        int newScore = this.score += pointIncrease * quantity;
        view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        view.showScore(newScore);
    }

    /**
     * roundDuration is unused; the round counter rises, the round unlocks and the same song is
     * shown again.
     */
    public void nextRound(long roundDuration) {
        Log.d(TAG, "nextRound");
        ++this.round;
        this.roundLocked = false;
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            k.c("bandRoomView");
            throw null;
        }

        BandRoomViewKt.showSongDefaults(view, this.song, false, 2, null);
    }

    public static final boolean isActiveOf(BandRoomPresenterImpl presenter) {
        return presenter.active;
    }

    public static final long roundSpeedOf(BandRoomPresenterImpl presenter) {
        return presenter.roundSpeed;
    }

    public static final int scoreOf(BandRoomPresenterImpl presenter) {
        return presenter.score;
    }

    /**
     * Each step lowers the value by 1000. Below FASTEST it wraps to SLOWEST; once under half of
     * SLOWEST it adds 200 back, so each step there lowers it by 800. The wrapped value gets no
     * +200.
     */
    public long computeNextSpeed() {
        long speed = this.roundSpeed - (long) 1000;
        if (speed < (long) RoundSpeed.FASTEST.getMillis()) {
            speed = (long) RoundSpeed.SLOWEST.getMillis();
        } else if (speed < (long) RoundSpeed.SLOWEST.getMillis() / (long) 2) {
            speed += (long) 200;
        }

        Log.d(TAG, "nextRoundSpeed: " + speed);
        return speed;
    }

}
