package com.brasanix.zimeihui.base;

import com.brasanix.tools.ToolsConfig;
import com.squareup.leakcanary.internal.LeakCanaryInternals;

import java.lang.reflect.Field;

/**
 * The application Robolectric runs (it takes Test + the manifest's application class): the app
 * as in a new process. Each test gets a new application but keeps the JVM's statics, so what the
 * app keeps once per process is set up again: LeakCanary forgets its last install, and the
 * preference holders open this application's files.
 */
public class TestJGBaseApplication extends JGBaseApplication {

    @Override
    public void onCreate() {
        LeakCanaryInternals.installedRefWatcher = null;
        super.onCreate();
        reopen("com.brasanix.tools.prefs.AppPrefs$PrefsHolder", ToolsConfig.spName);
        reopen("com.brasanix.tools.prefs.AppPrefs$MultiProcessPrefsHolder", ToolsConfig.spName);
        reopen("com.brasanix.tools.prefs.StringPrefs$PrefsHolder", ToolsConfig.dataCacheName);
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
