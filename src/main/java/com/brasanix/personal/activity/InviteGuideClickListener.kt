/*
 * Records a click event, then opens the H5 route with the invite explanation URL under the title
 * 邀请指引.
 */
package com.brasanix.personal.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.web.Urls
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.tools.SafeClickListener

class InviteGuideClickListener(private val activity: InvitePosterActivity): SafeClickListener() {

    override fun onClick(view: View?) {
        // The base onClick runs before tracking, and navigation uses the activity as its context.
        super.onClick(view)
        Tracker.trackClick("InviteGuide")

        val url = Urls.inviteExplainUrl
        ARouter.getInstance().build("/h5/model").withString("title", "邀请指引").withString("url", url).navigation(activity)
    }
}
