/*
 * Accepts crash log names whose extracted date string sorts at or before "crash-" plus the
 * yyyy-MM-dd date dayOffset days ago.
 */
package com.brasanix.zimeihui.crash;

import java.io.File;
import java.io.FilenameFilter;

class CrashLogFilter implements FilenameFilter {
    final CrashReporter reporter;
    final int dayOffset;
    CrashLogFilter(CrashReporter reporter, int dayOffset) {
        this.reporter = reporter;
        this.dayOffset = dayOffset;
    }

    @Override
    public boolean accept(File dir, String name) {
        String date = CrashFileUtils.extractDate(name);
        String criteria = "";
        int days = dayOffset;
        // Offsets 3 and -3 both look three days back.
        if(days >= 0) days *= -1;
        criteria = "crash-" + DateUtils.formatDayOffset(days);
        return criteria.compareTo(date) >= 0;
    }
}
