/*
 * Implements UserUploadListener by handing each call to the live module. IM login and group avatar
 * caching go through the IMLoginHelper singleton, and uploads go through LiveLinstenerComment.
 * loginWithCallback reads the userID stored in AppPrefs and reports to the optional LoginCallback:
 * first start, then success or error.
 */
package com.brasanix.zimeihui.base;

import android.text.TextUtils;

import com.android.live.IMLoginHelper;
import com.android.live.LiveLinstenerComment;
import com.android.live.comment.net.TCHTTPMgr;
import com.fensato.www.listener.LoginCallback;
import com.fensato.www.callback.UploadCallback;
import com.fensato.www.listener.UserUploadListener;
import com.miteria.common.utils.LogUtils;
import com.brasanix.tools.prefs.AppPrefs;

import org.json.JSONObject;

/**
 * Bridges IM login, file upload and group avatar requests to the live module.
 */
public class ImManager implements UserUploadListener {

    @Override
    public void loginIm() {
        IMLoginHelper.getInstance().login();
    }

    @Override
    public void loginWithCallback(final LoginCallback linstener) {
        // The null checks let callers pass no listener. When one is present, loginStart fires
        // before the matching success or error.
        if(null != linstener)linstener.loginStart();
        String userId = AppPrefs.getString("userID");
        // TextUtils.isEmpty covers both a missing and an empty userID, and either one reports
        // loginError at once without a network call.
        if(!TextUtils.isEmpty(userId) ){
            LogUtils.verboseWithTag("DaLongIM","准备登录");
            LiveLinstenerComment.imLogin(userId,new TCHTTPMgr.Callback() {
                @Override
                public void onSuccess(JSONObject data) {
                    if(null != linstener)linstener.loginSuccess();
                }

                @Override
                public void onFailure(int code, String msg) {
                    // The failure code and message are discarded, so the listener only learns that
                    // login failed.
                    if(null != linstener)linstener.loginError();
                }
            });
        }else{
            if(null != linstener)linstener.loginError();
        }
    }

    @Override
    public void uploadFile(String filepath, UploadCallback mCallbackListener, int imgOrvideo) {
        LiveLinstenerComment.upload(filepath,mCallbackListener,imgOrvideo);
    }

    @Override
    public void uploadBytes(byte[] bytes, UploadCallback mCallbackListener) {
        LiveLinstenerComment.upload(bytes,mCallbackListener);
    }

    @Override
    public void showGroupAvatarCache2() {
        LogUtils.verboseWithTag("DaLongIM","准备拉去群头像消息");
        IMLoginHelper.getInstance().showGroupAvatarCache();
    }
}
