package galnezo.midien.pinoypiano.bandroom.play;

/**
 * Receives tile and round events from the play area
 */
public interface BandRoomView {
  void onTileStart(int tileId);
  void onTileLongPressed(int accuracy, int steps);
  void onTileEnd(int tileId, boolean missed);
  /**
   * PlayAreaAdapter fires this when the tile with id 0 starts.
   */
  void onRoundStarted();
  void onRoundComplete();
  void onTapResult(int accuracy);
}
