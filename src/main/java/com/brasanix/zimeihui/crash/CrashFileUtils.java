package com.brasanix.zimeihui.crash;

/**
 * Names of the crash logs: "crash-" and the day, e.g. crash-2020-01-02.log.
 */
final class CrashFileUtils {
    static final String PREFIX = "crash-";

    private CrashFileUtils() {
    }

    static String fileName(String day) {
        return PREFIX + day + ".log";
    }

    /**
     * The name up to the end of its day, e.g. "crash-2020-01-02" of crash-2020-01-02.log. A name
     * shorter than that is returned whole.
     */
    static String extractDate(String name) {
        int end = PREFIX.length() + "yyyy-MM-dd".length();
        return name.length() < end ? name : name.substring(0, end);
    }
}
