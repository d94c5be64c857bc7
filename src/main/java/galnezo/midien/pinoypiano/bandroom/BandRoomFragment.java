package galnezo.midien.pinoypiano.bandroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.parceler.Parcels;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import galnezo.midien.pinoypiano.BaseFragment;
import galnezo.midien.pinoypiano.PlayViewListener;
import galnezo.midien.pinoypiano.R;
import galnezo.midien.pinoypiano.bandroom.play.PlayAreaAdapter;
import galnezo.midien.pinoypiano.bandroom.speed.Grade;
import galnezo.midien.pinoypiano.bandroom.speed.RoundSpeed;
import galnezo.midien.pinoypiano.common.CountdownView;
import galnezo.midien.pinoypiano.common.GradeView;
import galnezo.midien.pinoypiano.common.LivesView;
import galnezo.midien.pinoypiano.common.LoadingView;
import galnezo.midien.pinoypiano.common.RoundedBoxedTextView;
import galnezo.midien.pinoypiano.data.Song;
import galnezo.midien.pinoypiano.engine.SfxEngine;
import galnezo.midien.pinoypiano.engine.TrackEngine;
import galnezo.midien.pinoypiano.pause.PauseView;
import galnezo.midien.pinoypiano.scoreboard.ScoreBoardView;
import galnezo.midien.pinoypiano.settings.data.SettingsData;
import galnezo.midien.pinoypiano.view.PlayAreaView;
import galnezo.midien.pinoypiano.view.rx.scheduler.SchedulerProvider;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

/**
 * The game screen. It plays the song and settings SongListFragment hands over as the "song" and
 * "settings" extras: the presenter keeps the game state, the track engine the sound, the play area
 * the tiles; back pauses, and the pause view and the scoreboard lead on.
 */
