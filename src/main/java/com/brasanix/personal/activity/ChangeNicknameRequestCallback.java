/*
 * First step of the nickname change chain. This class overrides only onSuccess: when the server
 * request returns, it starts the login check with a ChangeNicknameLoginListener, which then
 * updates the profile and finishes in ChangeNicknameCallback.
 */
package com.brasanix.personal.activity;

import com.android.live.linstener.ModelLinsenterHelper;
import com.zallalin.shop.bean.ReturnData;
import com.brasanix.mitao.network.net.RxCallback;
class ChangeNicknameRequestCallback extends RxCallback<ReturnData> {
    final ChangeUserNikenameActivity activity;

    ChangeNicknameRequestCallback(ChangeUserNikenameActivity activity) {
        this.activity = activity;
    }

    /**
     * 返回结果
     * @param data 返回数据
     */
    @Override
    public void onSuccess(ReturnData data) {
        ModelLinsenterHelper.Companion.getInstener().isLogin(new ChangeNicknameLoginListener(this));
    }
}
