/*
 * Takes settings emitted by the presenter's loadSettings subscription on the main thread and
 * stores them in the presenter, without changing what the view shows.
 */
package galnezo.midien.pinoypiano.songlist;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import galnezo.midien.pinoypiano.settings.data.SettingsData;

final class PresenterSettingsConsumer<T> implements Consumer<SettingsData> {
  final SongListPresenterImpl presenter;

  @Override
  public final void accept(SettingsData it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    SongListPresenterImpl.setSettings(presenter, it);
  }

  PresenterSettingsConsumer(SongListPresenterImpl presenter) {
    this.presenter = presenter;
  }
}
