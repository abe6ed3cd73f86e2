/*
 * Base for Completable sources. subscribe rejects a null observer, then delegates to
 * subscribeActual. A NullPointerException passes straight through, while any other non-fatal
 * throwable goes to the RxJava error hook and is rethrown as the cause of a new
 * NullPointerException. error() builds a source that signals the given throwable.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.operators.completable.CompletableError;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class BaseObservable implements CompletableSource {

    @Override
    public final void subscribe(CompletableObserver observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }

        try {
            subscribeActual(observer);
        } catch (NullPointerException npe) {
            throw npe;
        } catch (Throwable e) {
            // Fatal errors such as VirtualMachineError are rethrown here unwrapped.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);

            NullPointerException next = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            next.initCause(e);
            throw next;
        }
    }

    public abstract void subscribeActual(CompletableObserver observer);

    public static CompletableError error(Throwable exception) {
        if (exception == null) {
            throw new NullPointerException("error is null");
        }

        return new CompletableError(exception);
    }
}
