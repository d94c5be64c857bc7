/*
 * Takes the song list emitted by loadSongs, stores it in the presenter, hides the settings panel
 * and has the view display the songs.
 */
package galnezo.midien.pinoypiano.songlist;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import galnezo.midien.pinoypiano.data.Song;

final class PresenterSongsConsumer<T> implements Consumer {
  final SongListPresenterImpl presenter;

  /**
   * This is the raw Consumer entry point; it casts the emission to a List, so an emission that is
   * not a list fails with ClassCastException.
   */
  @Override
  public void accept(Object t) {
    accept((List) t);
  }

  public final void accept(List<Song> songs) {
    Intrinsics.checkParameterIsNotNull(songs, "songs");
    SongListPresenterImpl.setSongs(presenter, songs);
    SongListPresenterImpl.getSongListView(presenter).setSettingsVisible(false);
    SongListPresenterImpl.getSongListView(presenter).showSongs(songs);
  }

  PresenterSongsConsumer(SongListPresenterImpl presenter) {
    this.presenter = presenter;
  }
}
