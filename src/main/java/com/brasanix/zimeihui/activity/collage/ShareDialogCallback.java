package com.brasanix.zimeihui.activity.collage;

import com.fensato.www.base.ActivityStack;
import com.fensato.www.utils.activity.launch.ActivityLauncher;
import com.brasanix.zimeihui.dialog.ShareSuccessDialog;

class ShareDialogCallback implements ShareSuccessDialog.ShareListener {
    final ShareResultCallback parent;

    ShareDialogCallback(ShareResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        if (!parent.activity.countdownDialog.isShowing()) {
            parent.activity.countdownDialog.show();
        }
    }

    @Override
    public void onShare() {
        ActivityStack activityStack = ActivityStack.getInstance();
        activityStack.finishActivitiesOf(CollageGoodDetailsActivity.class);

        activityStack = ActivityStack.getInstance();
        activityStack.finishActivitiesOf(CollageNewListActivity.class);

        ActivityLauncher.launch(parent.activity, CollageNewListActivity.class, true, true,CollageNewListActivity.Companion.getCollageTypeKey(), CollageNewListActivity.Companion.getCommonGroupType());
    }
}
