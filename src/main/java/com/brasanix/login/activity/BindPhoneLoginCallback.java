/*
 * Handles the user returned by a bind-phone login and carries the third-party openId and unionId
 * captured at construction. On success, both ids go with the user to onLoginSuccess. On error, the
 * base ApiCallback handling runs first, then stored user data and IM state are cleared so no
 * partial session stays behind.
 */
package com.brasanix.login.activity;

import com.android.live.linstener.ModelLinsenterHelper;
import com.brasanix.login.api.ApiCallback;
import com.brasanix.login.bean.UserBean;
import com.brasanix.tools.prefs.AppPrefs;

class BindPhoneLoginCallback extends ApiCallback<UserBean> {

    final BindPhoneActivity activity;
    final String openId, unionId;

    BindPhoneLoginCallback(BindPhoneActivity activity, String openId, String unionId){
        this.activity = activity;
        this.openId = openId;
        this.unionId = unionId;
    }

    @Override
    public void onNext(UserBean userBean) {
        activity.onLoginSuccess(openId, unionId, userBean);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        AppPrefs.clearUserData();
        ModelLinsenterHelper.Companion.getInstener().clearIM();
    }
}
