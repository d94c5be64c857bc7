/*
 * Handles settings emitted for showSettings. It stores them in the presenter before it asks the
 * view to reveal the settings panel, so any read of the presenter's settings from then on sees the
 * new values.
 */
package galnezo.midien.pinoypiano.songlist;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import galnezo.midien.pinoypiano.settings.data.SettingsData;

final class PresenterShowSettingsConsumer<T> implements Consumer<SettingsData> {
  final SongListPresenterImpl presenter;

  @Override
  public final void accept(SettingsData it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    SongListPresenterImpl.setSettings(presenter, it);
    SongListPresenterImpl.getSongListView(presenter).setSettingsVisible(true);
  }

  PresenterShowSettingsConsumer(SongListPresenterImpl presenter) {
    this.presenter = presenter;
  }
}
