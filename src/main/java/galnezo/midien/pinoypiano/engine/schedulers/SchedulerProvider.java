package galnezo.midien.pinoypiano.engine.schedulers;

import d.a.o;

/**
 * Supplies the schedulers that work runs or is observed on; AppSchedulers implements it.
 */
public interface SchedulerProvider {
    o mainThread();

    o newThread();

    o io();

}
