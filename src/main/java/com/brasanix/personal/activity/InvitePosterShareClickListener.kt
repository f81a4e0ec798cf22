/*
 * Opens the invite share dialog and gives it the poster page currently shown in the flip pager as
 * its share view.
 */
package com.brasanix.personal.activity

import android.view.View
import com.brasanix.customviews.FlipViewPager
import com.brasanix.personal.R
import com.brasanix.personal.dialog.InviteFriendDialog

internal class InvitePosterShareClickListener(private val activity: InvitePosterActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dialog = InviteFriendDialog(activity)
        // If pagerAdapter is null, coverView is null and the dialog is still shown.
        val coverView = activity.pagerAdapter?.getPageView(activity.findViewById<FlipViewPager>(R.id.viewPager).currentItem)
        dialog.setShareView(coverView)
        dialog.show()
    }
}
