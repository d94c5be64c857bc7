package galnezo.midien.pinoypiano.engine.tile;

/**
 * Interface for anything that has a sound
 *
 */
public interface Playable {
    /**
     * Get the resource ID of the sound of this playable
     * @return the resource ID
     */
    int getSoundId();
}
