package galnezo.midien.pinoypiano.bandroom.play;

/**
 * Receives tile and round events from the play area
 */
public interface BandRoomView {
  void onTileStart(int tileId);
  void onTileLongPressed(int tileId, int column);
  void onTileEnd(int tileId, boolean hasEnded);
  /**
   * PlayAreaAdapter fires this when the tile with id 0 starts.
   */
  void onRoundStarted();
  void onRoundComplete();
  void onTapResult(int column);
}
