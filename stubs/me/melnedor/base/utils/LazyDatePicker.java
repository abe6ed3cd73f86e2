package me.melnedor.base.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stands in for the LazyDatePicker view (a date typed digit by digit), which no registry serves: the date is typed
 * in the picker's format and counts only while it is a real date within the limits.
 */
public class LazyDatePicker extends EditText {
    private DateFormat dateFormat = DateFormat.DD_MM_YYYY;
    private Date minDate;
    private Date maxDate;

    public LazyDatePicker(Context context, AttributeSet attributes) {
        super(context, attributes);
        setHint(dateFormat.pattern.toUpperCase(Locale.ROOT));
    }

    /** The typed date; null while it is not a whole date or lies outside the limits. */
    public Date getDate() {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat.pattern, Locale.ROOT);
        format.setLenient(false);
        try {
            Date date = format.parse(getText().toString());
            boolean inRange = (minDate == null || !date.before(minDate)) && (maxDate == null || !date.after(maxDate));
            return inRange ? date : null;
        } catch (ParseException e) {
            return null;
        }
    }

    public void setDate(Date date) {
        setText(new SimpleDateFormat(dateFormat.pattern, Locale.ROOT).format(date));
    }

    public void setMinDate(Date date) {
        minDate = date;
    }

    public void setMaxDate(Date date) {
        maxDate = date;
    }

    public void setDateFormat(DateFormat format) {
        dateFormat = format;
        setHint(format.pattern.toUpperCase(Locale.ROOT));
    }

    /** The order the date's digits are typed in. */
    public enum DateFormat {
        /**
         * Only day-month-year is offered here; the library's DateFormat also has month-day-year.
         */
        DD_MM_YYYY("dd/MM/yyyy");

        final String pattern;

        DateFormat(String pattern) {
            this.pattern = pattern;
        }
    }
}
