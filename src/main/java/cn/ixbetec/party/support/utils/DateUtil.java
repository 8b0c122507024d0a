/*
 * Formats times given in epoch milliseconds with SimpleDateFormat in the China locale.
 */
package cn.ixbetec.party.support.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times are milliseconds since the epoch.
 */
public class DateUtil {

    /**
     * A new formatter is made on each call, since SimpleDateFormat is not thread-safe; for
     * example, getYear(0) gives 1970 in UTC.
     */
    public static String formatDate(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String getYear(long time) {
        return formatDate("yyyy", time);
    }
}
