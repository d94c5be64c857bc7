/*
 * Plays one audio asset, named by a string resource from the Playable, through a SoundPool. The
 * constructor gets the audio manager, builds a pool suited to the platform level and starts
 * loading the asset, so play and stop only ever act on that one pool and sample. Each play rereads
 * the music stream volume as a fraction of its maximum and uses it for both channels, while stop
 * halts only the stream from the latest play. Load completion is only logged.
 */
package galnezo.midien.pinoypiano.engine.injection

import android.annotation.TargetApi
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.util.Log
import galnezo.midien.pinoypiano.engine.tile.Playable

class SoundPlayer : SoundPool.OnLoadCompleteListener {

    private val context: Context
    private val playable: Playable

    private var soundPool: SoundPool? = null
    /**
     * Stays -1 until load returns the sample id for the asset.
     */
    private var soundId: Int = -1
    /**
     * Stays 0 until play runs; it is also 0 when play had no pool.
     */
    private var streamId: Int = 0
    private var audioManager: AudioManager? = null
    private var volume: Float = 0.0f

    constructor(context: Context, soundRef: Playable) {
        this.context = context
        this.playable = soundRef

        // Must run before loadSound, which dereferences soundPool and would throw if it were still
        // null.
        this.initialize()

        this.loadSound()
    }

    private fun initialize() {
        this.audioManager = this.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        this.soundPool = this.createSoundPool()
        this.volume = this.getVolumeRatio()
    }

    /**
     * Built with game usage and sonification content, and allows at most 4 streams to play at
     * once.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun createSoundPoolApi21(): SoundPool {
        val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

        val newPool = SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .setMaxStreams(4)
                .build()

        newPool.setOnLoadCompleteListener(this)

        return newPool
    }

    private fun createLegacySoundPool(): SoundPool {
        // Older constructor: up to 10 streams on the music stream, with quality argument 0.
        val newPool = SoundPool(10, AudioManager.STREAM_MUSIC, 0)

        newPool.setOnLoadCompleteListener(this)

        return newPool
    }

    private fun createSoundPool(): SoundPool? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.createSoundPoolApi21()
        } else {
            this.createLegacySoundPool()
        }
    }

    /**
     * Example: stream volume 6 of a maximum 15 gives 0.4.
     */
    private fun getVolumeRatio(): Float {
        val audioManager = this.audioManager!!
        val currentAudioVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxAudioVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        return currentAudioVolume.toFloat() / maxAudioVolume.toFloat()
    }

    private fun loadSound(): Boolean {
        val pool = this.soundPool
        val assetFd = this.context.assets.openFd(this.context.getString(this.playable.soundId))

        // SoundPool loads asynchronously at priority 1; playing before onLoadComplete may produce
        // no sound.
        this.soundId = pool!!.load(assetFd, 1)
        // The pool keeps its own copy of the descriptor.
        assetFd.close()

        // Always returns true; a missing asset makes openFd throw instead.
        return true
    }

    fun play() {
        this.volume = this.getVolumeRatio()

        // Same volume for left and right, priority 1, loop 0 so it plays once, at normal rate.
        this.streamId = this.soundPool?.play(this.soundId, this.volume, this.volume, 1, 0, 1.0f) ?: 0

        Log.d(TAG, "playing ${this.soundId}, volume: ${this.volume}")
    }

    fun stop() {
        // Only the stream from the most recent play is stopped; earlier overlapping streams keep
        // playing.
        this.soundPool?.stop(this.streamId)
    }

    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, callStatus: Int) {
        Log.d(TAG, "onLoadComplete: soundId = $sampleId, status: $callStatus");
    }

    companion object {
        private val TAG: String = SoundPlayer::class.java.simpleName
    }
}
