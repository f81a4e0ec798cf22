/*
 * Click handler that calls BindWeChatActivity.showCaptcha with argument 1; CallConfirmListener
 * passes 0 instead.
 */
package com.brasanix.personal.activity;

import android.view.View;

class BindWeChatSendClickListener implements View.OnClickListener {
    final BindWeChatActivity activity;
    BindWeChatSendClickListener(BindWeChatActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.showCaptcha(1);
    }
}
