package unnamed;

import java.text.DateFormat;
import java.util.Date;

/** Dates as the app shows them: in the device's short date format. */
public final class DateUtils {
    private DateUtils() {
    }

    public static String formatDate(Date date) {
        return DateFormat.getDateInstance(DateFormat.SHORT).format(date);
    }
}
