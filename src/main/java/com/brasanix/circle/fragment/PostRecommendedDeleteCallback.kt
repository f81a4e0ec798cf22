/*
 * Request callback that passes the id in the bean reference to the presenter's loadUser when the
 * request starts. On success it refreshes the row at pendingPosition before resetting it to 0;
 * failures change nothing.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class PostRecommendedDeleteCallback(private val outer: RecommendedShareListener, private val bean: Ref.ObjectRef<RecommendedBean.ResultBean?>) : RequestCallback{
    override fun onStart() {
        outer.fragment.mPresenter?.loadUser(bean.element!!.id.toString())
    }

    override fun onSuccess() {
        outer.fragment.context?.let { notifyUpdate(it, outer.fragment.pendingPosition) }
        outer.fragment.pendingPosition = 0
    }

    override fun onFailure(tag: Int) {
    }
}
