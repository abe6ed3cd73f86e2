package unnamed;

/**
 * Stand-in for the measurement service's delayed post (Play services internal): runs the scheduler's task once if the
 * post is still pending. The int is the id of the merged class it stood for.
 */
public final class TimeoutRunnable implements Runnable {
    public final DelayedTaskScheduler scheduler;

    public TimeoutRunnable(int kind, DelayedTaskScheduler scheduler, AppContext appContext) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        boolean pending = scheduler.lastPostTime != 0L;
        scheduler.lastPostTime = 0L;
        if (pending) {
            scheduler.executeTask();
        }
    }
}
