/*
 * Handles the new-member notice switch on the circle management screen. It records an analytics
 * click naming the on or off state, then writes 1 or 0 into the screen's manager info and sends it
 * to the presenter.
 */
package com.brasanix.circle.activity

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.circle.other.DlLineControllerView

class CircleManageNewMemberSwitchListener(private val activity: CircleManageActivity): DlLineControllerView.OnSwitchListener {
    override fun onSwitchClick(isCheck: Boolean) {
        if(isCheck){
            Tracker.trackClick(activity.findViewById<DlLineControllerView>(R.id.dlOpenNewMessage).context.getString(
                R.string.GroupSetupPage_on_new_member))
        }else{
            Tracker.trackClick(activity.findViewById<DlLineControllerView>(R.id.dlOpenNewMessage).context.getString(R.string.GroupSetupPage_off_new_menber))
        }
        // When the manager info is not loaded, the analytics click is still recorded but no
        // setting is saved or sent.
        activity.managerInfo?.apply {
            newMemberNotice = if(isCheck) 1 else 0

            activity.mPresenter?.updateNoticeSettings(activity.circleId,this)
        }
    }
}
