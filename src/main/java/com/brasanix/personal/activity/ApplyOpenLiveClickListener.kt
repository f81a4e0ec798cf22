/*
 * Click handler that moves the user from the live application screen to name authentication.
 */
package com.brasanix.personal.activity

import android.view.View
import com.fensato.www.utils.ViewUtils

/**
 * 功能描述：直播申请开通界面点击事件监听
 */

internal class ApplyOpenLiveClickListener(val activity:ApplyOpenLiveActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        ViewUtils.createIntentBuilder(activity,NameAuthenticationActivity::class.java).start()
        // Finished after the start, so Back from the next screen skips this one.
        activity.finish()
    }
}
