/*
 * Builds the about page with the version name from DeviceUtil, and hands taps on the logo to
 * AboutClickListener.
 */
package com.brasanix.personal.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.brasanix.personal.R;
import com.brasanix.tools.ToolsConfig;
import com.brasanix.tools.util.DeviceUtil;
import com.brasanix.tools.util.ToastUtils;
import com.fensato.www.base.JGActivityBase;

/**
 * About page: the app's version. Five taps on the logo switch the debug log on or off.
 */
public class AboutActivity extends JGActivityBase {

    /**
     * Counts the taps since the last toggle; it stays between 0 and 4 between toggles.
     */
    private int debugClicks = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_about);
        setDefaultBackButton();
        setTitle("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + DeviceUtil.getVersionName(this));
        findViewById(R.id.iv_logo).setOnClickListener(new AboutClickListener(this));
    }

    final void countDebugClicks() {
        // Taps 1 to 4 are only counted. The fifth resets the count and flips ToolsConfig's debug
        // mode, and the toast follows the value setDebugMode returns.
        if (++debugClicks < 5) {
            return;
        }
        debugClicks = 0;
        ToastUtils.showToast(ToolsConfig.setDebugMode(!ToolsConfig.debugMode) ? "调试日志已打开" : "调试日志已关闭");
    }
}
