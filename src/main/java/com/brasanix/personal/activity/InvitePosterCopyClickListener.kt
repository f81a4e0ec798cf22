/*
 * On tap, puts the activity's shareUrl under the key "url" and passes that map to the presenter's
 * loadBannerConfig. It does nothing when presenter is null.
 */
package com.brasanix.personal.activity

import android.view.View
import com.brasanix.tools.params.MapBuilder

class InvitePosterCopyClickListener(private val activity: InvitePosterActivity) : View.OnClickListener {
    override fun onClick(it: View?) {
        val params = MapBuilder.buildMap("url", activity.shareUrl)
        activity.presenter?.loadBannerConfig(params)
    }
}
