/*
 * Assigns the score and song local data sources straight into a BandRoomPresenterImpl's fields;
 * each call overwrites the field, and a null argument is stored as is.
 */
package galnezo.midien.pinoypiano.bandroom;

import galnezo.midien.pinoypiano.data.local.ScoreLocalDataSource;
import galnezo.midien.pinoypiano.data.local.SongLocalDataSource;

public abstract class BandroomWiring {
  public static void injectScoreRepository(
      BandRoomPresenterImpl instance,
      ScoreLocalDataSource scoreRepository) {
    instance.scoreRepository = scoreRepository;
  }

  public static void injectSongRepository(
      BandRoomPresenterImpl instance,
      SongLocalDataSource songRepository) {
    instance.songRepository = songRepository;
  }
}
