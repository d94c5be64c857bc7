package galnezo.midien.pinoypiano.view.tile2;

/**
 * Told when a long tile is held: once with ended false as the key goes down, once with ended
 * true as the hold ends, with the share of the tile held in percent and its length in steps.
 */
public interface TileLongPressListener {
    void onTileHeld(int tileId, boolean ended, int accuracy, int steps);
}
