/*
 * A timer callback that, from the timer's thread, only posts presenter.load to the fragment's main
 * handler, so the reload and its view calls run on the main thread.
 */
package unnamed;

import java.util.TimerTask;

/** Reloads the shops of the shops screen on the main thread, while the user is inside the venue. */
public final class ZoneRefreshTask extends TimerTask {
    public final ZoneMapFragment fragment;

    public ZoneRefreshTask(ZoneMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mainHandler.post(() -> fragment.presenter.load());
    }
}
