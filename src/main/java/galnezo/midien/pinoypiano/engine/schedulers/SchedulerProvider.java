/*
 * Declares the three RxJava schedulers: main thread, new thread and io.
 */
package galnezo.midien.pinoypiano.engine.schedulers;

import io.reactivex.Scheduler;

public interface SchedulerProvider {
    Scheduler mainThread();

    Scheduler newThread();

    Scheduler io();

}
