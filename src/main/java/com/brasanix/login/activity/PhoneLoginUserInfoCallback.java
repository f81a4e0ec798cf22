/*
 * Handles the user info after phone login. It logs the response under the tag resultLogin, stores
 * the register time and gift flag in AppPrefs when they are non-empty, and passes the user id and
 * token to verifyUserToken. A null response only shows a failure toast.
 */
package com.brasanix.login.activity;

import android.text.TextUtils;
import android.util.Log;

import com.brasanix.login.api.ApiCallback;
import com.brasanix.login.bean.UserInfoBean;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.util.ToastUtils;

class PhoneLoginUserInfoCallback extends ApiCallback<UserInfoBean> {

    final PhoneLoginActivity activity;

    PhoneLoginUserInfoCallback(PhoneLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onNext(UserInfoBean userInfo) {
        // String.valueOf turns a null response into the text null, so the log call can come before
        // the null check.
        Log.i("resultLogin", String.valueOf(userInfo));
        if (userInfo != null) {
            UserInfoBean.ResultBean result = userInfo.getResult();
            // Empty values are skipped, leaving any value already stored under that key.
            if (!TextUtils.isEmpty(result.getRegisterTime())) {
                AppPrefs.putString("REGISTER_TIME", result.getRegisterTime());
            }
            if (!TextUtils.isEmpty(result.getIsSendGift())) {
                AppPrefs.putString("getIsSendGift", result.getIsSendGift());
            }
            activity.verifyUserToken(result.getUserId(), result.getSimt_token());
        } else {
            ToastUtils.showToast("登录失败");
        }
    }
}
