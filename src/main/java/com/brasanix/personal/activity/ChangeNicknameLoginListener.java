/*
 * Middle step of the nickname change chain. When the login check succeeds, it sends the edit box
 * text as the new profile nickname with a null second argument, and passes itself to
 * ChangeNicknameCallback so that step can reach the activity. A failed check only shows an error
 * toast.
 */
package com.brasanix.personal.activity;

import com.android.live.linstener.ModelLinsenterHelper;
import com.fensato.www.listener.LoginCallback;
import com.zallalin.mitao.network.net.http.ToastUtils;

class ChangeNicknameLoginListener implements LoginCallback {
    final ChangeNicknameRequestCallback outer;

    ChangeNicknameLoginListener(ChangeNicknameRequestCallback outer) {
        this.outer = outer;
    }

    @Override
    public void loginStart() {

    }

    @Override
    public void loginSuccess() {
        ModelLinsenterHelper.Companion.getInstener().setSelfProfile(outer.activity.nicknameEdit.getText().toString(), null, new ChangeNicknameCallback(this));
    }

    @Override
    public void loginError() {
        ToastUtils.show("修改失败，IM异常");
    }
}
