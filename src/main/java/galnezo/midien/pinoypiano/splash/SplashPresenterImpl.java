/*
 * Drives splash-screen loading in three steps: start() begins a data transaction, then the sound
 * effects engine is prepared, then a fixed list of 25 tones goes to the track engine. Each step
 * runs only after the previous one completes. The chain works on the io scheduler and reports on
 * the main thread through SplashInitAction, which tells the view to go idle and navigate. The
 * three dependencies must be injected before start(), and a view must be attached by the time the
 * chain ends; anything missing throws. Subscriptions collect in a lazily created
 * CompositeDisposable that detachView clears.
 */
package galnezo.midien.pinoypiano.splash;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.List;

import galnezo.midien.pinoypiano.data.TransactionProvider;
import galnezo.midien.pinoypiano.engine.AudioEngine;
import galnezo.midien.pinoypiano.engine.SfxEngine;
import galnezo.midien.pinoypiano.engine.TrackEngine;
import galnezo.midien.pinoypiano.engine.notes.Tone;
import galnezo.midien.pinoypiano.engine.schedulers.AppSchedulers;
import galnezo.midien.pinoypiano.engine.schedulers.SchedulerProvider;
import galnezo.midien.pinoypiano.engine.tile.Playable;

public final class SplashPresenterImpl implements SplashPresenter {
    /**
     * Holds one entry, which describes the compositeDisposable property; it is filled in the
     * static block.
     */
    static final KProperty[] delegatedProperties;

    // Tones handed to the track engine while the splash screen is shown
    private static final List<Playable> TONES;

    /**
     * The three dependencies below are public for field injection and stay null until
     * SplashPresenterImpl_MembersInjector sets them.
     */
    public TransactionProvider initialDataProvider;

    public TrackEngine engine;

    public SfxEngine soundFxEngine;

    /**
     * Taken from the shared AppSchedulers instance when the presenter is constructed.
     */
    private final SchedulerProvider schedulers = AppSchedulers.Companion.getInstance();
    private final Lazy compositeDisposable = LazyKt.lazy(CompositeDisposableFactory.INSTANCE);
    /**
     * Set by attachView and read through getView.
     */
    private SplashView view;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashPresenterImpl.class), "compositeDisposable",
                "getCompositeDisposable()Lio/reactivex/disposables/CompositeDisposable;");
        Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
        new SplashModule(null);
        // Holds twelve tones each for octaves 4 and 5, listed from A up to G sharp, plus A6: 25 in
        // all.
        TONES = CollectionsKt.<Playable>listOf(new Tone[]{Tone.A4, Tone.Asharp4, Tone.B4, Tone.C4, Tone.Csharp4,
                Tone.D4, Tone.Dsharp4, Tone.E4, Tone.F4, Tone.Fsharp4, Tone.G4, Tone.Gsharp4,
                Tone.A5, Tone.Asharp5, Tone.B5, Tone.C5, Tone.Csharp5, Tone.D5, Tone.Dsharp5,
                Tone.E5, Tone.F5, Tone.Fsharp5, Tone.G5, Tone.Gsharp5, Tone.A6});
    }

    /**
     * Static accessor used by SplashInitAction; it throws if attachView has not run.
     */
    public static final SplashView getView(SplashPresenterImpl presenter) {
        SplashView splashView = presenter.view;
        if (splashView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashView");
        }

        return splashView;
    }

    @Override
    public void start() {
        this.loadInitialData();
    }

    /**
     * The field checks run here, before anything is subscribed, so a missing dependency throws on
     * the caller's thread rather than inside the chain.
     */
    public void loadInitialData() {
        CompositeDisposable disposables = this.getCompositeDisposable();
        TransactionProvider dataProvider = initialDataProvider;
        if (dataProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("initialDataProvider");
        }

        // Both prepare() and setTracks() are called now to get their Completables, but andThen
        // subscribes each one only after the previous step completes. An error ends the chain
        // without running SplashInitAction.
        Completable transaction = dataProvider.beginTransaction();
        AudioEngine audioEngine = soundFxEngine;
        if (audioEngine == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundFxEngine");
        }

        Completable withSoundFx = transaction.andThen(audioEngine.prepare());
        TrackEngine trackEngine = engine;
        if (trackEngine == null) {
            Intrinsics.throwUninitializedPropertyAccessException("engine");
        }

        // subscribeOn(io) moves the work off the caller's thread, and observeOn(mainThread)
        // delivers completion on the main thread so the action may touch the activity. The
        // disposable is kept so detachView can cancel the chain.
        disposables.add(withSoundFx.andThen(trackEngine.setTracks(TONES)).subscribeOn(schedulers.io()).observeOn(schedulers.mainThread()).subscribe(new SplashInitAction(this)));
    }

    @Override
    public void attachView(SplashView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Replaces any earlier view; the completion action reads whichever view is attached when
        // the chain ends.
        this.view = view;
    }

    /**
     * The first call creates the container through CompositeDisposableFactory.
     */
    private final CompositeDisposable getCompositeDisposable() {
        KProperty property = delegatedProperties[0];
        return (CompositeDisposable) compositeDisposable.getValue();
    }

    /**
     * Drops the loading still under way, so a closed splash screen no longer moves on.
     */
    @Override
    public void detachView() {
        // Uses clear() rather than dispose(), so the same container still accepts new
        // subscriptions if start() runs again.
        this.getCompositeDisposable().clear();
    }

}
