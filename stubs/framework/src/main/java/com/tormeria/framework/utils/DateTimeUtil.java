/*
 * Stand-in for the maker's framework date helper, which no registry serves: only the calendar parts the service reads.
 */
package com.tormeria.framework.utils;

import java.util.Calendar;
import java.util.Date;

public final class DateTimeUtil {

    private DateTimeUtil() {
    }

    public static int getYear(Date date) {
        return field(date, Calendar.YEAR);
    }

    public static int getMonth(Date date) {
        return field(date, Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(Date date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }
}
