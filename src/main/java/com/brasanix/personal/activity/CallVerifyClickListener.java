/*
 * Checks the stored user phone number and, if it passes, shows a two-button JGDialogToast. Its
 * buttons are handled by CallConfirmListener and DismissDialogListener, and both are given this
 * listener.
 */
package com.brasanix.personal.activity;

import android.text.TextUtils;
import android.view.View;

import com.fensato.www.custom.JGDialogToast;
import com.fensato.www.utils.common.tools.PhoneUtils;
import com.brasanix.personal.R;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.util.ToastUtils;

class CallVerifyClickListener implements View.OnClickListener {
    final BindWeChatActivity activity;
    CallVerifyClickListener(BindWeChatActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        String phone = AppPrefs.getString("user_tel");
        // With no stored phone number the click does nothing, not even a toast.
        if (TextUtils.isEmpty(phone)){
            return;
        }
        if (!PhoneUtils.isMobile(phone)) {
            ToastUtils.showToast(activity.getString(R.string.please_input_correct_phone));
        } else {
            JGDialogToast.Builder builder = new JGDialogToast.Builder(activity);
            // Each click builds a new dialog; the one-minute limit is enforced in
            // CallConfirmListener, not here.
            builder.setMessage("确认接听语音验证号码?")
                    .setPositiveButton("确定", new CallConfirmListener(this))
                    .setNegativeButton("取消", new DismissDialogListener(this)).create()
                    .show();
        }
    }
}
