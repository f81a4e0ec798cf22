/*
 * Receives Umeng share callbacks for UrlActivity's share actions and turns them into feedback for
 * the user. Success, failure and cancellation each show a toast with the matching string resource.
 * Start and success also log the platform under the tag "plat".
 */
package com.brasanix.zimeihui.activity.home;

import android.util.Log;

import com.brasanix.camrea.R;
import com.brasanix.tools.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final UrlActivity outerActivity;

    ShareResultListener(UrlActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

        Log.d("plat", "platform" + platform);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Log.d("plat", "platform" + platform);

        ToastUtils.showToast(outerActivity.getString(R.string.share_success));

    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtils.showToast(outerActivity.getString(R.string.share_failure));

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

        ToastUtils.showToast(outerActivity.getString(R.string.share_cancel));
    }

}
