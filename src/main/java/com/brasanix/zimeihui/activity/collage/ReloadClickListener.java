package com.brasanix.zimeihui.activity.collage;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final CollageGoodDetailsActivity activity;

    ReloadClickListener(CollageGoodDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.reload();
    }
}
