/*
 * Click handler for the toolbar share icon. It opens the share dialog with an empty title, content
 * and url, so a dialog it creates shares the default content.
 */
package com.brasanix.zimeihui.activity.home;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final UrlActivity outerActivity;

    ShareClickListener(UrlActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onClick(View v) {
        outerActivity.showShareDialog("", "", "");
    }
}
