package com.brasanix.zimeihui.activity.collage;

import com.brasanix.zimeihui.dialog.callback.StringListener;

class DialogSelectCallback implements StringListener {
    final CollageGoodDetailsActivity activity;

    DialogSelectCallback(CollageGoodDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(String tag) {
        activity.saveAction = 3;
        GoodDetailsPermissionHelper.requestStoragePermission(activity);
    }
}
