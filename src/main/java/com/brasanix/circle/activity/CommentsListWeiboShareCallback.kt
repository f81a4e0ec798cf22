/*
 * Share callback for the comments-list screen: onStart has the presenter fetch user info for the
 * held item's id, and onSuccess notifies with skipType, then resets it to 0. Failures do nothing.
 */
package com.brasanix.circle.activity

import com.brasanix.circle.bean.CommentsListDetailBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class CommentsListWeiboShareCallback(private val outer: CommentsListShareListener, private val resultRef: Ref.ObjectRef<CommentsListDetailBean.ResultBean?>) : RequestCallback {
    override fun onStart() {
        val pd = outer.activity.mPresenter
        pd?.fetchUserInfo(resultRef.element!!.id.toString() + "")
    }

    override fun onSuccess() {
        notifyUpdate(outer.activity, outer.activity.skipType)
        outer.activity.skipType = 0
    }

    override fun onFailure(tag: Int) {

    }
}
