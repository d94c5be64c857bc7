package galnezo.midien.pinoypiano.engine.schedulers;

import d.a.o;
import d.a.z.i_2;

import app.jvm.internal.h_2;
import app.jvm.internal.k;

public final class AppSchedulers implements SchedulerProvider {

    /**
     * Shared holder through which callers reach the single instance.
     */
    public static final SchedulerHolder Companion = new SchedulerHolder(null);
    /**
     * Stays null until the holder's getInstance() first runs or setInstance() is called.
     */
    private static AppSchedulers instance = null;

    private AppSchedulers() {
    }

    public AppSchedulers(h_2 marker) {
        this();
    }

    /**
     * Replaces the shared instance; later holder calls return this value instead of creating a new
     * one.
     */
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
    public o mainThread() {
        // The scheduler is looked up on every call; nothing is cached in this class.
        o scheduler = d.a.s.b.c_2.a();
        k.a(scheduler, "AndroidSchedulers.mainThread()");
        return scheduler;
    }

    /**
     * to handle background thread
     */
    @Override
    public o newThread() {
        o scheduler = i_2.b();
        k.a(scheduler, "Schedulers.newThread()");
        return scheduler;
    }

    /**
     * to perform Disk/n-w operations
     */
    @Override
    public o io() {
        o scheduler = i_2.a();
        k.a(scheduler, "Schedulers.io()");
        return scheduler;
    }

}
