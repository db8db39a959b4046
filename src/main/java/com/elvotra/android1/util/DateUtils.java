package com.elvotra.android1.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Server date-time, for example "2016-03-01 12:00:00+0000".
     */
    public static Date parseDateTime(String text) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.US).parse(text);
    }

    /**
     * Server date only, for example "2016-03-01", at midnight local time.
     */
    public static Date parseDate(String text) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text);
    }

    /**
     * Relative to now, for example "5 minutes ago".
     */
    public static String formatRelativeTime(Date date) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(date.getTime()).toString();
    }

    /**
     * The date in the default locale's short form, for example "3/1/16".
     */
    public static String formatShortDate(Date date) {
        return DateFormat.getDateInstance(DateFormat.SHORT).format(date);
    }
}
