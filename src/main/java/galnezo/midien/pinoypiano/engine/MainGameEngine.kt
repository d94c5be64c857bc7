/*
 * Drives a song's playback by pairing a native audio library with RxJava work run on new threads.
 * Callers load and preload sounds through the Completables returned by loadTrack, setTracks and
 * prepare, then call start, which posts a delayed StartTrackRunnable and wires noteEvents so that
 * ids passed to playSound become sound names handed to native code. stop, pause, release and reset
 * each run a task class on a new thread and keep its subscription in disposables. The task classes
 * reach this engine's state, notation, parser and native methods through the companion's static
 * helpers.
 */
package galnezo.midien.pinoypiano.engine

import android.content.Context
import android.content.res.AssetManager
import android.os.Handler
import android.util.Log

import galnezo.midien.pinoypiano.engine.midi.MidiParser
import galnezo.midien.pinoypiano.engine.tile.Note
import galnezo.midien.pinoypiano.engine.tile.Playable as SoundReference
import galnezo.midien.pinoypiano.engine.tile.Melody as Track
import galnezo.midien.pinoypiano.engine.schedulers.AppSchedulers
import galnezo.midien.pinoypiano.engine.schedulers.SchedulerProvider
import galnezo.midien.pinoypiano.engine.notes.Melody
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.subjects.PublishSubject

class MainGameEngine : TrackEngine {
    /**
     * Must be set before collectSoundNames or SoundPreloader read resources and assets; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var midiDataUrl: String
    lateinit var backingTrackUrl: String
    internal val midiParser = MidiParser()
    /**
     * Cleared by start, stop and pause; isEnabled reports it.
     */
    var playing: Boolean = false
        set(value) {
            field = value
        }
    var isReady = false
        set(value) {
            field = value
        }


    /**
     * Its chords feed both getTrackList and collectSoundNames.
     */
    internal val notation = Melody()
    private var beatMillis = 1000L

    private val schedulers: SchedulerProvider = AppSchedulers.Companion.getInstance()



    /**
     * With beatMillis 1000 the start delay is 833 ms; setBeatLength changes beatMillis and so this
     * delay.
     */
    private val delayMillis: Long
        get() = (beatMillis / 1.2f).toLong()

    /**
     * Holds the subscriptions of stop, pause, release and reset, so their background tasks stay
     * reachable as disposables.
     */
    private val disposables = CompositeDisposable()

    /**
     * The note subscription of the last start(); a new start() disposes the one before.
     */
    private val noteSubscription = SerialDisposable()

    /**
     * A PublishSubject delivers only ids pushed after a subscriber exists, so playSound before
     * start's subscription loses the id.
     */
    private val noteEvents: PublishSubject<Int> = PublishSubject.create()

    /**
     * Handler() binds to the Looper of the thread that constructs the engine, so
     * StartTrackRunnable runs on that thread.
     */
    private val handler = Handler()

    internal fun collectSoundNames(): Array<String> {
        // Name maps to itself, so the map acts as a set; the returned array follows HashMap
        // iteration order, not note order.
        val soundNames = HashMap<String, String>(0)
        for (track in notation.chords) {

            //Filter out empty note's soundIDs
            val nonEmptyNotes = ArrayList<Note>()
            for (note in track.notes) {
                // Sound id 0 marks an empty note and is not a string resource, so getString would
                // fail on it.
                if (note.soundId != 0) nonEmptyNotes.add(note)
            }

            //Convert Sound IDs ot human readable equivalent
            for (note in nonEmptyNotes) {
                val soundId = note.soundId
                // getString throws for an id that is not a string resource; the !! only covers
                // missing resources.
                val sound = context.resources?.getString(soundId)!!
                if (!soundNames.containsKey(sound)) {
                    soundNames[sound] = sound
                }
            }
        }
        return ArrayList(soundNames.values).toTypedArray()
    }

    override fun getTrackList(): ArrayList<Track>
        = notation.chords

    override fun start() {
        // Both flags are cleared on the caller's thread before the delayed start is posted.
        playing = false
        isReady = false

        handler.postDelayed(StartTrackRunnable(this), delayMillis)
        // flatMapMaybe lets SoundNameResolver yield nothing for an id, and such ids never reach
        // SoundNamePlayer.
        noteSubscription.set(noteEvents
                .subscribeOn(schedulers.newThread())
                .observeOn(schedulers.newThread())
                .flatMapMaybe(SoundNameResolver(this))
                .map(SoundNamePlayer(this))
                .subscribe())
    }

