package com.brasanix.zimeihui.base;

import org.robolectric.shadows.ShadowLooper;
import server.StandInServer;

import java.util.function.BooleanSupplier;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.live.linstener.ModelLinsenterHelper;
import com.brasanix.tools.ToolsConfig;
import com.squareup.leakcanary.internal.LeakCanaryInternals;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The application Robolectric runs (it takes Test + the manifest's application class): the app
 * as in a new process. Each test gets a new application but keeps the JVM's statics, so what the
 * app keeps once per process is set up again: LeakCanary forgets its last install, the crash
 * reporter replaces the last one instead of wrapping it, ARouter initialises again (else it
 * starts pages from the first test's application), the shared modules' listeners are registered
 * anew, and the preference holders open this application's files. The backend stand-in runs
 * from the first application on, before ServerUrls reads its address.
 */
public class TestJGBaseApplication extends JGBaseApplication implements TestLifecycleApplication {

    /** The handler before the app's crash reporter: a process installs the reporter once. */
    private static final Thread.UncaughtExceptionHandler PROCESS_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void onCreate() {
        StandInServer.start();
        LeakCanaryInternals.installedRefWatcher = null;
        ModelLinsenterHelper.Companion.getInstener().clear();
        Thread.setDefaultUncaughtExceptionHandler(PROCESS_HANDLER);
        try {
            Field hasInit = ARouter.class.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        reopen("com.brasanix.tools.prefs.AppPrefs$PrefsHolder", ToolsConfig.spName);
        reopen("com.brasanix.tools.prefs.AppPrefs$MultiProcessPrefsHolder", ToolsConfig.spName);
        reopen("com.brasanix.tools.prefs.StringPrefs$PrefsHolder", ToolsConfig.dataCacheName);
    }

    /** Runs the main looper until the condition holds (the app's network answers come through it). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /**
     * Answers to requests a test left in flight (a page it didn't wait for) land in this test, while
     * its activities still stand, not in the next test's set-up: the main looper runs until the
     * stand-in has been idle for 200 ms (at most 5 s).
     */
    @Override
    public void afterTest(Method method) {
        long end = System.currentTimeMillis() + 5000;
        int quiet = 0;
        while (quiet < 10 && System.currentTimeMillis() < end) {
            quiet = StandInServer.idle() ? quiet + 1 : 0;
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private void reopen(String holder, String file) {
        try {
            Field prefs = Class.forName(holder).getDeclaredField("prefs");
            prefs.setAccessible(true);
            prefs.set(null, getSharedPreferences(file, MODE_PRIVATE));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
