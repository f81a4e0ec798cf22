package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class PostRecommendedCallback(private val owner: RecommendedShareListener, private val itemRef: Ref.ObjectRef<RecommendedBean.ResultBean>) : RequestCallback {

    override fun onStart() {
        owner.fragment.mPresenter?.loadUser(itemRef.element.id.toString())
    }

    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        // A detached fragment skips the refresh. The pending position is read before it is reset
        // to 0, so this order matters.
        owner.fragment.context?.let { notifyUpdate(it, owner.fragment.pendingPosition) }
        owner.fragment.pendingPosition = 0
    }
}
