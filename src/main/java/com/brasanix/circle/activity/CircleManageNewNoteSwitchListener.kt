/*
 * Works like the new-member switch but for the new-post notice. It records the matching analytics
 * click, sets newNoteNotice to 1 or 0 and sends the whole manager info for updating.
 */
package com.brasanix.circle.activity

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.circle.other.DlLineControllerView

class CircleManageNewNoteSwitchListener(private val activity: CircleManageActivity): DlLineControllerView.OnSwitchListener {
    override fun onSwitchClick(isCheck: Boolean) {
        if(isCheck){
            Tracker.trackClick(activity.findViewById<DlLineControllerView>(R.id.dlOpenNewPost).context.getString(R.string.GroupSetupPage_on_new_post))
        }else{
            Tracker.trackClick(activity.findViewById<DlLineControllerView>(R.id.dlOpenNewPost).context.getString(R.string.GroupSetupPage_off_new_post))
        }
        activity.managerInfo?.apply {
            newNoteNotice = if(isCheck) 1 else 0

            activity.mPresenter?.updateNoticeSettings(activity.circleId,this)
        }
    }
}
