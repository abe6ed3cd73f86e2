package unnamed;

import android.os.Handler;

/** Stand-in for Play services' API manager (its handler is private there): owns the handler that state changes go to. */
public final class HandlerOwner {
    public final Handler handler;

    public HandlerOwner(Handler handler) {
        this.handler = handler;
    }
}
