/*
 * Supplies a new RxJava CompositeDisposable on each invoke. The presenter hands the shared
 * INSTANCE to a lazy initializer, so the container is built only when first needed.
 */
package galnezo.midien.pinoypiano.songlist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.reactivex.disposables.CompositeDisposable;

final class CompositeDisposableFactory extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
  public static final CompositeDisposableFactory INSTANCE = new CompositeDisposableFactory();

  @Override public CompositeDisposable invoke() {
    return new CompositeDisposable();
  }

  CompositeDisposableFactory() {
    super(0);
  }
}
