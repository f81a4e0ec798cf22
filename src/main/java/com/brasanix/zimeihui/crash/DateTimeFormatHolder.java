/*
 * Each thread gets its own SimpleDateFormat, since one instance is not safe to share between
 * threads.
 */
package com.brasanix.zimeihui.crash;

import java.text.SimpleDateFormat;

final class DateTimeFormatHolder extends ThreadLocal<SimpleDateFormat> {
    @Override
    protected SimpleDateFormat initialValue() {
        // Formats a date such as 2020-01-02 13:45:07, in the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
}
