/*
 * Loads songs and settings off the main thread and pushes the results to the attached
 * SongListView. Each load subscribes on the io scheduler, delivers on the main thread and adds its
 * subscription to a lazily built CompositeDisposable. The small consumer classes write results
 * back through the static setters and drive the view. Settings stay null until a load or save
 * fills them. A hasSelected flag lets only one song open until detachView resets it. Repositories
 * must be injected, and a view attached, before results arrive.
 */
package galnezo.midien.pinoypiano.songlist;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.List;

import galnezo.midien.pinoypiano.data.Song;
import galnezo.midien.pinoypiano.data.local.SettingsRepository;
import galnezo.midien.pinoypiano.data.local.SongLocalDataSource;
import galnezo.midien.pinoypiano.engine.schedulers.AppSchedulers;
import galnezo.midien.pinoypiano.engine.schedulers.SchedulerProvider;
import galnezo.midien.pinoypiano.settings.data.SettingsData;

public final class SongListPresenterImpl implements SongListPresenter {

  public SongLocalDataSource songRepository;
  public SettingsRepository preferenceRepository;
  private final SchedulerProvider schedulers = AppSchedulers.Companion.getInstance();
  private SongListView songListView;
  private List<Song> songs = new ArrayList<Song>();
  private SettingsData settings;
  /**
   * Guards against double taps: playSong sets it when a song opens, and only detachView clears it.
   */
  private boolean hasSelected;
  /**
   * Built on the first getCompositeDisposable call through CompositeDisposableFactory; every load
   * and save adds its subscription here.
   */
  private final Lazy compositeDisposable = LazyKt.lazy(CompositeDisposableFactory.INSTANCE);

  static final KProperty[] delegatedProperties;
  private static final String TAG;

  /**
   * Static accessor used by the consumers; throws an uninitialized-property exception if
   * attachView has not run.
   */
  public static final SongListView getSongListView(SongListPresenterImpl presenter) {
    SongListView view = presenter.songListView;
    if (view == null) {
      Intrinsics.throwUninitializedPropertyAccessException("songListView");
    }

    return view;
  }

  @Override public void attachView(SongListView view) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    this.songListView = view;
  }

  @Override public void detachView() {
    this.hasSelected = false;
  }

  @Override public void showSettings() {
    // Same pipeline as loadSettings, but its consumer also shows the settings panel after storing
    // the result.
    this.getCompositeDisposable().add(this.preferenceRepository.getSettings().subscribeOn(this.schedulers.io()).observeOn(this.schedulers.mainThread()).subscribe(new PresenterShowSettingsConsumer(this)));
  }

  @Override public void loadSettings() {
    this.getCompositeDisposable().add(this.preferenceRepository.getSettings().subscribeOn(this.schedulers.io()).observeOn(this.schedulers.mainThread()).subscribe(new PresenterSettingsConsumer(this)));
  }

  @Override public int getMaxLevel() {
    // Fixed upper bound that the fragment passes to the settings panel through setMaxLevel.
    return 7;
  }

  @Override public void loadSongs() {
    this.getCompositeDisposable().add(this.songRepository.getSongs().subscribeOn(this.schedulers.io()).observeOn(this.schedulers.mainThread()).subscribe(new PresenterSongsConsumer(this)));
  }

  private CompositeDisposable getCompositeDisposable() {
    Lazy lazy = this.compositeDisposable;
    KProperty property = delegatedProperties[0];
    return (CompositeDisposable) lazy.getValue();
  }

  @Override
  public final SettingsData getSettings() {
    return this.settings;
  }

  public static final void setSettings(SongListPresenterImpl presenter, SettingsData settings) {
    presenter.settings = settings;
  }

  @Override
  public final void playSong(Song song) {
    Intrinsics.checkParameterIsNotNull(song, "song");
    Log.d(TAG, "playSong => hasSelected: " + this.hasSelected);
    // The first tap since the last detachView wins. With two quick taps, the first sees false,
    // sets the flag, stops the sound and opens the band room; the second sees true and does
    // nothing.
    if (!this.hasSelected) {
      this.hasSelected = true;
      this.songListView.stopSoundFx();
      this.songListView.openBandRoom(song);
    }

  }

  @Override
  public final void saveSettings(SettingsData settings) {
    this.settings = settings;
    if (settings == null) {
      Intrinsics.throwNpe();
    }
    // The save runs on the io scheduler with no result handler, and its subscription joins the
    // same container as the loads.
    this.getCompositeDisposable().add(this.preferenceRepository.saveSettings(settings).subscribeOn(this.schedulers.io()).observeOn(this.schedulers.mainThread()).subscribe());
  }

  public static final void setSongs(SongListPresenterImpl presenter, List songs) {
    presenter.songs = songs;
  }

  @Override
  public void onDestroy() {
  }

  static {
    // Property metadata for the lazy container; getCompositeDisposable reads element 0.
    delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SongListPresenterImpl.class), "compositeDisposable", "getCompositeDisposable()Lio/reactivex/disposables/CompositeDisposable;"))};
    new PresenterCompanion(null);
    TAG = SongListPresenterImpl.class.getSimpleName();
  }
}
