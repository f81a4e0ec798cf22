/*
 * Switches the invitation screen between the own-list tab (rankType 2) and the ranking tab
 * (rankType 1). It also requests storage permissions when the invitation image is tapped.
 */
package com.brasanix.personal.activity

import android.view.View
import com.brasanix.personal.R
import com.brasanix.tools.SafeClickListener

class InvitationTabClickListener(private val activity: InvitationActivity) : SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        when (id) {
            R.id.my_layout -> {
                // Tapping the tab that is already selected returns early, so nothing is reloaded.
                if (activity.rankType == 2) {
                    return
                }
                activity.rankType = 2
                activity.updateTabs()
                // Switching to the own list resets to page 1, which the load-more listener then
                // advances.
                activity.pageIndex = 1
                activity.presenter?.loadMyInvitations(activity.pageIndex, 10)
            }
            R.id.rank_layout -> {
                if (activity.rankType == 1) {
                    return
                }
                activity.rankType = 1
                activity.updateTabs()
                // Only the ranking load shows a progress dialog; the own-list load does not.
                activity.showProgressDialog()
                activity.presenter?.loadInvitationTop()
            }
            // Both storage permissions are requested together under request code 1000.
            R.id.iv_invitation -> activity.requestPermission(1000, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        }
    }
}
