/*
 * Defines the calls the song list fragment makes: loading songs and settings, showing and saving
 * settings, reading the level limit, opening a song, and clearing the selection through
 * detachView.
 */
package galnezo.midien.pinoypiano.songlist;

import galnezo.midien.pinoypiano.BasePresenter;
import galnezo.midien.pinoypiano.data.Song;
import galnezo.midien.pinoypiano.settings.data.SettingsData;

public interface SongListPresenter extends BasePresenter<SongListView> {
  void detachView();
  SettingsData getSettings();
  int getMaxLevel();
  void showSettings();
  void loadSettings();
  void loadSongs();
  void playSong(Song song);
  void saveSettings(SettingsData settings);
}
