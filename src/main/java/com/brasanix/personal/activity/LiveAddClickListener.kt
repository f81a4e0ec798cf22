/*
 * Opens the live add route, then finishes the current activity so it leaves the back stack.
 */
package com.brasanix.personal.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

internal class LiveAddClickListener(private val activity: ApplySuccessActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/live/add").navigation(activity.baseContext)
        activity.finish()
    }
}
