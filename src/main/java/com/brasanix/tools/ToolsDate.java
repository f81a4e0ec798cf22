package com.brasanix.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ToolsDate {

    /**
     * Now as yyyyMMddHHmmss, which names saved pictures.
     */
    public static String getStringDate() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds; 0 when the text is not in that form.
     */
    public static long dateToStamp(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
