package galnezo.midien.pinoypiano.engine;

import android.content.Context;

import java.util.HashMap;

import galnezo.midien.pinoypiano.engine.injection.SoundPlayer;
import galnezo.midien.pinoypiano.engine.schedulers.AppSchedulers;
import galnezo.midien.pinoypiano.engine.schedulers.SchedulerProvider;

/**
 * Plays short effect sounds from a name-keyed map that prepare fills. Each play or stop call is
 * submitted as its own task and added to disposables.
 */
public final class SfxPlayer implements SfxEngine {
    private final Context context;
    private final d.a.t.a_2 disposables;
    private final SchedulerProvider sfxBank;
    private final HashMap<String, SoundPlayer> sfxMap;

    static {
        new ConstructorMarker(null);
    }

    public SfxPlayer(Context context) {
        f.s.d.k.b(context, "context");
        this.context = context;
        // Empty until prepare's task runs. The play tasks look sounds up by key and skip missing
        // ones.
        this.sfxMap = new HashMap<>(0);
        this.sfxBank = AppSchedulers.Companion.getInstance();
        this.disposables = new d.a.t.a_2();
    }

    public static final Context getContext(SfxPlayer sfxPlayer) {
        return sfxPlayer.context;
    }

    public static final HashMap getSfxMap(SfxPlayer sfxPlayer) {
        return sfxPlayer.sfxMap;
    }

    @Override // galnezo.midien.pinoypiano.engine.AudioEngine
    public boolean isEnabled() {
        return true;
    }

    @Override // galnezo.midien.pinoypiano.engine.AudioEngine
    public d.a.a_2 prepare() {
        // The players are created inside RegisterSfxTask, so the map stays empty until that task
        // runs.
        d.a.a_2 completable = d.a.a_2.a(new RegisterSfxTask(this));
        f.s.d.k.a(completable, "Completable.fromCallable\u2026icButtonSfx()))\n        }");
        return completable;
    }

    @Override // galnezo.midien.pinoypiano.engine.SfxEngine
    public void playLoseGame() {
        // Each effect call builds its own task and reads the map only when that task runs, so a
        // call made before prepare plays nothing.
        this.disposables.c(d.a.a_2.a(new PlayLoseSfxTask(this)).b(this.sfxBank.newThread()).a(this.sfxBank.newThread()).a());
    }

    @Override // galnezo.midien.pinoypiano.engine.SfxEngine
    public void playButton() {
        this.disposables.c(d.a.a_2.a(new PlayButtonSfxTask(this)).b(this.sfxBank.newThread()).a(this.sfxBank.newThread()).a());
    }

    @Override // galnezo.midien.pinoypiano.engine.SfxEngine
    public void playSelectedSong() {
        this.disposables.c(d.a.a_2.a(new PlaySelectedSongSfxTask(this)).b(this.sfxBank.newThread()).a(this.sfxBank.newThread()).a());
    }

    @Override // galnezo.midien.pinoypiano.engine.AudioEngine
    public void start() {
    }

    @Override // galnezo.midien.pinoypiano.engine.AudioEngine
    public void stop() {
        // The players stay in the map afterwards; stop() is only called on each one.
        this.disposables.c(d.a.a_2.a(new StopAllSfxTask(this)).b(this.sfxBank.newThread()).a(this.sfxBank.newThread()).a());
    }

    @Override // galnezo.midien.pinoypiano.engine.AudioEngine
    public void reset() {
    }

    @Override // galnezo.midien.pinoypiano.engine.AudioEngine
    public void release() {
    }
}
