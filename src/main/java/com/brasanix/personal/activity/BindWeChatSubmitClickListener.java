/*
 * Click handler that forwards every click straight to BindWeChatActivity.bindWeChat and adds no
 * checks of its own.
 */
package com.brasanix.personal.activity;

import android.view.View;

class BindWeChatSubmitClickListener implements View.OnClickListener {
    final BindWeChatActivity activity;
    BindWeChatSubmitClickListener(BindWeChatActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.bindWeChat();
    }
}
