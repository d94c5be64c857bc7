/*
 * Declares an abstract type with no members, so it cannot be instantiated directly.
 */
package galnezo.midien.pinoypiano.engine.notes;

public abstract class PitchSwitchMap {
}
