/*
 * Click handler for the right-hand level text button. It passes the activity and false to
 * ShareUtils.openLevelInfo.
 */
package com.brasanix.zimeihui.activity.home;

import android.view.View;

import com.brasanix.zimeihui.helper.ShareUtils;

class SharePanelClickListener implements View.OnClickListener {
    final UrlActivity outerActivity;

    SharePanelClickListener(UrlActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onClick(View v) {
        ShareUtils.openLevelInfo(outerActivity,false);
    }
}
