package unnamed;

import android.os.Handler;

import com.google.android.gms.common.api.internal.BackgroundDetector;

/**
 * The boolean listener that notifies the event on the looper thread of a handler.
 */
public final class HandlerBooleanListener implements BackgroundDetector.BackgroundStateChangeListener {
    public final HandlerOwner owner;

    public HandlerBooleanListener(HandlerOwner owner) {
        this.owner = owner;
    }

    /**
     * Sends what = 1 with the boxed value as obj; it is handled on the handler's looper thread.
     */
    @Override
    public final void onBackgroundStateChanged(boolean background) {
        final Handler handler = owner.handler;
        handler.sendMessage(handler.obtainMessage(1, background));
    }
}
