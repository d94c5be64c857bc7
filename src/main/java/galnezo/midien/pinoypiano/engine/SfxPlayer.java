/*
 * Sound-effect engine that keeps named SoundPlayers in a concurrent map. prepare returns a
 * deferred Completable that registers the sounds when subscribed. The play methods and stop each
 * launch a Completable on a new thread and add its disposable to one CompositeDisposable. start,
 * reset and release do nothing, and isEnabled always returns true.
 */
package galnezo.midien.pinoypiano.engine;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import galnezo.midien.pinoypiano.engine.injection.SoundPlayer;
import galnezo.midien.pinoypiano.engine.schedulers.AppSchedulers;
import galnezo.midien.pinoypiano.engine.schedulers.SchedulerProvider;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public final class SfxPlayer implements SfxEngine {
    private final Context context;
    private final CompositeDisposable disposables;
    private final SchedulerProvider schedulers;
    private final ConcurrentHashMap<String, SoundPlayer> sfxMap;

    static {
        // Creates a marker instance when the class loads and discards it; no state is kept.
        new ConstructorMarker(null);
    }

    public SfxPlayer(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        // Empty until prepare's task runs. The play tasks look sounds up by key and skip missing
        // ones. Prepare fills it on one thread while play and stop tasks read it on others.
        this.sfxMap = new ConcurrentHashMap<>(0);
        this.schedulers = AppSchedulers.Companion.getInstance();
        this.disposables = new CompositeDisposable();
    }

    /**
     * These static accessors let the task classes reach private state. getSfxMap returns the live
     * map itself, so writes made by tasks land in this player.
     */
    public static final Context getContext(SfxPlayer sfxPlayer) {
        return sfxPlayer.context;
    }

    public static final Map getSfxMap(SfxPlayer sfxPlayer) {
        return sfxPlayer.sfxMap;
    }

    @Override // galnezo.midien.pinoypiano.engine.AudioEngine
    public boolean isEnabled() {
        return true;
    }

    @Override // galnezo.midien.pinoypiano.engine.AudioEngine
    public Completable prepare() {
        // There is no subscribeOn here, so registration runs on whatever thread the caller
        // subscribes on, and nothing is registered until then.
        Completable completable = Completable.fromCallable(new RegisterSfxTask(this));
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromCallable\u2026icButtonSfx()))\n        }");
        return completable;
    }

    @Override // galnezo.midien.pinoypiano.engine.SfxEngine
    public void playLoseGame() {
        // Each call spawns its own thread. subscribe() has no error callback, so any failure goes
        // to RxJava's global error handler.
        this.disposables.add(Completable.fromCallable(new PlayLoseSfxTask(this)).subscribeOn(this.schedulers.newThread()).observeOn(this.schedulers.newThread()).subscribe());
    }

    @Override // galnezo.midien.pinoypiano.engine.SfxEngine
    public void playButton() {
        this.disposables.add(Completable.fromCallable(new PlayButtonSfxTask(this)).subscribeOn(this.schedulers.newThread()).observeOn(this.schedulers.newThread()).subscribe());
    }

    @Override // galnezo.midien.pinoypiano.engine.SfxEngine
    public void playSelectedSong() {
        this.disposables.add(Completable.fromCallable(new PlaySelectedSongSfxTask(this)).subscribeOn(this.schedulers.newThread()).observeOn(this.schedulers.newThread()).subscribe());
    }

    @Override // galnezo.midien.pinoypiano.engine.AudioEngine
    public void start() {
    }

    @Override // galnezo.midien.pinoypiano.engine.AudioEngine
    public void stop() {
        // Stops only the players in the map when the task runs, so a stop before prepare finds
        // nothing to stop.
        this.disposables.add(Completable.fromCallable(new StopAllSfxTask(this)).subscribeOn(this.schedulers.newThread()).observeOn(this.schedulers.newThread()).subscribe());
    }

    @Override // galnezo.midien.pinoypiano.engine.AudioEngine
    public void reset() {
    }

    @Override // galnezo.midien.pinoypiano.engine.AudioEngine
    public void release() {
    }
}
