/*
 * An untyped callback that casts its argument to Throwable and hands it to a new ErrorCallback
 * with the same kind and owner, returning that callback's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The profile could not be saved: the same as {@link ErrorCallback} of that kind. */
public final class FailureCallback implements Function1 {
    public final int kind;
    public final Object owner;

    public FailureCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object error) {
        // An argument that is not a Throwable makes the cast throw.
        return new ErrorCallback(kind, owner).invoke((Throwable) error);
    }
}
