package galnezo.midien.pinoypiano.view.tile2;

/**
 * Told when a tile starts to fall and when its fall is over.
 */
public interface PlayAreaListener {
    void onTileStart(int tileId);

    /**
     * missed is true when the tile fell to the end of the area unplayed (a miss), false when it had
     * been tapped or held.
     */
    void onTileEnd(int tileId, boolean missed);
}
