package com.brasanix.zimeihui.activity.collage;

import android.view.View;

class NewListClickListener implements View.OnClickListener {
    final CollagePaySuccessActivity activity;

    NewListClickListener(CollagePaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.launchActivityWithExtras(CollageNewListActivity.class, false, false, CollageNewListActivity.Companion.getCollageTypeKey(), CollageNewListActivity.Companion.getCommonGroupType());
    }
}
