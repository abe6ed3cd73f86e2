/*
 * A callback that the core invokes with the failure to join the venue network; it logs the failure
 * as a warning and returns Unit.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hears that the venue's network could not be joined: the visitor can still join it from the menu, so it is only logged. */
public final class ErrorHandler implements Function1 {
    public final int kind;
    public final Object owner;

    public ErrorHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object error) {
        // The argument must be a Throwable or the cast throws; passing it to Log.w also records
        // its stack trace.
        Log.w("ErrorHandler", "the venue network was not joined", (Throwable) error);
        return Unit.INSTANCE;
    }
}
