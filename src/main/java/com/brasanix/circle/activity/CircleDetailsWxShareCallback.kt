/*
 * Share callback with the same flow as the other circle-details callbacks: onStart reloads group
 * info for the held item's id, onSuccess notifies with savedTab and then resets it to 0, and
 * onFailure ignores the tag.
 */
package com.brasanix.circle.activity

import android.support.v7.app.AppCompatActivity
import com.brasanix.circle.bean.CommunityInfoBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class CircleDetailsWxShareCallback(private val outer: ShareItemClickListener, private val resultRef: Ref.ObjectRef<CommunityInfoBean.ResultBean?>) : RequestCallback {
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
