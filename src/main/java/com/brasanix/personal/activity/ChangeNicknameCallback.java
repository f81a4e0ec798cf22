/*
 * Last step of the nickname change chain. On success it shows a toast, stores the edit box text
 * under "user_nickname" and posts UserEventMessage(2) on the default EventBus. On failure it only
 * shows an error toast.
 */
package com.brasanix.personal.activity;

import com.fensato.www.eventbus.UserEventMessage;
import com.fensato.www.listener.ProfileCallback;
import com.brasanix.personal.R;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class ChangeNicknameCallback implements ProfileCallback {
    final ChangeNicknameLoginListener outer;

    ChangeNicknameCallback(ChangeNicknameLoginListener outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess() {
        ToastUtils.showToast(outer.outer.activity.getString(R.string.modify_success));
        // The edit box is read again when this callback fires, so the stored value is whatever the
        // box holds at that moment.
        AppPrefs.putString("user_nickname", outer.outer.activity.nicknameEdit.getText().toString());
        // 更新信息
        EventBus.getDefault().post(new UserEventMessage(2));
    }

    @Override
    public void error() {
        com.zallalin.mitao.network.net.http.ToastUtils.show("修改失败，IM异常");
    }
}
