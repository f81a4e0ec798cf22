/*
 * Handles the server response to a third-party login and holds the authorization map returned by
 * the provider. A null response or null result shows a failure toast. An isLogin value of 1 sends
 * the user to BindPhoneActivity with the openid and unionid taken from the map. Any other value
 * saves the register time and gift flag when they are non-empty, then verifies the token.
 */
package com.brasanix.login.activity;

import android.text.TextUtils;

import com.brasanix.login.api.ApiCallback;
import com.brasanix.login.bean.UserInfoBean;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.util.ToastUtils;

import java.util.Map;

class ThirdPartyLoginCallback extends ApiCallback<UserInfoBean> {

    final PhoneLoginActivity activity;
    final Map thirdPartyInfo;

    ThirdPartyLoginCallback(PhoneLoginActivity activity, Map thirdPartyInfo){
        this.activity = activity;
        this.thirdPartyInfo = thirdPartyInfo;
    }

    @Override
    public void onNext(UserInfoBean userInfo) {
        if (userInfo == null) {
            ToastUtils.showToast("登录失败");
            return ;
        }

        UserInfoBean.ResultBean result = userInfo.getResult();
        if (result == null) {
            ToastUtils.showToast("登录失败");
            return;
        }

        // equals is called on the result's value, so isLogin must be non-null here. For example, 1
        // leads to phone binding and 0 goes straight to token verification.
        if (result.getIsLogin().equals("1")) {
            // The map entries are passed on as extras under the keys wx_openid and wx_unionid.
            activity.launchActivityWithExtras(BindPhoneActivity.class, false, false,"wx_openid",
                    thirdPartyInfo.get("openid"),"wx_unionid",thirdPartyInfo.get("unionid"));
        } else {
            if (!TextUtils.isEmpty(result.getRegisterTime())) {
                AppPrefs.putString("REGISTER_TIME", result.getRegisterTime());
            }
            if (!TextUtils.isEmpty(result.getIsSendGift())) {
                AppPrefs.putString("getIsSendGift", result.getIsSendGift());
            }
            activity.verifyUserToken(result.getUserId(), result.getSimt_token());
        }
    }
}
