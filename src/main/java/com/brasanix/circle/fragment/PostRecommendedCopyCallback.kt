/*
 * Request callback that, when the request starts, passes the id of the shared copy to the fragment
 * presenter's loadUser. On success it refreshes the row at the fragment's pendingPosition and only
 * then resets that position to 0.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class PostRecommendedCopyCallback(private val shareBean: Ref.ObjectRef<RecommendedBean.ResultBean?>, private val outer: RecommendedShareListener, private val ref: Ref.ObjectRef<RecommendedBean.ResultBean?>) : RequestCallback{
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
