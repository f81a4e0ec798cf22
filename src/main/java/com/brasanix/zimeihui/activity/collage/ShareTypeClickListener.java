package com.brasanix.zimeihui.activity.collage;

import android.view.View;

class ShareTypeClickListener implements View.OnClickListener {
    final CollagePaySuccessActivity activity;

    ShareTypeClickListener(CollagePaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCountdownDialog(2);
    }
}
