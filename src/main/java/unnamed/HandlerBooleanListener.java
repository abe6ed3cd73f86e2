package unnamed;

import android.os.Handler;

/**
 * The boolean listener that notifies the event on the looper thread of a handler.
 */
public final class HandlerBooleanListener implements StateMonitor.BooleanListener {
    public final HandlerOwner owner;

    public HandlerBooleanListener(HandlerOwner owner) {
        this.owner = owner;
    }

    /**
     * Sends what = 1 with the boxed value as obj; it is handled on the handler's looper thread.
     */
    @Override
    public final void onValueChanged(boolean data) {
        final Handler handler = owner.handler;
        handler.sendMessage(handler.obtainMessage(1, data));
    }
}
