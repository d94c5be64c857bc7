package galnezo.midien.pinoypiano.songlist;

import f.s.c.Function0;
import app.jvm.internal.Lambda;

import d.a.t.CompositeDisposable;

/**
 * Creates the presenter's subscription container on first use. A new container is returned on
 * every call.
 */
final class CompositeDisposableFactory extends Lambda implements Function0<CompositeDisposable> {
  public static final CompositeDisposableFactory INSTANCE = new CompositeDisposableFactory();

  @Override public CompositeDisposable invoke() {
    return new CompositeDisposable();
  }

  CompositeDisposableFactory() {
    super(0);
  }
}
