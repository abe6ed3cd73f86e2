package unnamed;

import android.content.Context;

import java.time.Clock;

/** Stand-in for the measurement service's context holder (package-private in Play services): context, clock and log. */
public class AppContext {
    public final Context context;
    public final EventLog log = new EventLog();

    public AppContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Clock getClock() {
        return Clock.systemUTC();
    }

    public EventLog getLog() {
        return log;
    }

    /** The service's log, one channel per level. */
    public static final class EventLog {
        public final Channel warning = new Channel(android.util.Log.WARN);
    }

    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(Object value, String message) {
            android.util.Log.println(priority, "Measurement", message + ": " + value);
        }
    }
}
