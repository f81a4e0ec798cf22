/*
 * Handles the upgrade button: it dismisses the membership tip dialog, then opens the
 * "/my/vip/center" route through ARouter, passing the stored "user_headimage" preference as the
 * user_icon extra.
 */
package com.brasanix.personal.dialog;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brasanix.tools.prefs.AppPrefs;

class MemberTipsUpgradeClickListener implements View.OnClickListener{
    final MemberTipsDialog dialog;

    MemberTipsUpgradeClickListener(MemberTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ARouter.getInstance().build("/my/vip/center")
                .withString("user_icon", AppPrefs.getString("user_headimage")).navigation();
    }
}
