/*
 * Handles a choice made in WxAuthorizationMenuDialog for one listed account. It calls back into
 * the activity, which it reaches through the WXAuthItemChildClickListener it was created with,
 * using the bean's ids.
 */
package com.brasanix.personal.activity;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.personal.R;
import com.brasanix.personal.dialog.WxAuthorizationMenuDialog;
import com.brasanix.personal.entry.WXAuthorizationListData;

class WXAuthorizationActionListener implements WxAuthorizationMenuDialog.OptionSelectedListener {
    final WXAuthItemChildClickListener adapter;
    final WXAuthorizationListData.ResultBean bean;

    WXAuthorizationActionListener(WXAuthItemChildClickListener adapter, WXAuthorizationListData.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onOptionSelected(int option) {
        // Option 1 unbinds by openId. Option 2 binds with openId and unionId and records a
        // tracking click. Any other value does nothing.
        if (option == 1){
            adapter.activity.unbindOpenId(bean.getOpenId());
        }else if (option == 2) {
                adapter.activity.bindWeChatAccount(bean.getOpenId(), bean.getUnionId());
            Tracker.trackClick(adapter.activity.getBaseContext().getString(R.string.ConnectedPage_unbind_we_chat));
        }
    }
}
