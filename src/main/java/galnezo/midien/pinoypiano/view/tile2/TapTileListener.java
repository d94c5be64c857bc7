package galnezo.midien.pinoypiano.view.tile2;

/**
 * Told when a tile is tapped in the hit zone.
 */
public interface TapTileListener {
    /**
     * accuracy is how far the tile's bottom was into the hit zone, in percent (TileLayout's
     * getProgressPercent).
     */
    void onTileTapped(int tileId, int accuracy);
}
