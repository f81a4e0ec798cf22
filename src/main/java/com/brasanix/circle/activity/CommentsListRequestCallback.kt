/*
 * Request callback tied to the comments activity: on start it fetches user info for the result's
 * id, on success it refreshes the activity with skipType and clears it, and on failure it does
 * nothing.
 */
package com.brasanix.circle.activity

import com.brasanix.circle.bean.CommentsListDetailBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

internal class CommentsListRequestCallback (private val shareListener: CommentsListShareListener,
                                            private val resultRef: Ref.ObjectRef<CommentsListDetailBean.ResultBean?>)
    : RequestCallback{
    override fun onSuccess() {
        shareListener.activity.apply {
            notifyUpdate(this@apply, this.skipType)
            this.skipType= 0
        }
    }

    override fun onFailure(tag: Int) {
    }

    override fun onStart() {
        shareListener.activity.apply {
            this.mPresenter?.run {
                // resultRef.element is read when onStart runs, so a result placed in the shared
                // ref after construction is the one used.
                this.fetchUserInfo(resultRef.element?.id.toString())
            }
        }
    }
}
