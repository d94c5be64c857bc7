package galnezo.midien.pinoypiano.splash;

import app.jvm.internal.l;

/**
 * Returns a new instance on each call; the presenter keeps one as compositeDisposable.
 */
final class CompositeDisposableFactory extends l implements f.s.c.a_2<d.a.t.a_2> {
    public static final CompositeDisposableFactory INSTANCE = new CompositeDisposableFactory();

    @Override
    public final d.a.t.a_2 a() {
        d.a.t.a_2 disposables = new d.a.t.a_2();
        return disposables;
    }

    CompositeDisposableFactory() {
        super(0);
    }
}
