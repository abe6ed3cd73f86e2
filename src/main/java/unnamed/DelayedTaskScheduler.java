/*
 * Posts one timeout runnable to the main-thread handler after a delay and records when it was
 * posted. All instances share one handler, created lazily in a static field. scheduleDelayed first
 * cancels any earlier post, so at most one post of timeoutTask per instance is pending.
 * cancelScheduled resets lastPostTime to 0.
 */
package unnamed;

import android.os.Handler;

import androidx.core.util.Preconditions;

public abstract class DelayedTaskScheduler {
    public static volatile MainHandler mainHandler;
    public final AppContext appContext;
    public final TimeoutRunnable timeoutTask;
    public volatile long lastPostTime;


    public DelayedTaskScheduler(AppContext appContext) {
        Preconditions.checkNotNull(appContext);
        this.appContext = appContext;
        this.timeoutTask = new TimeoutRunnable(1, this, appContext);
    }

    public final Handler getMainHandler() {
        if (mainHandler != null) {
            return mainHandler;
        } else {
            synchronized (DelayedTaskScheduler.class) {
                // The check is repeated under the class lock so that two threads racing past the
                // first check still create only one handler; the field is volatile so the unlocked
                // read sees it fully built.
                if (mainHandler == null) {
                    mainHandler = new MainHandler(this.appContext.getContext().getMainLooper());
                }

                return mainHandler;
            }
        }
    }

    public abstract void executeTask();

    public final void cancelScheduled() {
        this.lastPostTime = 0L;
        this.getMainHandler().removeCallbacks(this.timeoutTask);
    }

    public final void scheduleDelayed(long time) {
        this.cancelScheduled();
        // A negative delay only cancels the pending post and schedules nothing new.
        if (time >= 0L) {
            this.appContext.getClock();
            this.lastPostTime = System.currentTimeMillis();
            // Handler.postDelayed returns false when the main looper is exiting, and then only a
            // warning is logged.
            if (!this.getMainHandler().postDelayed(this.timeoutTask, time)) {
                this.appContext.getLog().warning.log(time, "Failed to schedule delayed post. time");
            }

        }
    }
}
