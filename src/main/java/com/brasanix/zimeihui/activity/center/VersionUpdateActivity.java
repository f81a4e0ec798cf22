/*
 * Screen that downloads a new app version. onCreate reads the download URL from the extra
 * "apk_version_url", attaches a DownloadProgressListener that fills the progress bar, and starts
 * UpdateDownloader. While canExit is false, the back key is consumed, so the user cannot leave the
 * screen.
 */
package com.brasanix.zimeihui.activity.center;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import com.android.live.R;
import com.fensato.www.base.JGActivityBase;
import com.fensato.www.update.UpdateDownloader;

/**
 * 新版本下载
 */
public class VersionUpdateActivity extends JGActivityBase {

    /**
     * 下载进度
     */
    ProgressBar progressBar;

    private boolean canExit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_apk_version_download);

        initErrorViews();

        initView();

        String url = getIntent().getStringExtra("apk_version_url");
        // progressBar must already be found, and the listener set before startDownload, so the
        // first progress reports reach the bar.
        UpdateDownloader.getInstance(getBaseContext()).setProgressListener(new DownloadProgressListener(this));
        UpdateDownloader.getInstance(getBaseContext()).startDownload(url,false);

    }

    protected void initErrorViews() {
        progressBar = (ProgressBar) findViewById(R.id.update_pb);
    }

    protected void initView() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the screen only when canExit is true; either way the event is
            // consumed.
            if (canExit)
                finish();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
