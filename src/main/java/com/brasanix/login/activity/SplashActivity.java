package com.brasanix.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brasanix.tools.util.ScreenUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.BarHide;
import com.brasanix.aliyun.UploadLogService;
import com.brasanix.config.RecommendConfig;
import com.brasanix.login.R;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.prefs.StringPrefs;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;
import java.util.Set;

/**
 * Entry screen: starts the log upload service, loads the saved recommendation config, then hands
 * off to the guide on the first run and to the main route after that.
 */
public class SplashActivity extends AppCompatActivity {

    private boolean barDisabled = false;

    private boolean firstIn;

    private int statusBarHeight;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 应用已在运行、只是被带到前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Everything from here on runs only on a real launch, not when the app is merely brought
        // to the front.
        startLogService();
        // The mark is read before it is set, so only the first launch sees it unset.
        firstIn = !AppPrefs.isMarked("IS_FIRST_IN");
        AppPrefs.setMarked("IS_FIRST_IN", true);
        statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        setContentView(R.layout.activity_once_spl);
        onPrepare();
        initData();
    }

    private void startLogService() {
        Intent uploadLog = new Intent();
        uploadLog.setClass(this, UploadLogService.class);
        startService(uploadLog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (!barDisabled) {
            ImmersionBar bar = ImmersionBar.with(this);
            bar.statusBarColor(R.color.transparent);
            bar.statusBarDarkFont(false);
            bar.keyboardEnable(true);
            bar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
            bar.init();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected void onPrepare() {

    }

    /**
     * The config has to be loaded before navigating, so the main page reads the saved values.
     */
    private void initData() {
        loadRecommendConfig();
        navigateToMain();
    }

    /**
     * 读取已保存的推荐配置
     */
    private void loadRecommendConfig() {
        Map<String, ?> sps = StringPrefs.getAll();
        if (sps != null) {
            Set<String> keys = sps.keySet();
            if (keys != null) {
                for (String k : keys) {
                    Object v = sps.get(k);
                    if (v instanceof String) {
                        String value = (String) v;
                        switch (k) {
                            case "recommended_banner":
                                RecommendConfig.recommendedBanner = value;
                                break;
                            case "recommended_list":
                                RecommendConfig.recommendedList = value;
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        MobclickAgent.onPageEnd(" SplashActivity");
    }

    /**
     * The transition override comes right after starting navigation so it applies to this switch.
     * finish removes the splash page from the back stack. The first run goes through the guide,
     * which leaves for the main route itself.
     */
    protected void navigateToMain() {
        if (firstIn) {
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            ARouter.getInstance().build("/app/main").navigation(this);
        }
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }
}
