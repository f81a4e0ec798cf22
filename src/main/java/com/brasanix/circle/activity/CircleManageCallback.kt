/*
 * Links request callbacks to the activity reached through ShareOptionListener. onStart asks that
 * activity's presenter to remove the member held in the shared Ref. onSuccess refreshes using the
 * activity's authority and then resets it to 0.
 */
package com.brasanix.circle.activity

import android.support.v7.app.AppCompatActivity
import com.brasanix.circle.bean.CommunityInfoBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.presenter.CircleManagePresenter
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class CircleManageCallback constructor(private val listener: ShareOptionListener, private val result: Ref.ObjectRef<*>): RequestCallback {


    override fun onSuccess() {
        (listener.context as AppCompatActivity?)?.let { notifyUpdate(it, listener.activity.authority) }
        listener.activity.authority = 0
    }

    override fun onStart() {
        val presenter: CircleManagePresenter? = listener.activity.mPresenter
        // result.element must be a CommunityInfoBean.ResultBean, otherwise the cast throws; its id
        // is sent as a string.
        presenter?.removeMember((result.element as CommunityInfoBean.ResultBean).id.toString())

    }

    override fun onFailure(tag: Int) {

    }
}
