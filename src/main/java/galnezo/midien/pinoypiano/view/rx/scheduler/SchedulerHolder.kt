package galnezo.midien.pinoypiano.view.rx.scheduler

class SchedulerHolder(marker: Any?) {

    @Synchronized
    fun getInstance(): SchedulerProvider {
        if (SchedulerProvider.getInstance() == null) {
            val provider = SchedulerProvider(null)
            SchedulerProvider.setInstance(provider)
        }

        return SchedulerProvider.getInstance() as SchedulerProvider
    }
}
