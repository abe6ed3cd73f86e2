/*
 * Converts a Date to its epoch milliseconds through getTime; a non-Date value throws
 * ClassCastException and null throws NullPointerException.
 */
package unnamed;

import java.util.Date;

public final class DateAdapter extends ConverterBase implements TypeConverter {

    public static final DateAdapter INSTANCE = new DateAdapter();


    @Override
    public final Class<?> getValueType() {
        return Date.class;
    }

    @Override
    public final long serializeValue(Object value, ConverterContext context) {
        return ((Date) value).getTime();
    }
}
