/*
 * Builds the settings screen by binding each row, showing the cache size and the app version, and
 * sending every row tap through one click handler. That handler opens a screen, a web page, a
 * store link or a version check, or shows a confirm dialog. The cache and logout rows only show a
 * confirm dialog whose buttons are separate listener classes. clearCache itself deletes the caches
 * and shows the new size. Both the start-up path and clearCache write to cacheSizeText, so
 * initErrorViews must bind it first.
 */
package com.brasanix.personal.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fensato.www.base.JGActivityBase;
import com.fensato.www.custom.JGDialogToast;
import com.fensato.www.utils.FileUtils;
import com.fensato.www.utils.activity.launch.ActivityLauncher;
import com.fensato.www.utils.common.app.CacheUtil;
import com.brasanix.tools.util.DeviceUtil;
import com.brasanix.circle.api.WebUrls;
import com.brasanix.config.AppConfig;
import com.brasanix.personal.R;
import com.brasanix.personal.api.PersonalApi;
import com.brasanix.personal.api.PersonalUrls;
import com.brasanix.tools.util.ActivityNavigator;
import com.brasanix.tools.util.ToastUtils;
import com.zallalin.mitao.network.download.DownloadTaskManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends JGActivityBase implements View.OnClickListener {

    private TextView wechatNameText, cacheSizeText, versionText;
    private RelativeLayout feedbackLayout, aboutLayout, checkLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_c_setting);
        setDefaultBackButton();
        setTitle("设置");
        // Views are bound here before initView runs; initView is empty, so all setup lives in
        // initErrorViews.
        this.initErrorViews();
        this.initView();
    }

    protected void initErrorViews() {
        cacheSizeText = (TextView) findViewById(R.id.jgTVshowcache);
        wechatNameText = (TextView) findViewById(R.id.tv_wechat_name);
        // A failure while reading the cache size is only logged, and the layout's default text
        // stays in place.
        try {
            cacheSizeText.setText(CacheUtil.getCacheSize(getCacheDir()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.layout_clearcache).setOnClickListener(this);

        feedbackLayout = (RelativeLayout) findViewById(R.id.jgRLfeedback);
        feedbackLayout.setOnClickListener(this);
        aboutLayout = (RelativeLayout) findViewById(R.id.about);
        aboutLayout.setOnClickListener(this);
        versionText = (TextView) findViewById(R.id.checkApp);
        checkLayout = (RelativeLayout) findViewById(R.id.rlCheck);
        checkLayout.setOnClickListener(this);
        versionText.setText(DeviceUtil.getVersionName(this));
        findViewById(R.id.layout_setting_store).setOnClickListener(this);
        findViewById(R.id.account_security_Layout).setOnClickListener(this);
        findViewById(R.id.qualifications_layout).setOnClickListener(this);
        findViewById(R.id.tv_login_out).setOnClickListener(this);
        findViewById(R.id.blacklist).setOnClickListener(this);
        findViewById(R.id.privacy).setOnClickListener(this);
    }

    protected void initView() {
    }

    @Override
    public void onClick(View v) {
        // One listener serves every row, so each branch matches a view id bound in initErrorViews;
        // an id with no branch does nothing.
        int vId = v.getId();
        if (vId == R.id.layout_setting_store) {
            openMarket("com.example.storeapp");
        } else if (vId == R.id.rlCheck) {
            checkVersion();
        } else if (vId == R.id.about) {
            launchActivity(AboutActivity.class, false, true);
        } else if (vId == R.id.account_security_Layout) {
            launchActivity(WXAuthorizationListActivity.class, false, true);
        } else if (vId == R.id.qualifications_layout) {
            // Opened by ARouter path, with the page address in the "url" extra rather than by
            // class.
            String redirectUrl = PersonalUrls.QUALIFICATIONS_URL;
            ARouter.getInstance().build("/app/url").withString("url", redirectUrl).navigation();
        } else if (vId == R.id.layout_clearcache) {

            // This branch deletes nothing itself; it only shows a confirm dialog with a separate
            // listener for each button.
            JGDialogToast.Builder builder = new JGDialogToast.Builder(this);
            builder.setMessage("确定清除缓存吗?");
            builder.setPositiveButton("确定", new SettingLogoutListener(this));
            builder.setNegativeButton("取消", new SettingCancelListener(this));
            builder.create().show();
        } else if (vId == R.id.tv_login_out) {
            JGDialogToast.Builder builder2 = new JGDialogToast.Builder(this);
            builder2.setMessage("确定退出吗?");
            builder2.setPositiveButton("确定", new LogoutConfirmListener(this));
            builder2.setNegativeButton("取消", new SettingCancelListener(this));
            builder2.create().show();
        } else if (vId == R.id.jgRLfeedback) {
            ActivityLauncher.launch(this, FeedbackActivity.class, false, true);
        } else if (vId == R.id.blacklist) {
            ActivityLauncher.launch(this, BlackListActivity.class, false, true);
        } else if (vId == R.id.privacy) {
            // The privacy page opens through ActivityNavigator, with its address in a "url" bundle
            // entry.
            Bundle bundle = new Bundle();
            bundle.putString("url", WebUrls.PRIVACY_URL);
            ActivityNavigator.openUrlActivity(this, bundle);
        }
    }

    /**
     * 清除缓存
     */
    final void clearCache() {
        // Package-private and final, so other classes in this package can call it; it clears
        // through CacheUtil first, then removes the cache directory and the AppConfig cache path.
        CacheUtil.clearCache(this);
        CacheUtil.deleteFolder(getCacheDir().toString(), true);
        FileUtils.delete(new File(AppConfig.CACHE_DIR_PATH));
        // The size is read again after deleting so the row shows what is left; a read failure is
        // only logged and the old text stays.
        try {
            CacheUtil.getCacheSize(getCacheDir());
            cacheSizeText.setText(CacheUtil.getCacheSize(getCacheDir()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The download task manager is cleared as the last step, after the files are gone.
        DownloadTaskManager.getInstance().clear();
    }

    /**
     * 跳转应用市场
     * @param appPkg 应用包名
     */
    private void openMarket(String appPkg) {
        Uri uri = Uri.parse("market://details?id=" + appPkg);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // The flag starts the store in its own task; when no app handles the URI,
            // startActivity throws ActivityNotFoundException and a toast is shown instead.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showToast(getString(R.string.your_current_application_not_installed));
        }
    }

    private void checkVersion() {
        Map<String, Object> params = new HashMap<>();
        // The reply is handled by VersionCheckCallback, which receives this activity.
        PersonalApi.getInstance().checkVersion(null, new VersionCheckCallback(this));
    }

    @Override
    public String getTrackName(Context context) {
        // Returns the page-name string resource that serves as this screen's tracking name.
        return context.getString(R.string.SettingPage);
    }

}
