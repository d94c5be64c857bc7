/*
 * Callbacks the presenter uses to drive the song list screen: showing songs, opening one, toggling
 * settings and stopping sound.
 */
package galnezo.midien.pinoypiano.songlist;

import java.util.List;

import galnezo.midien.pinoypiano.data.Song;

public interface SongListView {
  void showSongs(List<Song> songs);
  void openBandRoom(Song song);
  void setSettingsVisible(boolean visible);
  void stopSoundFx();
}
