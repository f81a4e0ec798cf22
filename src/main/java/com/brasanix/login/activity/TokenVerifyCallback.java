/*
 * Handles the reply to a token check for PhoneLoginActivity. Success passes the token, user id and
 * returned user to saveUserInfo. Any error, after the base handling, wipes stored user data
 * through AppPrefs.clearUserData and calls clearIM on the listener helper.
 */
package com.brasanix.login.activity;

import com.android.live.linstener.ModelLinsenterHelper;
import com.brasanix.login.api.ApiCallback;
import com.brasanix.login.bean.UserBean;
import com.brasanix.tools.prefs.AppPrefs;

class TokenVerifyCallback extends ApiCallback<UserBean> {

    final PhoneLoginActivity activity;
    final String token;
    final String userId;

    TokenVerifyCallback(PhoneLoginActivity activity, String token, String userId) {
        this.activity = activity;
        this.token = token;
        this.userId = userId;
    }

    @Override
    public void onSuccess(UserBean data) {
        activity.saveUserInfo(token, userId, data);
    }

    @Override
    public void handleError(Throwable throwable) {
        super.handleError(throwable);
        AppPrefs.clearUserData();
        ModelLinsenterHelper.Companion.getInstener().clearIM();
    }
}
