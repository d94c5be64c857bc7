package galnezo.midien.pinoypiano.splash;

import app.jvm.internal.k;
import app.jvm.internal.n;
import app.jvm.internal.p;

import java.util.List;

import galnezo.midien.pinoypiano.data.TransactionProvider;
import galnezo.midien.pinoypiano.engine.AudioEngine;
import galnezo.midien.pinoypiano.engine.SfxEngine;
import galnezo.midien.pinoypiano.engine.TrackEngine;
import galnezo.midien.pinoypiano.engine.notes.Tone;
import galnezo.midien.pinoypiano.engine.schedulers.AppSchedulers;
import galnezo.midien.pinoypiano.engine.schedulers.SchedulerProvider;
import galnezo.midien.pinoypiano.engine.tile.Playable;

/**
 * Prepares data, sound effects and tones, then tells the view to move on to the song list.
 */
public final class SplashPresenterImpl implements SplashPresenter {
    static final f.u.h_2[] delegatedProperties;

    // Tones handed to the track engine while the splash screen is shown
    private static final List<Playable> TONES;

    public TransactionProvider initialDataProvider;

    public TrackEngine engine;

    public SfxEngine soundFxEngine;

    /**
     * Schedulers come from the shared AppSchedulers instance.
     */
    private final SchedulerProvider engineScheduler = AppSchedulers.Companion.getInstance();
    private final f.d_2 compositeDisposable = f.e_2.a(CompositeDisposableFactory.INSTANCE);
    private SplashView view;

    static {
        f.u.h_2[] properties = new f.u.h_2[1];
        n property = new n(p.a(SplashPresenterImpl.class), "compositeDisposable",
                "getCompositeDisposable()Lio/reactivex/disposables/CompositeDisposable;");
        p.a(property);
        properties[0] = property;
        delegatedProperties = properties;
        new SplashModule(null);
        // 25 tones: twelve from A4 to Gsharp4, twelve from A5 to Gsharp5, then A6, passed in this
        // order.
        TONES = f.p.h_2.b(new Tone[]{Tone.A4, Tone.Asharp4, Tone.B4, Tone.C4, Tone.Csharp4,
                Tone.D4, Tone.Dsharp4, Tone.E4, Tone.F4, Tone.Fsharp4, Tone.G4, Tone.Gsharp4,
                Tone.A5, Tone.Asharp5, Tone.B5, Tone.C5, Tone.Csharp5, Tone.D5, Tone.Dsharp5,
                Tone.E5, Tone.F5, Tone.Fsharp5, Tone.G5, Tone.Gsharp5, Tone.A6});
    }

    /**
     * Static accessor used by SplashInitAction; the view must be attached before that action runs.
     */
    public static final SplashView getView(SplashPresenterImpl presenter) {
        SplashView splashView = presenter.view;
        if (splashView == null) {
            k.c("splashView");
        }

        return splashView;
    }

    @Override
    public void start() {
        this.loadInitialData();
    }

    public void loadInitialData() {
        d.a.t.a_2 disposables = this.getCompositeDisposable();
        TransactionProvider dataProvider = initialDataProvider;
        if (dataProvider == null) {
            k.c("initialDataProvider");
        }

        // The steps combine in order: data transaction, sound-effect preparation, then the tones.
        d.a.a_2 transaction = dataProvider.beginTransaction();
        AudioEngine audioEngine = soundFxEngine;
        if (audioEngine == null) {
            k.c("soundFxEngine");
        }

        d.a.a_2 withSoundFx = transaction.a(audioEngine.prepare());
        TrackEngine trackEngine = engine;
        if (trackEngine == null) {
            k.c("engine");
        }

        // The io and main-thread schedulers are supplied because the final action calls into the
        // view.
        disposables.c(withSoundFx.a(trackEngine.setTracks(TONES)).b(engineScheduler.io()).a(engineScheduler.mainThread()).a(new SplashInitAction(this)));
    }

    @Override
    public void attachView(SplashView view) {
        k.b(view, "view");
        // This must be called before start, or getView has no view to return.
        this.view = view;
    }

    private final d.a.t.a_2 getCompositeDisposable() {
        f.u.h_2 property = delegatedProperties[0];
        return (d.a.t.a_2) compositeDisposable.getValue();
    }

    @Override
    public void detachView() {
        ;
    }

}
