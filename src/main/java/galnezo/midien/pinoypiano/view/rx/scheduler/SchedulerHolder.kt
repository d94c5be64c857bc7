/*
 * Creates the shared SchedulerProvider on first request and then returns it; the lock is this
 * holder.
 */
package galnezo.midien.pinoypiano.view.rx.scheduler

class SchedulerHolder(marker: Any?) {

    @Synchronized
    fun getInstance(): SchedulerProvider {
        if (SchedulerProvider.getInstance() == null) {
            SchedulerProvider.setInstance(SchedulerProvider(null))
        }

        return SchedulerProvider.getInstance() as SchedulerProvider
    }
}
