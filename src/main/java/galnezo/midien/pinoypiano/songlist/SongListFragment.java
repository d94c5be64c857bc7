package galnezo.midien.pinoypiano.songlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.parceler.Parcels;

import java.util.HashMap;
import java.util.List;

import galnezo.midien.pinoypiano.BaseFragment;
import galnezo.midien.pinoypiano.R;
import galnezo.midien.pinoypiano.bandroom.BandRoomActivity;
import galnezo.midien.pinoypiano.data.Song;
import galnezo.midien.pinoypiano.engine.SfxEngine;
import galnezo.midien.pinoypiano.settings.SettingsView;
import galnezo.midien.pinoypiano.settings.data.SettingsData;
import galnezo.midien.pinoypiano.songlist.adapter.SongAdapter;

/**
 * Shows the song list and a settings panel and passes user actions to a SongListPresenter. Once
 * the view is created it wires the settings button, attaches itself to the presenter and starts
 * loading settings and songs. The presenter then calls back through SongListView to show songs,
 * toggle the panel, stop sound effects or open the band room. View lookups go through a per-view
 * cache that is cleared when the view is destroyed. The sound engine and presenter are set from
 * outside, and their getters throw if they were never set.
 */
public final class SongListFragment extends BaseFragment implements SongListView, SettingsView.SettingsListener {

  private static final String TAG = SongListFragment.class.getSimpleName();

  /**
   * Maps a view id to the view found under the root. An id whose lookup found nothing is searched
   * again on the next call, because get then returns null.
   */
  private HashMap viewCache;
  public SfxEngine soundFxEngine;
  public SongListPresenter presenter;

  @Override public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.song_list_frag, container, false);
  }

  /**
   * Runs when the settings panel is dismissed. It reads the panel's current values and passes them
   * to the presenter, which keeps them and saves them on the io scheduler.
   */
  @Override public void onDismiss() {
    SettingsData settings = ((SettingsView) findCachedView(R.id.sv_settings_view))
        .getSettings();
    Log.d(TAG, "onDismiss: " + settings.getSpeedLevel());
    getPresenter().saveSettings(settings);
  }

  @Override public void setSettingsVisible(boolean visible) {
    // The fragment registers as the panel's listener only when the panel is being shown, so its
    // onShow and onDismiss callbacks reach this fragment.
    if (visible) ((SettingsView) findCachedView(R.id.sv_settings_view)).setListener(this);
    SettingsView sv_settings_view = (SettingsView) findCachedView(R.id.sv_settings_view);
    if (sv_settings_view != null)
      sv_settings_view.setShow(visible);
  }

  /**
   * Fills the panel from the presenter's last loaded settings. If the panel exists while the
   * presenter's settings are still null, this throws NullPointerException.
   */
  @Override public void onShow() {
    SettingsData settings = getPresenter().getSettings();
    SettingsView sv_settings_view = (SettingsView) findCachedView(R.id.sv_settings_view);
    if (sv_settings_view != null)
      sv_settings_view.setMaxLevel(getPresenter().getMaxLevel());
    SettingsView sv_settings_view2 = (SettingsView) findCachedView(R.id.sv_settings_view);
    if (sv_settings_view2 != null) {
      if (settings == null) {
        Intrinsics.throwNpe();
      }
      sv_settings_view2.setSpeedLevel(settings.getSpeedLevel());
    }
  }

  @Override public void stopSoundFx() {
    soundFxEngine.stop();
  }

  private void setupSettingsButton() {
    final AppCompatImageButton ib_settings = (AppCompatImageButton) findCachedView(R.id.ib_settings);
    ib_settings.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View it) {
        SongListFragment.this.getPresenter().showSettings();
      }
    });
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupSettingsButton();
    // The view must be attached before loading starts, because the consumers call back through
    // getSongListView, which throws if no view was attached.
    presenter.attachView(this);
    presenter.loadSettings();
    presenter.loadSongs();
  }

  @Override public void onResume() {
    // detachView only clears the presenter's selection guard, so coming back to this screen, for
    // example from the band room, lets the next tap open a song again.
    getPresenter().detachView();
    super.onResume();
  }

  @Override public void showSongs(List<Song> songs) {
    // Sorts by ascending rating with a stable sort. For example, ratings 3, 1, 2 are listed as 1,
    // 2, 3, and songs with equal ratings keep their input order.
    final List<Song> sortedSongs = CollectionsKt.sortedWith(songs, new SongRatingComparator());
    RecyclerView rv_song_list = (RecyclerView) findCachedView(R.id.rv_song_list);
    if (rv_song_list != null) {
      Context context = getContext();
      if (context == null) {
        Intrinsics.throwNpe();
      }
      Function1 clickHandler = new SongClickHandler();
      // Each call installs a new adapter, so every songs emission rebuilds the list from scratch.
      rv_song_list.setAdapter(new SongAdapter(context, sortedSongs, clickHandler));
    }
  }

  @Override public void openBandRoom(Song song) {
    Intent intent = new Intent(getActivity(), BandRoomActivity.class);
    SettingsData settings = getPresenter().getSettings();
    // Both objects go through Parceler wrappers under the keys "song" and "settings", which the
    // band room screen reads.
    intent.putExtra("song", Parcels.wrap(song));
    intent.putExtra("settings", Parcels.wrap(settings));
    startActivity(intent);
  }

  /**
   * Handles item clicks from the adapter. It plays the selection sound and then asks the presenter
   * to open the song; the presenter ignores further clicks until detachView resets its guard.
   */
  final class SongClickHandler extends Lambda<Unit> implements Function1<Song, Unit> {

    @Override public Unit invoke(Song song) {
      onClick(song);
      return Unit.INSTANCE;
    }

    public final void onClick(Song song) {
      getSoundFxEngine().playSelectedSong();
      getPresenter().playSong(song);
    }

    SongClickHandler() {
      super(1);
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Drops cached views once the hierarchy is gone, so later lookups search the new root instead
    // of returning views from the old one.
    clearViewCache();
  }

  /**
   * Returns null without caching anything when the fragment has no root view yet.
   */
  public View findCachedView(int viewId) {
    if (this.viewCache == null)
      this.viewCache = new HashMap();

    View view = (View) this.viewCache.get(viewId);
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

  static {
    new Companion((DefaultConstructorMarker) null);
  }

  /**
   * Throws an uninitialized-property exception instead of returning null if no engine was
   * injected; getPresenter below does the same for the presenter.
   */
  public final SfxEngine getSoundFxEngine() {
    SfxEngine engine = this.soundFxEngine;
    if (engine == null) {
      Intrinsics.throwUninitializedPropertyAccessException("soundFxEngine");
    }

    return engine;
  }

  public final SongListPresenter getPresenter() {
    SongListPresenter songListPresenter = this.presenter;
    if (songListPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }

    return songListPresenter;
  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
