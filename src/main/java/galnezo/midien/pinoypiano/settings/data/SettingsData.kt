/*
 * Mutable settings holder; speedLevel defaults to 1 and is parceled by the wrapper.
 */
package galnezo.midien.pinoypiano.settings.data

data class SettingsData(var speedLevel: Int = 1)
