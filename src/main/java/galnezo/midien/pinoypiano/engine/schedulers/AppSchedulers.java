/*
 * Supplies RxJava schedulers: the Android main thread for UI work, a new thread per unit of work,
 * and the shared io pool. One instance lives in a static field that SchedulerHolder, exposed as
 * Companion, creates on first request. Until then, or until setInstance is called, getInstance
 * here returns null.
 */
package galnezo.midien.pinoypiano.engine.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppSchedulers implements SchedulerProvider {

    public static final SchedulerHolder Companion = new SchedulerHolder(null);
    /**
     * Shared instance, null until SchedulerHolder.getInstance or setInstance assigns it.
     */
    private static AppSchedulers instance = null;

    private AppSchedulers() {
    }

    public AppSchedulers(DefaultConstructorMarker marker) {
        this();
    }

    public static final void setInstance(AppSchedulers appSchedulers) {
        AppSchedulers.instance = appSchedulers;
    }

    public static final AppSchedulers getInstance() {
        return instance;
    }

    /**
     * to handle UI based operations
     */
    @Override
    public Scheduler mainThread() {
        // Returns the library's scheduler as is; the check throws if the library ever gives back
        // null.
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "AndroidSchedulers.mainThread()");
        return scheduler;
    }

    /**
     * to handle background thread
     */
    @Override
    public Scheduler newThread() {
        Scheduler scheduler = Schedulers.newThread();
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.newThread()");
        return scheduler;
    }

    /**
     * to perform Disk/n-w operations
     */
    @Override
    public Scheduler io() {
        Scheduler scheduler = Schedulers.io();
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.io()");
        return scheduler;
    }

}
