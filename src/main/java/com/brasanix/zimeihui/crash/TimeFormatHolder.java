/*
 * Gives each thread its own HH:mm:ss formatter, held in DateUtils.timeFormat.
 */
package com.brasanix.zimeihui.crash;

import java.text.SimpleDateFormat;

final class TimeFormatHolder extends ThreadLocal<SimpleDateFormat> {
    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat("HH:mm:ss");
    }
}
