package unnamed;

public abstract class BaseObservable implements Observer2 {

    /**
     * Null observers are rejected up front. NPEs from subscribeActual pass through unchanged. Any
     * other throwable is reported, then rethrown as the cause of a NullPointerException.
     */
    @Override
    public final void subscribe(Observer observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }

        try {
            subscribeActual(observer);
        } catch (NullPointerException npe) {
            throw npe;
        } catch (Throwable e) {
            NullChecks.reportError(e);
            ErrorHooks.report(e);

            NullPointerException next = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            next.initCause(e);
            throw next;
        }
    }

    public abstract void subscribeActual(Observer observer);

    public static ErrorObservable error(Throwable exception) {
        if (exception == null) {
            throw new NullPointerException("error is null");
        }

        return new ErrorObservable(exception);
    }
}
