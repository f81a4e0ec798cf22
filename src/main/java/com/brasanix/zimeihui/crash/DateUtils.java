/*
 * Formats dates with per-thread SimpleDateFormat instances, since one shared instance is not
 * thread-safe; formatDayOffset builds a day string relative to today.
 */
package com.brasanix.zimeihui.crash;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtils {
    public static final ThreadLocal<SimpleDateFormat> dateTimeFormat = new DateTimeFormatHolder();
    public static final ThreadLocal<SimpleDateFormat> dateFormat = new DayFormatHolder();
    public static final ThreadLocal<SimpleDateFormat> timeFormat = new TimeFormatHolder();

    public static String formatDate(Date date) {
        return formatDateWith(date, dateFormat.get());
    }

    public static String formatDateWith(Date date, SimpleDateFormat formatter) {
        // A null formatter falls back to dateTimeFormat; a null date gives an empty string.
        formatter = (formatter==null)?dateTimeFormat.get():formatter;
        return (date==null)?"":formatter.format(date);
    }

    public static String formatDayOffset(int offset) {
        Calendar calendar = Calendar.getInstance();
        // Offset -3 gives the yyyy-MM-dd string for three days before the current date.
        calendar.add(Calendar.DATE, offset);
        return formatDate(calendar.getTime());
    }
}
