/*
 * On a share tap, logs the click, builds a share dialog for the list's current group type and
 * shows it. Its permission listener sends QQ sharing through CollageListPermissionHelper.
 */
package com.brasanix.zimeihui.activity.collage;

import android.view.View;

import com.android.live.R;
import com.brasanix.zimeihui.dialog.ShareDialog;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

/**
 * 分享拼团列表；QQ 分享先要存储权限
 */
class CollageListShareClickListener implements View.OnClickListener {
    final CollageListActivity activity;

    CollageListShareClickListener(CollageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Tracker.trackClick(activity.getString(R.string.MallActivityPage_share));
        // Kept in the activity's dialog field rather than a local variable; when create gives
        // null, nothing is shown.
        activity.dialog = ShareDialog.create(activity, true);
        if (activity.dialog == null) {
            return;
        }
        // The share content follows collageType, so sharing from a list of one type shares that
        // type.
        activity.dialog.setShareBean(activity.createShareBean(activity.collageType))
                .setShareType(1)
                .setOnIsPermissionsListener(() -> CollageListPermissionHelper.requestStoragePermission(activity));
        activity.dialog.show();
    }
}
