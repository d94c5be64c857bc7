/*
 * Creates the shared AppSchedulers on first call while holding a lock on this holder, then returns
 * it, never null.
 */
package galnezo.midien.pinoypiano.engine.schedulers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SchedulerHolder {
    private SchedulerHolder() {
    }

    public final AppSchedulers getInstance() {
        synchronized (this) {
            AppSchedulers appSchedulers;
            if (AppSchedulers.getInstance() == null) {
                AppSchedulers.setInstance(new AppSchedulers(null));
            }
            appSchedulers = AppSchedulers.getInstance();
            // Keeps the non-null return: if the field is null here, throwNpe raises an exception
            // instead.
            if (appSchedulers == null) {
                Intrinsics.throwNpe();
            }

            return appSchedulers;
        }
    }

    public SchedulerHolder(DefaultConstructorMarker marker) {
        this();
    }
}
