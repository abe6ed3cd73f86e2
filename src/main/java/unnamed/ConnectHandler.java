/*
 * A callback that the core invokes with a session after the venue network is joined; it writes the
 * session to the log and returns Unit.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hears that the venue's network is joined: the session it gives is only logged. */
public final class ConnectHandler implements Function1 {
    public final int kind;
    public final Object owner;

    public ConnectHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object session) {
        // String concatenation turns the session into text, so a null session logs as "null".
        Log.i("ConnectHandler", "joined the venue network, session " + session);
        return Unit.INSTANCE;
    }
}
