package galnezo.midien.pinoypiano.engine

import android.content.Context
import android.content.res.AssetManager
import android.os.Handler
import android.util.Log

import galnezo.midien.pinoypiano.engine.midi.MidiParser
import galnezo.midien.pinoypiano.engine.tile.Note
import galnezo.midien.pinoypiano.engine.notation.SoundReference
import galnezo.midien.pinoypiano.engine.notation.Track
import galnezo.midien.pinoypiano.engine.schedulers.AppSchedulers
import galnezo.midien.pinoypiano.engine.schedulers.SchedulerProvider
import galnezo.midien.pinoypiano.engine.tile.Melody

class MainGameEngine : TrackEngine {
    lateinit var context: Context
    lateinit var midiDataUrl: String
    lateinit var backingTrackUrl: String
    internal val noteQueue = MidiParser()
    var playing: Boolean = false
        set(value) {
            field = value
        }
    var isReady = false
        set(value) {
            field = value
        }


    internal val notation = Melody()
    private var beatMillis = 1000L

    private val audio: SchedulerProvider = AppSchedulers.instance()



    /**
     * With beatMillis 1000 the start delay is 833 ms; setPosition changes beatMillis and so this
     * delay.
     */
    private val delayMillis: Long
        get() = (beatMillis / 1.2f).toLong()

    private val disposables = d.a.t.a_2()

    private val noteEvents: d.a.a0.b_2<Int> = d.a.a0.b_2.e()

    private val handler = Handler()

    /**
     * context must be assigned first, since this reads its resources; an unset lateinit throws.
     */
    internal fun collectSoundNames(): Array<String> {
        val soundNames = HashMap<String, String>(0)
        for (track in notation.tracks) {

            //Filter out empty note's soundIDs
            val nonEmptyNotes = ArrayList<Note>()
            for (note in track.notes) {
                // Sound id 0 marks an empty note and is not a string resource, so getString would
                // fail on it. Every note must implement SoundReference or this cast throws.
                if ((note as SoundReference).soundId != 0) nonEmptyNotes.add(note)
            }

            //Convert Sound IDs ot human readable equivalent
            for (note in nonEmptyNotes) {
                val soundId = (note as SoundReference).soundId
                val sound = context.resources?.getString(soundId)!!
                // Each name is kept once; the returned order follows the HashMap, not track order.
                if (!soundNames.containsKey(sound)) {
                    soundNames[sound] = sound
                }
            }
        }
        return ArrayList(soundNames.values).toTypedArray()
    }

    override val trackList: ArrayList<Track>
        get() = notation.tracks

    override fun start() {
        playing = false
        isReady = false

        handler.postDelayed(StartTrackRunnable(this), delayMillis)
        disposables.c(noteEvents
                .b(audio.newThread())
                .a(audio.newThread())
                .a(SoundNameResolver(this))
                .c(SoundNamePlayer(this))
                .b())
    }

    override fun stop() {
        Log.d(TAG, "stopping")
        // Cleared synchronously, before the background task, so isEnabled() turns false at once.
        playing = false
        disposables.c(
                d.a.a_2.a(StopPlaybackTask(this))
                        .b(audio.newThread())
                        .a(audio.newThread())
                        .a()
        )
    }

    override fun prepare(): d.a.a_2 {
        return d.a.a_2.a(InitializeEngineTask(this))
    }

    override fun pause() {
        // As in stop(), isEnabled() turns false before ReleaseEngineTask runs.
        playing = false
        disposables.c(
                d.a.a_2.a(ReleaseEngineTask(this))
                        .b(audio.newThread())
                        .a(audio.newThread())
                        .a())
    }

    override fun fadeOut(): d.a.a_2 {
        return d.a.a_2.a(AwaitBackingTrackStop(this))
    }

    override fun isEnabled(): Boolean {
        return playing
    }

    override fun setTracks(soundReferences: List<SoundReference>): d.a.a_2 {
        return d.a.a_2.a(SoundPreloader(this, soundReferences))
    }

    override fun loadTrack(midiDataUrl: String, backingTrackUrl: String): d.a.a_2 {
        return d.a.a_2.a(LoadSoundTask(this, midiDataUrl, backingTrackUrl))
    }

    override fun setPosition(position: Long) {
        // Used as the beat length for the delay before the track starts in start().
        beatMillis = position
    }

    override fun release() {
        disposables.c(
                d.a.a_2.a(ShutdownEngineTask(this))
                        .b(audio.newThread())
                        .a(audio.newThread())
                        .a()
        )
    }

    override fun play(): d.a.a_2 {
        return d.a.a_2.a(AwaitBackingTrackStart(this))
    }

    override fun reset() {
        disposables.c(
                d.a.a_2.a(PrepareEngineTask(this))
                        .b(audio.newThread())
                        .a(audio.newThread())
                        .a()
        )
    }

    override fun seekTo(position: Int) {
        // Positions are pushed into noteEvents, which start() chains to SoundNameResolver and
        // SoundNamePlayer.
        noteEvents.a(position)
    }

    /**
     * native methods
     */
    external fun native_setup(assetManager: AssetManager, midiDataUrl: String, soundNames: Array<String>)
    external fun native_start()
    external fun native_pause()
    external fun native_resume()
    external fun native_playNote(soundName: String)
    external fun native_isBackingtrackPlaying(): Boolean
    external fun native_close()
    external fun native_stop()
    external fun native_preload(assetManager: AssetManager, soundNames: Array<String>)

    companion object {
        val TAG: String = MainGameEngine::class.java.simpleName

        // Load the native library.
        init {
            // Companion init runs when the class initializes, so native-lib is loaded before any
            // external method is called.
            System.loadLibrary("native-lib")
        }
    }


}
