/*
 * Application class that keeps the app-wide context and the external ringtones directory in static
 * fields, and installs LeakCanary only in debug builds. getEngine later reads the watcher back
 * through the application context.
 */
package com.fensato.www.base;

import android.content.Context;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;

import com.fensato.www.utils.config.AppInfo;

import java.io.File;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
public class BaseApplication extends MultiDexApplication {

    private RefWatcher engine;
    private static Context appContext;//APP级别的Context

    public static File ringtonesDir;

    @Override
    public void onCreate() {
        super.onCreate();

        //本地资源路径
        ringtonesDir = getExternalFilesDir(Environment.DIRECTORY_RINGTONES);


        if (AppInfo.DEBUG) {
            this.engine = createEngine();
        }
        appContext = this;
    }



    private RefWatcher createEngine() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return RefWatcher.DISABLED;
        }
        return LeakCanary.install(this);
    }

    /**
     * Returns null when the watcher was never created, as in non-debug builds, and the cast needs
     * the manifest to use this class.
     */
    public static RefWatcher getEngine(Context context) {
        BaseApplication application = (BaseApplication) context.getApplicationContext();
        return application.engine;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
