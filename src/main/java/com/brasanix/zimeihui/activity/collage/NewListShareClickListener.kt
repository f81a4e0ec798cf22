/*
 * Handles a share tap on CollageNewListActivity. It records a click event, then builds a
 * ShareDialog and stores it on the activity. It fills the dialog with a share bean for the current
 * type, sets share type 1 and a storage permission listener, and shows it.
 */
package com.brasanix.zimeihui.activity.collage

import android.view.View
import com.android.live.R
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.tools.SafeClickListener
import com.brasanix.zimeihui.dialog.ShareDialog

class NewListShareClickListener(val activity: CollageNewListActivity) : SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        Tracker.trackClick(activity.getString(R.string.MallActivityPage_share))
        activity.shareDialog = ShareDialog.create(activity, true)
        // If create yields null the field stays null and the dialog is neither configured nor
        // shown.
        if (activity.shareDialog == null) {
            return
        }
        activity.shareDialog?.setShareBean(activity.createShareBean(CollageNewListActivity.currentType))
                ?.setShareType(1)
                ?.setOnIsPermissionsListener(StoragePermissionCallback(this@NewListShareClickListener))
        activity.shareDialog?.show()
    }
}