    override fun stop() {
        Log.d(TAG, "stopping")
        // playing drops at once on the caller's thread, while the native stop runs later on a new
        // thread.
        playing = false
        disposables.add(
                Completable.fromCallable(StopPlaybackTask(this))
                        .subscribeOn(schedulers.newThread())
                        .observeOn(schedulers.newThread())
                        .subscribe()
        )
    }

    override fun prepare(): Completable {
        // Unlike stop or pause, nothing runs until the caller subscribes, and the caller picks the
        // thread; setTracks, loadTrack, play and fadeOut work the same way.
        return Completable.fromCallable(InitializeEngineTask(this))
    }

    override fun pause() {
        playing = false
        disposables.add(
                Completable.fromCallable(ReleaseEngineTask(this))
                        .subscribeOn(schedulers.newThread())
                        .observeOn(schedulers.newThread())
                        .subscribe())
    }

    override fun fadeOut(): Completable {
        // Completable.create lets AwaitBackingTrackStop decide itself when to signal completion or
        // error.
        return Completable.create(AwaitBackingTrackStop(this))
    }

    override fun isEnabled(): Boolean {
        return playing
    }

    override fun setTracks(soundReferences: List<SoundReference>): Completable {
        return Completable.fromCallable(SoundPreloader(this, soundReferences))
    }

    override fun loadTrack(backingTrackUrl: String, midiDataUrl: String): Completable {
        return Completable.fromCallable(LoadSoundTask(this, backingTrackUrl, midiDataUrl))
    }

    override fun setBeatLength(beatLength: Long) {
        // Only delayMillis reads this, so it changes the delay of the next start, not a start
        // already posted.
        beatMillis = beatLength
    }

    override fun release() {
        disposables.add(
                Completable.fromCallable(ShutdownEngineTask(this))
                        .subscribeOn(schedulers.newThread())
                        .observeOn(schedulers.newThread())
                        .subscribe()
        )
    }

    override fun play(): Completable {
        return Completable.create(AwaitBackingTrackStart(this))
    }

    override fun reset() {
        disposables.add(
                Completable.fromCallable(PrepareEngineTask(this))
                        .subscribeOn(schedulers.newThread())
                        .observeOn(schedulers.newThread())
                        .subscribe()
        )
    }

    override fun playSound(soundId: Int) {
        // Sound ids are pushed into noteEvents, which start() chains to SoundNameResolver and
        // SoundNamePlayer.
        noteEvents.onNext(soundId)
    }

    /**
     * native methods
     */
    external fun native_setup(assetManager: AssetManager, backingTrackUrl: String, soundNames: Array<String>)
    /**
     * Implemented in native-lib, which the companion's init loads when this class is first
     * initialised.
     */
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

        // Static helpers through which the Java task classes reach this engine.
        @JvmStatic fun getTag(): String = TAG
        @JvmStatic fun callNativeStart(engine: MainGameEngine) = engine.native_start()
        @JvmStatic fun callNativeStop(engine: MainGameEngine) = engine.native_stop()
        @JvmStatic fun callNativePause(engine: MainGameEngine) = engine.native_pause()
        @JvmStatic fun callNativeResume(engine: MainGameEngine) = engine.native_resume()
        @JvmStatic fun callNativeClose(engine: MainGameEngine) = engine.native_close()
        @JvmStatic fun callNativeIsBackingtrackPlaying(engine: MainGameEngine) = engine.native_isBackingtrackPlaying()
        @JvmStatic fun playNote(engine: MainGameEngine, soundName: String) = engine.native_playNote(soundName)
        @JvmStatic fun setupEngine(engine: MainGameEngine, assetManager: AssetManager, backingTrackUrl: String, soundNames: Array<String>) =
                engine.native_setup(assetManager, backingTrackUrl, soundNames)
        @JvmStatic fun getSoundNames(engine: MainGameEngine) = engine.collectSoundNames()
        @JvmStatic fun getNotation(engine: MainGameEngine) = engine.notation
        @JvmStatic fun getMidiParser(engine: MainGameEngine) = engine.midiParser
        @JvmStatic fun setBackingTrackUrl(engine: MainGameEngine, url: String) { engine.backingTrackUrl = url }
        @JvmStatic fun setMidiDataUrl(engine: MainGameEngine, url: String) { engine.midiDataUrl = url }

        // Load the native library.
        init {
            // A missing or unloadable library makes this throw UnsatisfiedLinkError during class
            // initialisation.
            System.loadLibrary("native-lib")
        }
    }


}
