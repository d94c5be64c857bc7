package galnezo.midien.pinoypiano.bandroom;

import galnezo.midien.pinoypiano.data.local.ScoreLocalDataSource;
import galnezo.midien.pinoypiano.data.local.SongLocalDataSource;

/**
 * Static setters that fill the presenter's repository fields from outside its constructor.
 */
public abstract class BandroomWiring {
  public static void injectSetStore(
      BandRoomPresenterImpl instance,
      ScoreLocalDataSource setStore) {
    instance.scoreRepository = setStore;
  }

  public static void injectSetSettings(
      BandRoomPresenterImpl instance,
      SongLocalDataSource setSettings) {
    instance.songRepository = setSettings;
  }
}
