/*
 * Switch handler for the new-member notice setting in circle management. It tracks an on or off
 * click event, then writes 1 or 0 into the loaded manager info and sends that info to the
 * presenter.
 */
package com.brasanix.circle.activity

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.circle.other.DlLineControllerView

class JoinGroupSwitchListener(private val activity: CircleManageActivity): DlLineControllerView.OnSwitchListener {
    override fun onSwitchClick(isCheck: Boolean) {
        if (isCheck) {
            Tracker.trackClick(activity.findViewById<DlLineControllerView>(R.id.dlOpenJoinGroup)
                .context.getString(R.string.GroupSetupPage_on_new_menbe_enter_conversation))
        } else {
            Tracker.trackClick(activity.findViewById<DlLineControllerView>(R.id.dlOpenJoinGroup)
                .context.getString(R.string.GroupSetupPage_off_new_menbe_enter_conversation))
        }
        // If managerInfo has not been loaded yet, only the tracking runs and no update is sent.
        activity.managerInfo?.let {
            it.newGroupMemberNotice = if (isCheck) 1 else 0
            activity.mPresenter?.updateNoticeSettings(activity.circleId, it)
        }
    }
}
