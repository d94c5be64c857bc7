/*
 * Zero-argument function that returns a new CompositeDisposable on each call. Its single shared
 * INSTANCE feeds a lazy property, so the presenter builds its container only on first use.
 */
package galnezo.midien.pinoypiano.splash;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CompositeDisposableFactory extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
    public static final CompositeDisposableFactory INSTANCE = new CompositeDisposableFactory();

    @Override
    public final CompositeDisposable invoke() {
        return new CompositeDisposable();
    }

    CompositeDisposableFactory() {
        super(0);
    }
}
