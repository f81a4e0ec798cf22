/*
 * Click handler that closes the income-tips dialog, then navigates to the "/app/chat" route
 * through ARouter using the dialog's context.
 */
package com.brasanix.personal.dialog;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class IncomeTipsChatListener implements View.OnClickListener {
    final IncomeTipsDialog dialog;

    IncomeTipsChatListener(IncomeTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ARouter.getInstance().build("/app/chat").navigation(dialog.getContext());
    }
}
