/*
 * Holds band room game state: score, best score, attempts, round speed, the lock and active flags,
 * and the current song, and pushes each change to a BandRoomView. Every view access goes through
 * the bandRoomView field, so attachView must run first or a Kotlin
 * UninitializedPropertyAccessException is thrown. Async work subscribes on the io scheduler,
 * reports on the main thread and is kept in one CompositeDisposable. startGame loads the next
 * song, startRound watches the round timer, resume watches the round start and startScoring saves
 * the best score. The callbacks are small classes in this package that reach private fields
 * through the static ...Of accessors.
 */
package galnezo.midien.pinoypiano.bandroom;

import android.util.Log;

import galnezo.midien.pinoypiano.bandroom.speed.Grade;
import galnezo.midien.pinoypiano.bandroom.speed.RoundSpeed;
import galnezo.midien.pinoypiano.data.Song;
import galnezo.midien.pinoypiano.data.local.ScoreLocalDataSource;
import galnezo.midien.pinoypiano.data.local.SongLocalDataSource;
import galnezo.midien.pinoypiano.settings.data.SettingsData;
import galnezo.midien.pinoypiano.view.rx.scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public final class BandRoomPresenterImpl implements BandRoomPresenter {
    private static final String TAG;
    /**
     * Unset until injected; getScoreRepository and startScoring throw while it is null.
     */
    public ScoreLocalDataSource scoreRepository;
    /**
     * Read only by startGame, which throws if it was never injected.
     */
    public SongLocalDataSource songRepository;
    /**
     * Set only by attachView.
     */
    public BandRoomView bandRoomView;
    private SettingsData settings;
    private boolean bonusActive;
    /**
     * True from startRound until pause or endGame; PauseCheckAction reads it when the round timer
     * completes.
     */
    private boolean active;
    /**
     * Must hold a song with a non-null sid before startGame or startScoring, since both throw
     * NullPointerException otherwise.
     */
    private Song song;
    /**
     * Round counter: set to 1 by startGame and resetGame, incremented by nextRound.
     */
    private int round = 1;
    /**
     * Misses left; consumeAttempt lowers it on wrong taps, and startGame and resetGame set it back
     * to getInitialAttempts.
     */
    private int attemptsLeft = 3;
    private boolean muted;
    /**
     * Round duration in milliseconds: it starts at RoundSpeed.SLOWEST and ResumeRoundAction steps
     * it through computeNextSpeed.
     */
    private long roundSpeed;
    /**
     * Set by ResumeRoundAction and startScoring; cleared by nextRound, resetRound and resetGame.
     */
    private boolean roundLocked;
    /**
     * consumeAttempt does nothing while this is false.
     */
    private boolean attemptsEnabled;
    private int score;
    private int bestScore;
    private final SchedulerProvider schedulers;
    /**
     * Holds every subscription. Once dispose has run, RxJava's CompositeDisposable disposes
     * anything added later at once, so later async calls do no work.
     */
    private CompositeDisposable disposables;

    static {
        new BandRoomCompanion(null);
        // Simple class name, used as the Log tag by the tile and round methods.
        TAG = BandRoomPresenterImpl.class.getSimpleName();
    }

    /**
     * Used by BestScoreMapper and BestScoreUpdater; it throws rather than return null when no
     * repository was injected.
     */
    public final ScoreLocalDataSource getScoreRepository() {
        ScoreLocalDataSource repository = this.scoreRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scoreRepository");
            throw null;
        }

        return repository;
    }

    /**
     * Used by the callback classes; it throws while no view is attached.
     */
    public final BandRoomView getBandRoomView() {
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        return view;
    }

    /**
     * Round speed starts at the slowest setting, and the schedulers come from
     * SchedulerProvider.Companion.getInstance.
     */
    public BandRoomPresenterImpl() {
        this.roundSpeed = (long) RoundSpeed.SLOWEST.getMillis();
        this.attemptsEnabled = true;
        this.schedulers = SchedulerProvider.Companion.getInstance();
        this.disposables = new CompositeDisposable();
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

    /**
     * This static accessor and the ones below let the callback classes read and write private
     * fields.
     */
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
    public int getBestScore() {
        return this.bestScore;
    }

    public void setBestScore(int bestScore) {
        this.bestScore = bestScore;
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

    /**
     * Must run before any method that touches the view; a null view throws at once through the
     * Kotlin parameter check.
     */
    @Override
    public void attachView(BandRoomView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.bandRoomView = view;
    }

    /**
     * Cancels every pending subscription; see disposables for what later additions do.
     */
    @Override
    public void dispose() {
        this.disposables.dispose();
    }

    /**
     * Unlocks the round, puts the speed back to SLOWEST and shows the current song as next. Score
     * and attempts stay as they are.
     */
    public void resetRound() {
        this.roundLocked = false;
        this.roundSpeed = (long) RoundSpeed.SLOWEST.getMillis();
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.setNextSong(this.song);
    }

    /**
     * Public entry to resetRound; NextSongConsumer calls it after storing a new song.
     */
    @Override
    public void clearRound() {
        this.resetRound();
    }

    /**
     * Locks the round and runs the best score chain. hasScore comes first, then BestScoreMapper
     * picks the stored or current score, then BestScoreUpdater keeps the higher one, and
     * ResetViewAction updates the view on the main thread. A null song or null sid throws before
     * any work starts.
     */
    public void startScoring() {
        this.roundLocked = true;
        final Song currentSong = this.song;
        Integer sid;
        if (currentSong != null) {
            sid = currentSong.getSid();
        } else {
            sid = null;
        }

        if (sid == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            int songId = sid;
            ScoreLocalDataSource repository = this.scoreRepository;
            if (repository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scoreRepository");
                throw null;
            }
            this.disposables.add(repository.hasScore(songId).
                    flatMap(new BestScoreMapper(this, songId)).
                    flatMapCompletable(new BestScoreUpdater(this)).
                    subscribeOn(this.schedulers.io()).
                    observeOn(this.schedulers.mainThread()).
                    subscribe(new ResetViewAction(this)));
        }
    }

    /**
     * Only shows MISSED. Score and attempts are not changed here, since consumeAttempt handles
     * attempts.
     */
    @Override
    public void onMissed() {
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.showTileResult(Grade.MISSED);
    }

    /**
     * Waits for the view's round start Completable. On completion, ResumeRoundAction locks the
     * round, steps the speed and may start the next round.
     */
    @Override
    public void resume() {
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }
        this.disposables.add(view.observeRoundStart().subscribeOn(this.schedulers.io()).observeOn(this.schedulers.mainThread()).
               subscribe(new ResumeRoundAction(this)));
    }

    /**
     * Unlike endGame, shows the resume prompt. Clearing active also stops a pending round timer
     * from clearing the tiles.
     */
    @Override
    public void pause() {
        this.active = false;
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.setRunning(false);
        view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.showResume();
    }

    /**
     * Resets round, score and attempts and refreshes the view, then loads a random song other than
     * the current one. NextSongConsumer stores that song and clears the round. The current song
     * must already be set, because its sid is needed to exclude it.
     */
    @Override
    public void startGame() {
        this.round = 1;
        this.setScore(0);
        this.setAttemptsLeft(this.getInitialAttempts());
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.resetView();
        view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.showAttempts(this.getAttemptsLeft());
        view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.showScore(this.getScore());
        view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.setScoreVisible(false);
        SongLocalDataSource repository = this.songRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("songRepository");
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
            Intrinsics.throwNpe();
            throw null;
        } else {
            this.disposables.add(repository.getRandomSongExcept(sid.intValue()).
                    subscribeOn(this.schedulers.io()).
                    observeOn(this.schedulers.mainThread()).
                    subscribe(new NextSongConsumer(this)));
        }
    }

    /**
     * Starting attempt count, used by startGame and resetGame; the attemptsLeft field starts at
     * the same value.
     */
    public int getInitialAttempts() {
        return 3;
    }

    /**
     * Stops the game and shows game over without saving anything; saving the score is done by
     * startScoring.
     */
    @Override
    public void endGame() {
        this.active = false;
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.setRunning(false);
        view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.showGameOver();
    }

    /**
     * Clears tiles, stops the view and hides controls, but leaves subscriptions running; dispose
     * cancels those.
     */
    @Override
    public void release() {
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.clearTiles();
        view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.stop();
        view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.hideControls();
    }

    @Override
    public void setSong(Song song) {
        this.song = song;
    }

    /**
     * Full reset that keeps the current song. It unlocks the round, sets speed to SLOWEST, round
     * to 1, score to 0 and attempts to full, then shows loading, enables tiles and shows the song
     * with its hint.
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
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.showAttempts(this.getAttemptsLeft());
        view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.showScore(this.getScore());
        view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.setScoreVisible(false);
        view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.setLoadingVisible(true);
        view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.setTilesEnabled(true);
        view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.setHintVisible(true);
        view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.showSong(this.song, false);
    }

    /**
     * Marks the game active, enables controls and running, then waits for the round timer. On
     * completion, PauseCheckAction clears the tiles only if the game is still active.
     */
    @Override
    public void startRound() {
        this.active = true;
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.setControlsEnabled(true);
        view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.setRunning(true);
        view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }
        this.disposables.add(view.observeRoundTimer().subscribeOn(this.schedulers.io()).observeOn(this.schedulers.mainThread()).
                subscribe(new PauseCheckAction(this)));
    }

    /**
     * Each wrong tap costs one attempt, and the zero check runs after every tap, right or wrong.
     * E.g. with 1 left, a wrong tap takes it to 0, enables controls and starts scoring.
     */
    @Override
    public void consumeAttempt(int tileId, boolean correct) {
        if (this.attemptsEnabled) {
            if (!correct) {
                --this.attemptsLeft;
                BandRoomView view = this.bandRoomView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
                    throw null;
                }

                view.showAttempts(this.attemptsLeft);
            }

            if (this.attemptsLeft == 0) {
                BandRoomView view = this.bandRoomView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
                    throw null;
                }

                view.setControlsEnabled(true);
                this.startScoring();
            }

        }
    }

    @Override
    public void onTileClicked(int accuracy) {
        Log.d(TAG, "tileClicked: " + accuracy);
        // 40 to 60 is PERFECT (+2) and 61 to 100 is GOOD (+1); anything below 40 or above 100 is
        // BAD (+0). E.g. a score of 5 becomes 7 with accuracy 50, and 6 with accuracy 80.
        Grade result = (40 > accuracy || 60 < accuracy) ? ((61 <= accuracy && 100 >= accuracy) ? Grade.GOOD : Grade.BAD) : Grade.PERFECT;
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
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
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.showScore(newScore);
    }

    /**
     * Here 60 to 100 is PERFECT and 20 to 59 GOOD, else BAD. Points are the grade value times
     * steps, with steps halved by integer division for GOOD; BAD always adds 0. E.g. with
     * steps 5, 70 adds 10 and 30 adds 1 × 2 = 2.
     */
    @Override
    public void onTileLongPressed(int accuracy, int steps) {
        Log.d(TAG, "tileLongPressed: " + accuracy);
        Grade result = (20 > accuracy || 59 < accuracy) ? ((60 <= accuracy && 100 >= accuracy) ? Grade.PERFECT : Grade.BAD) : Grade.GOOD;
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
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
                // Integer division: GOOD with 3 steps scores 1 × 1 = 1, and with 1 step it scores
                // 0.
                steps /= 2;
                break;
            default:
                steps /= 3;
        }

        int newScore = this.score += pointIncrease * steps;
        view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.showScore(newScore);
    }

    /**
     * ResumeRoundAction calls this while the view is playing. It advances the counter, unlocks the
     * round and shows the current song with the hint; the caller has already set the speed.
     */
    public void nextRound(long roundDuration) {
        Log.d(TAG, "nextRound");
        ++this.round;
        this.roundLocked = false;
        BandRoomView view = this.bandRoomView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bandRoomView");
            throw null;
        }

        view.showSong(this.song, false);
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
     * Takes 1000 ms off the current speed. A result under FASTEST wraps back to SLOWEST. A result
     * at or above FASTEST but under half of SLOWEST gets 200 back, so the step there is 800. The
     * field is not written here; ResumeRoundAction stores the result.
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
