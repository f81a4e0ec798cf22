/*
 * Click handler for the error layout's reload text, which reloads the activity's WebView so a
 * failed page can be fetched again.
 */
package com.brasanix.zimeihui.activity.home;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final UrlActivity outerActivity;

    ReloadClickListener(UrlActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onClick(View v) {
        outerActivity.webView.reload();
    }
}
