package com.brasanix.zimeihui.base;

import com.fensato.www.base.ApiConstants;
import com.miteria.common.http.RetrofitManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.android.live.linstener.ModelLinsenterHelper;
import com.brasanix.aliyun.OkHttpUtils;
import com.brasanix.config.GlobalConfig;
import com.brasanix.tools.ToolsConfig;
import com.brasanix.zimeihui.crash.CrashReporter;
import com.brasanix.zimeihui.im.ImConstants;
import com.brasanix.zimeihui.im.ImLifecycleManager;
import com.fensato.www.base.BaseApplication;
import com.miteria.common.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.zallalin.mitao.network.net.AppConfig;
import com.zallalin.mitao.network.net.ServerUrls;

import java.util.HashSet;
import java.util.Set;

/**
 * The application: sets up the crash log, the shared tools, logging, tracking and the log upload
 * address, the router and messaging, before the first screen opens.
 */
public class JGBaseApplication extends BaseApplication {

    private static JGBaseApplication instance;

    /**
     * The app's cache folder; Glide keeps its disk cache under it.
     */
    public static String cacheDir;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CrashReporter.install(this);
        cacheDir = getCacheDir().getPath();
        ToolsConfig.setContext(this);
        GlobalConfig.init(this, getBuildType());
        LogUtils.setLogEnabled(AppConfig.loggingEnabled);
        Tracker.INSTANCE.init(this);
        OkHttpUtils.Companion.setBaseUrl(ServerUrls.reviewUrl);
        RetrofitManager.Companion.init(new ApiConstants(this));
        cacheRouteClasses();
        ARouter.init(this);
        TUIKit.init(this, ImConstants.sdkAppId);
        // The shared modules reach messaging through these listeners.
        ModelLinsenterHelper.Companion.getInstener().setListener(new ImCircleGateway());
        ModelLinsenterHelper.Companion.getInstener().setListener(new ImManager());
        ModelLinsenterHelper.Companion.getInstener().setListener(new BannerJumpHandler());
        registerActivityLifecycleCallbacks(new ImLifecycleManager());
    }

    /**
     * ARouter learns the route classes arouter-compiler wrote (module "app") and its own by
     * scanning the installed dex files, or, when the app version is the one it saw last, from its
     * route cache. The classes are known by name, so the cache is filled with them here and no
     * scan is needed.
     */
    private void cacheRouteClasses() {
        Set<String> routeClasses = new HashSet<>();
        for (String kind : new String[]{Consts.SUFFIX_ROOT, Consts.SUFFIX_PROVIDERS, Consts.SUFFIX_INTERCEPTORS}) {
            for (String module : new String[]{"app", "arouterapi"}) {
                String name = Consts.ROUTE_ROOT_PAKCAGE + Consts.DOT + Consts.SDK_NAME + Consts.SEPARATOR + kind + Consts.SEPARATOR + module;
                try {
                    Class.forName(name);
                    routeClasses.add(name);
                } catch (ClassNotFoundException e) {
                    // This module has no routes of this kind.
                }
            }
        }
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, routeClasses)
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static JGBaseApplication getInstance() {
        return instance;
    }

    public static String getBuildType() {
        return AppConfig.buildType;
    }
}
