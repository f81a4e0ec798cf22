/*
 * Request callback that, when the request starts, calls the fragment presenter's loadUser with the
 * shared copy's id. On success it notifies an update for the fragment's pendingPosition and then
 * sets pendingPosition back to 0.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class PostRecommendedShareCallback(private val shareBean: Ref.ObjectRef<RecommendedBean.ResultBean?>, private val outer: RecommendedShareListener, private val ref: Ref.ObjectRef<RecommendedBean.ResultBean?>) : RequestCallback{
    override fun onStart() {
        outer.fragment.mPresenter?.loadUser(shareBean.element!!.id.toString())
    }

    override fun onSuccess() {
        outer.fragment.context?.let {
            notifyUpdate(it, outer.fragment.pendingPosition)
        }
        outer.fragment.pendingPosition = 0
    }

    override fun onFailure(tag: Int) {
    }
}
