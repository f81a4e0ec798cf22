/*
 * Starts product sharing for logged-in users. It marks shareToDialog false, records a tracked
 * click with the share label, and requests the storage permissions under code 1001. Logged-out
 * users go to the phone login route instead.
 */
package com.zallalin.shop.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.prefs.AppPrefs
import com.zallalin.shop.R

class ProductShareClickListener(private val activity: ProductDetailsActivity):ClickHelper.SafeClickListener() {

    override fun onClick(v: View?) {
        super.onClick(v)
        if (AppPrefs.isLogin()) {
            activity.shareToDialog = false
            Tracker.trackClick(activity.getString(R.string.ProductDetailPage_share))
            activity.requestPermission(1001, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        } else {
            ARouter.getInstance().build("/login/phone").navigation(activity.baseContext)
        }
    }
}
