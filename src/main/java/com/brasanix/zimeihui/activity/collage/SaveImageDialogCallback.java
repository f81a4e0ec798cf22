package com.brasanix.zimeihui.activity.collage;

import com.brasanix.zimeihui.dialog.callback.StringListener;

class SaveImageDialogCallback implements StringListener {
    final CollagePaySuccessActivity activity;

    SaveImageDialogCallback(CollagePaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(String content) {
        activity.saveMode = 3;
        StoragePermissionHelper.requestStoragePermission(activity);
    }
}
