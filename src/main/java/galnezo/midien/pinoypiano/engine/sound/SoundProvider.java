package galnezo.midien.pinoypiano.engine.sound;

import galnezo.midien.pinoypiano.engine.tile.Playable;

/**
 * Marker interface for playables that provide a fixed note sound
 *
 */
public interface SoundProvider extends Playable {}
