/*
 * Share callback for a circle-management screen that drives member removal and refresh through the
 * wrapped listener's activity.
 */
package com.brasanix.circle.activity

import android.support.v7.app.AppCompatActivity
import com.brasanix.circle.bean.CommunityInfoBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class CircleManageWxCircleShareCallback(val activity: ShareOptionListener, val info: Ref.ObjectRef<CommunityInfoBean.ResultBean?>) : RequestCallback {
    override fun onSuccess() {
        val _activity = activity.context as AppCompatActivity?
        _activity?.let {
            notifyUpdate(it, activity.activity.authority)
        }
        // The authority value is read by notifyUpdate first and then reset to 0, even when the
        // context is not an AppCompatActivity.
        activity.activity.authority = 0
    }

    override fun onFailure(tag: Int) {

    }

    override fun onStart() {
        // Removal is sent as soon as the request starts, without waiting for success.
        activity.activity.mPresenter?.removeMember(info.element?.id.toString())
    }
}
