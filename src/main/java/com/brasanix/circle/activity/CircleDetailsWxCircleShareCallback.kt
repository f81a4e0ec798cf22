/*
 * Share callback for a circle-details screen: onStart asks the presenter to reload group info for
 * the held item's id, and onSuccess pushes an update with the screen's saved tab, then clears it
 * to 0. Failures do nothing.
 */
package com.brasanix.circle.activity

import android.support.v7.app.AppCompatActivity
import com.brasanix.circle.bean.CommunityInfoBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class CircleDetailsWxCircleShareCallback(private val outer: ShareItemClickListener, private val resultRef: Ref.ObjectRef<CommunityInfoBean.ResultBean?>) : RequestCallback {
    override fun onStart() {
        outer.activity.mPresenter?.loadGroupInfo(resultRef.element!!.id.toString() + "")
    }

    override fun onSuccess() {
        (outer.context as AppCompatActivity?)?.let { notifyUpdate(it, outer.activity.savedTab) }
        outer.activity.savedTab = 0
    }

    override fun onFailure(tag: Int) {

    }

}