public final class BandRoomFragment extends BaseFragment implements PlayViewListener, BandRoomView,
    galnezo.midien.pinoypiano.bandroom.play.BandRoomView, PauseView.PauseListener,
    ScoreBoardView.ScoreBoardListener {

  private HashMap<Integer, View> viewCache;
  public SfxEngine soundFxEngine;
  public BandRoomPresenter presenter;
  public TrackEngine engine;

  private final SchedulerProvider schedulers = SchedulerProvider.Companion.getInstance();
  private final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Built once the song's track is loaded; a new song gets a new one.
   */
  private PlayAreaAdapter adapter;
  private boolean running;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.band_room_frag, container, false);
  }

  /**
   * resetGame shows the song, which loads its track and counts in the first round.
   */
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((PauseView) findCachedView(R.id.pv_pause)).setListener(this);
    ((ScoreBoardView) findCachedView(R.id.sbv_score_board)).setListener(this);
    Intent intent = requireActivity().getIntent();
    presenter.attachView(this);
    presenter.setSong((Song) Parcels.unwrap(intent.getParcelableExtra("song")));
    presenter.setSettings((SettingsData) Parcels.unwrap(intent.getParcelableExtra("settings")));
    presenter.resetGame();
  }

  /**
   * Leaving the screen stops and releases the engine and disposes every subscription.
   */
  @Override public void onDestroyView() {
    presenter.release();
    engine.release();
    presenter.dispose();
    disposables.dispose();
    super.onDestroyView();
    clearViewCache();
  }

  private void loadSong(final Song song) {
    disposables.add(engine.loadTrack(song.getBackingTrackUrl(), song.getMidiDataUrl())
        .andThen(engine.prepare())
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.mainThread())
        .subscribe(new Action() {
          @Override public void run() {
            adapter = new PlayAreaAdapter(engine, BandRoomFragment.this);
            getPlayArea().setAdapter(adapter);
            countIn(song);
          }
        }));
  }

  /**
   * Counts one beat of the song per number, then the tiles fall; the first tile starts the round.
   */
  private void countIn(Song song) {
    setLoadingVisible(false);
    CountdownView countdown = (CountdownView) findCachedView(R.id.cdv_count_in);
    countdown.restartWithDuration(song.getMillisPerBeat() / 2);
    disposables.add(Completable.timer(countdown.getCount() * song.getMillisPerBeat(), TimeUnit.MILLISECONDS)
        .observeOn(schedulers.mainThread())
        .subscribe(new Action() {
          @Override public void run() {
            getPlayArea().setAdapter(adapter);
            getPlayArea().restartWithSpeed(getTileSpeed(getPresenter().getRoundSpeed()));
          }
        }));
  }

  /**
   * The settings' speed level (1 slowest to 7 fastest, the order of RoundSpeed) scales the round
   * speed, which starts at SLOWEST and shrinks every round.
   */
  private long getTileSpeed(long roundSpeed) {
    int level = getPresenter().getSettings().getSpeedLevel();
    return roundSpeed * RoundSpeed.values()[level - 1].getMillis()
        / RoundSpeed.SLOWEST.getMillis();
  }

  // PlayViewListener

  @Override public void onBackRequested() {
    if (getPresenter().isActive()) getPresenter().pause();
    else requireActivity().finish();
  }

  // bandroom.BandRoomView

  @Override public void showResume() {
    ((PauseView) findCachedView(R.id.pv_pause)).setShow(true);
  }

  @Override public void showTileResult(Grade grade) {
    GradeView gradeView = (GradeView) findCachedView(R.id.gv_grade);
    gradeView.setText(grade.name());
    gradeView.restartAnimation();
  }

  @Override public void setControlsEnabled(boolean enabled) {
    getPlayArea().setEnabled(enabled);
  }

  /**
   * Another song: its track is loaded and a new round counted in.
   */
  @Override public void setNextSong(Song next) {
    ((TextView) findCachedView(R.id.tv_now_playing)).setText(next.getName());
    setLoadingVisible(true);
    loadSong(next);
  }

  @Override public boolean isPlaying() {
    return running;
  }

  @Override public void setLoadingVisible(boolean visible) {
    LoadingView loading = (LoadingView) findCachedView(R.id.ldv_loading);
    if (visible) loading.start();
    else loading.stop();
  }

  @Override public void hideControls() {
    ((PauseView) findCachedView(R.id.pv_pause)).setShow(false);
    setScoreVisible(false);
  }

  /**
   * The tiles stop and no longer report; the next round builds new ones.
   */
  @Override public void clearTiles() {
    getPlayArea().clearAdapter();
  }

  @Override public void stop() {
    engine.stop();
  }

  /**
   * Completes once the round's backing track has played and stopped (at the round's end, on pause
   * or at the game's end).
   */
  @Override public Completable observeRoundTimer() {
    return engine.play().andThen(engine.fadeOut());
  }

  @Override public void resetView() {
    ((PauseView) findCachedView(R.id.pv_pause)).setShow(false);
    getPlayArea().setVisibility(View.VISIBLE);
  }

  @Override public void setScoreVisible(boolean visible) {
    ((ScoreBoardView) findCachedView(R.id.sbv_score_board)).setShow(visible);
  }

  @Override public void showScore(int score) {
    ((RoundedBoxedTextView) findCachedView(R.id.rbv_score)).setText(String.valueOf(score));
  }

  /**
   * Shows on the scoreboard, as its speed level, the RoundSpeed nearest to the speed the tiles fell
   * at in that round.
   */
  @Override public void showSpeed(long current) {
    long tileSpeed = getTileSpeed(current);
    RoundSpeed nearest = RoundSpeed.SLOWEST;
    for (RoundSpeed speed : RoundSpeed.values()) {
      if (Math.abs(speed.getMillis() - tileSpeed) < Math.abs(nearest.getMillis() - tileSpeed)) nearest = speed;
    }
    ((ScoreBoardView) findCachedView(R.id.sbv_score_board)).setSpeedLevel(nearest.ordinal() + 1);
  }

  @Override public void showAttempts(int attemptsLeft) {
    ((LivesView) findCachedView(R.id.lv_lives)).setLifeCount(attemptsLeft);
  }

  /**
   * The tiles are disabled once the final score is saved, which ends the game.
   */
  @Override public void setTilesEnabled(boolean enabled) {
    getPlayArea().setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    if (!enabled) getPresenter().endGame();
  }

  @Override public void setRunning(boolean running) {
    this.running = running;
    if (running) {
      getPlayArea().startTiles();
      engine.start();
    } else {
      getPlayArea().pauseAll(false);
      engine.pause();
    }
  }

  /**
   * Completes once the backing track plays.
   */
  @Override public Completable observeRoundStart() {
    return engine.play();
  }

  @Override public void setHintVisible(boolean visible) {
    findCachedView(R.id.tv_hint).setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override public void showGameOver() {
    Song song = getPresenter().getSong();
    ScoreBoardView scoreBoard = (ScoreBoardView) findCachedView(R.id.sbv_score_board);
    scoreBoard.setSongName(song.getName());
    scoreBoard.setScore(getPresenter().getScore());
    scoreBoard.setBestScore(getPresenter().getBestScore());
    scoreBoard.setRating(song.getRating());
    setScoreVisible(true);
    getSoundFxEngine().playLoseGame();
  }

  /**
   * Shows the song; the first time it loads its track, later it counts in the next round.
   */
  @Override public void showSong(Song song, boolean hintInvisible) {
    ((TextView) findCachedView(R.id.tv_now_playing)).setText(song.getName());
    setHintVisible(!hintInvisible);
    if (adapter == null) loadSong(song);
    else countIn(song);
  }

  // bandroom.play.BandRoomView, told by PlayAreaAdapter

  @Override public void onTileStart(int tileId) {
  }

  @Override public void onTileLongPressed(int accuracy, int steps) {
    getPresenter().onTileLongPressed(accuracy, steps);
  }

  /**
   * missed is true when the tile fell to the end unplayed.
   */
  @Override public void onTileEnd(int tileId, boolean missed) {
    if (missed) {
      getPresenter().onMissed();
      getPresenter().consumeAttempt(tileId, false);
    }
  }

  @Override public void onRoundStarted() {
    getPresenter().startRound();
  }

  /**
   * Unless the game is scoring, the track stops and the presenter goes on to a faster round.
   */
  @Override public void onRoundComplete() {
    if (!getPresenter().isRoundLocked()) {
      engine.stop();
      getPresenter().resume();
    }
  }

  @Override public void onTapResult(int accuracy) {
    getPresenter().onTileClicked(accuracy);
  }

  // PauseView.PauseListener

  @Override public void onExit() {
    getSoundFxEngine().playButton();
    requireActivity().finish();
  }

  @Override public void onNext() {
    getSoundFxEngine().playButton();
    getPresenter().startGame();
  }

  /**
   * Both the fragment's lifecycle call and the pause view's resume button: the round goes on only
   * while the pause view shows.
   */
  @Override public void onResume() {
    super.onResume();
    PauseView pauseView = (PauseView) findCachedView(R.id.pv_pause);
    if (pauseView.getShow()) {
      getSoundFxEngine().playButton();
      pauseView.setShow(false);
      getPresenter().startRound();
    }
  }

  // ScoreBoardView.ScoreBoardListener

  @Override public void onRepeat() {
    getSoundFxEngine().playButton();
    getPresenter().resetGame();
  }

  @Override public void onNextSong() {
    getSoundFxEngine().playButton();
    getPresenter().startGame();
  }

  @Override public void onBackToMenu() {
    getSoundFxEngine().playButton();
    requireActivity().finish();
  }

  private PlayAreaView getPlayArea() {
    return (PlayAreaView) findCachedView(R.id.pav_play_area);
  }

  /**
   * Looks a view up once and caches it; null while there is no root view.
   */
  public View findCachedView(int viewId) {
    if (this.viewCache == null)
      this.viewCache = new HashMap<>();

    View view = this.viewCache.get(viewId);
    if (view == null) {
      View root = this.getView();
      if (root == null)
        return null;
      view = root.findViewById(viewId);
      this.viewCache.put(viewId, view);
    }

    return view;
  }

  @Override public void clearViewCache() {
    if (this.viewCache != null)
      this.viewCache.clear();
  }

  /**
   * Throws if injection has not run before first use.
   */
  public final SfxEngine getSoundFxEngine() {
    if (this.soundFxEngine == null)
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundFxEngine");
    return this.soundFxEngine;
  }

  /**
   * Throws if injection has not run before first use.
   */
  public final BandRoomPresenter getPresenter() {
    if (this.presenter == null)
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
    return this.presenter;
  }
}
