package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the measurement service's handler on the main looper (Play services internal). */
public final class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
