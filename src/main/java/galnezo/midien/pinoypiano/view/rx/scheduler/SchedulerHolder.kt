package galnezo.midien.pinoypiano.view.rx.scheduler

class SchedulerHolder private constructor() {

    @Synchronized
    fun getInstance(): SchedulerProvider {
        if (SchedulerProvider.getInstance() == null) {
            val provider = SchedulerProvider()
            SchedulerProvider.setInstance(provider)
        }

        return SchedulerProvider.getInstance() as SchedulerProvider
    }
}
