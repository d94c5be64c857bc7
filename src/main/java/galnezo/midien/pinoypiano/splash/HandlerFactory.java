/*
 * Zero-argument function that returns a new Handler on each call. Its shared INSTANCE feeds the
 * splash screen's lazily created handler.
 */
package galnezo.midien.pinoypiano.splash;

import android.os.Handler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HandlerFactory extends Lambda<Handler> implements Function0<Handler> {
    public static final HandlerFactory INSTANCE = new HandlerFactory();

    @Override
    public final Handler invoke() {
        return new Handler();
    }

    HandlerFactory() {
        super(0);
    }
}
