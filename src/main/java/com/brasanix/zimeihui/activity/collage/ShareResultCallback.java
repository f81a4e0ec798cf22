package com.brasanix.zimeihui.activity.collage;

import com.brasanix.zimeihui.dialog.ShareSuccessDialog;
import com.android.live.comment.ui.OnShareStatusListener;

class ShareResultCallback implements OnShareStatusListener {
    final CollagePaySuccessActivity activity;

    ShareResultCallback(CollagePaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        boolean showCloseButton = activity.getIntent().getBooleanExtra("is_main_process", false);
        new ShareSuccessDialog(activity).setShowLeftButton(showCloseButton).setShareListener(new ShareDialogCallback(this)).show();
    }

    @Override
    public void onFail() {
    }
}
