/*
 * Processes the user info returned after binding a phone. When the response is present, the gift
 * flag and register time are saved to AppPrefs, then the user id and token go to verifyToken. A
 * null response only shows a failure toast.
 */
package com.brasanix.login.activity;

import android.text.TextUtils;

import com.brasanix.login.api.ApiCallback;
import com.brasanix.login.bean.UserInfoBean;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.util.ToastUtils;

class BindPhoneUserInfoCallback extends ApiCallback<UserInfoBean> {

    final BindPhoneActivity activity;

    BindPhoneUserInfoCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(UserInfoBean userInfo) {
        if (userInfo != null) {
            UserInfoBean.ResultBean result = userInfo.getResult();
            // Empty values are skipped, leaving any value already stored under the same key in
            // place, e.g. an empty register time keeps the earlier REGISTER_TIME.
            if (!TextUtils.isEmpty(result.getIsSendGift())) {
                AppPrefs.putString("getIsSendGift", result.getIsSendGift());
            }
            if (!TextUtils.isEmpty(result.getRegisterTime())) {
                AppPrefs.putString("REGISTER_TIME", result.getRegisterTime());
            }
            activity.verifyToken(result.getUserId(), result.getSimt_token());
        } else {
            ToastUtils.showToast("登陆失败");
        }
    }
}
