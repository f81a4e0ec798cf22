package com.brasanix.zimeihui.crash;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Catches what no thread caught: appends it to the day's crash log, shows the restart notice and
 * hands the exception on to the handler that was there before, which ends the app. Logs dated
 * KEEP_DAYS days ago or earlier are removed when it is installed.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    static final int KEEP_DAYS = 7;
    private static final long NOTICE_MS = 3000;

    final Context context;
    final File logDir;
    private final Thread.UncaughtExceptionHandler previous;

    CrashReporter(Context context, Thread.UncaughtExceptionHandler previous) {
        this.context = context;
        this.logDir = new File(context.getFilesDir(), "crash");
        this.previous = previous;
    }

    public static void install(Context context) {
        CrashReporter reporter = new CrashReporter(context.getApplicationContext(),
                Thread.getDefaultUncaughtExceptionHandler());
        reporter.cleanOldLogs();
        Thread.setDefaultUncaughtExceptionHandler(reporter);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        writeLog(thread, ex);
        new CrashToastThread(this).start();
        try {
            Thread.sleep(NOTICE_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }

    void writeLog(Thread thread, Throwable ex) {
        logDir.mkdirs();
        Date now = new Date();
        File log = new File(logDir, CrashFileUtils.fileName(DateUtils.formatDate(now)));
        try (PrintWriter writer = new PrintWriter(new FileWriter(log, true))) {
            writer.println(DateUtils.formatDateWith(now, null) + " " + thread.getName());
            ex.printStackTrace(writer);
            writer.println();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void cleanOldLogs() {
        File[] old = logDir.listFiles(new CrashLogFilter(this, KEEP_DAYS));
        if (old != null) {
            for (File file : old) {
                file.delete();
            }
        }
    }
}
