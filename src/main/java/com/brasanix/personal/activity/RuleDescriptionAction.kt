/*
 * A title bar action that opens BaseUrlActivity on the activity rule URL with the title 规则说明, then
 * records a click.
 */
package com.brasanix.personal.activity

import android.view.View
import com.fensato.www.custom.TitleBar
import com.fensato.www.web.Urls
import com.fensato.www.utils.ViewUtils
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.personal.R

class RuleDescriptionAction(private val activity: InvitationActivity, title: String) : TitleBar.Action(title) {

    override fun performAction(view: View?) {
        val intentBuilder = ViewUtils.createIntentBuilder(activity, BaseUrlActivity::class.java)
        intentBuilder.putIntentExtra("title", "规则说明")
        intentBuilder.putIntentExtra("url", Urls.activityRuleUrl)
        intentBuilder.start()

        // The tracked name comes from a string resource through the view's context; if the view is
        // null, an empty name is tracked.
        Tracker.trackClick(view?.context?.getString(R.string.InviteFriendsPage_rule_description) ?: "")
    }
}
