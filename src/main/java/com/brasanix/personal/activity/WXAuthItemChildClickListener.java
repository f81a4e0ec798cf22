/*
 * Handles a tap on a child view inside a WeChat authorization row by opening a menu dialog for
 * that row.
 */
package com.brasanix.personal.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasanix.personal.dialog.WxAuthorizationMenuDialog;
import com.brasanix.personal.entry.WXAuthorizationListData;

class WXAuthItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final WXAuthorizationListActivity activity;

    WXAuthItemChildClickListener(WXAuthorizationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast expects every adapter item to be a ResultBean; the bean is passed to
        // WXAuthorizationActionListener along with the option the user picks.
        final WXAuthorizationListData.ResultBean data = (WXAuthorizationListData.ResultBean) adapter.getItem(position);

        WxAuthorizationMenuDialog dialog = new WxAuthorizationMenuDialog(activity, 1);
        dialog.setOnOptionSelectedListener(new WXAuthorizationActionListener(this, data));
        dialog.show();
    }
}
