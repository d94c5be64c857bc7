package galnezo.midien.pinoypiano.splash;

import android.os.Handler;

import app.jvm.internal.l;

/**
 * Handler() binds to the Looper of the thread that calls this method.
 */
final class HandlerFactory extends l implements f.s.c.a_2<Handler> {
    public static final HandlerFactory INSTANCE = new HandlerFactory();

    @Override
    public final Handler a() {
        return new Handler();
    }

    HandlerFactory() {
        super(0);
    }
}
