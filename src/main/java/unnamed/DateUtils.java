package unnamed;

/** Dates as the app shows them. */
public final class DateUtils {
    /** Years added to the limits of the birth date picker. */
    public static int defaultOffset = 0;

    private DateUtils() {
    }
}
