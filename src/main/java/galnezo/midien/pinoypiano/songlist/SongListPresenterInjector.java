/*
 * Writes the two repository dependencies straight into the presenter's public fields. newPresenter
 * calls both before returning, and the presenter's load and save methods use these fields.
 */
package galnezo.midien.pinoypiano.songlist;

import galnezo.midien.pinoypiano.data.local.SettingsRepository;
import galnezo.midien.pinoypiano.data.local.SongLocalDataSource;

public abstract class SongListPresenterInjector {

  public static void injectSongRepository(SongListPresenterImpl presenter, SongLocalDataSource songRepository) {
    presenter.songRepository = songRepository;
  }

  public static void injectPreferenceRepository(SongListPresenterImpl presenter, SettingsRepository preferenceRepository) {
    presenter.preferenceRepository = preferenceRepository;
  }
}
