/*
 * Outcome of an operation as a success flag plus an optional throwable; SUCCESS is one shared
 * instance, and the failure factories build unsuccessful results with or without an exception.
 */
package unnamed;

public class Result {
    public static final Result SUCCESS = new Result(true, null, null);

    public final boolean success;
    public final Throwable error;

    public Result(boolean success, String message, Exception exception) {
        this.success = success;
        this.error = exception;
    }

    public static Result failure(String message) {
        return new Result(false, message, null);
    }

    public static Result failure(String message, Exception exception) {
        return new Result(false, message, exception);
    }

    public void clear() { }
}
