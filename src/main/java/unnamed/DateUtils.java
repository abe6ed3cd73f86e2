/*
 * Formats dates in the device locale's short style, and holds the birth date picker's year offset.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Date;

/** Dates as the app shows them: in the device's short date format. */
public final class DateUtils {
    /** Years added to the limits of the birth date picker. */
    public static int defaultOffset = 0;

    private DateUtils() {
    }

    public static String formatDate(Date date) {
        // A new formatter on each call, so the current default locale is always used.
        return DateFormat.getDateInstance(DateFormat.SHORT).format(date);
    }
}
