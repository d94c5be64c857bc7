package galnezo.midien.pinoypiano.bandroom;

import galnezo.midien.pinoypiano.data.local.ScoreRepository;
import galnezo.midien.pinoypiano.data.local.SongRepository;

/**
 * Static setters that fill the presenter's repository fields from outside its constructor.
 */
public abstract class BandroomWiring {
  public static void injectSetStore(
      BandRoomPresenterImpl instance,
      ScoreRepository setStore) {
    instance.scoreRepository = setStore;
  }

  public static void injectSetSettings(
      BandRoomPresenterImpl instance,
      SongRepository setSettings) {
    instance.songRepository = setSettings;
  }
}
