/*
 * Turns each sound reference's string resource id into a sound name and hands the names to the
 * engine's native preload, run as a Completable through MainGameEngine.setTracks.
 */
package galnezo.midien.pinoypiano.engine

import galnezo.midien.pinoypiano.engine.tile.Playable as SoundReference

import java.util.concurrent.Callable

internal class SoundPreloader(
        private val engine: MainGameEngine,
        private val soundReferences: List<SoundReference>
) : Callable<Any> {

    override fun call(): Any {
        preloadSounds()
        return Unit
    }

    fun preloadSounds() {
        val soundIds = ArrayList<Int>()
        for (reference in soundReferences) {
            soundIds.add(reference.soundId)
        }

        val soundNames = ArrayList<String>()
        for (soundId in soundIds) {
            // Throws if the engine's context is not yet set or an id is not a string resource.
            soundNames.add(engine.context.resources?.getString(soundId)!!)
        }

        val names = soundNames.toTypedArray()
        // Names are not deduplicated, so 101 references to one sound still fail here, before any
        // native call.
        if (names.size > 100) {
            throw IllegalArgumentException("Allowed number of tracks is 100. Configure Mixer.cpp ")
        }

        val assets = engine.context.assets!!
        engine.native_preload(assets, names)
    }
}
