/*
 * Click handler that first makes sure the activity is subscribed to the default EventBus, then
 * calls its deleteWeChatOauth. The check avoids the exception EventBus raises when the same
 * subscriber registers twice.
 */
package com.brasanix.personal.activity;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

class WXAuthorizationRegisterClickListener implements View.OnClickListener {
    final WXAuthorizationListActivity activity;

    WXAuthorizationRegisterClickListener(WXAuthorizationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(!EventBus.getDefault().isRegistered(activity)){
            EventBus.getDefault().register(activity);
        }
        activity.deleteWeChatOauth();
    }
}
