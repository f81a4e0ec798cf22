package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class PostRecommendedRetryCallback(private val owner: RecommendedShareListener, private val itemRef: Ref.ObjectRef<RecommendedBean.ResultBean>) : RequestCallback {

    override fun onStart() {
        // Uses the item the ref holds when invoked, so a later reassignment of the ref is picked
        // up.
        owner.fragment.mPresenter?.loadUser(itemRef.element.id.toString())
    }

    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        // Nothing is done if the fragment is detached. The saved position is used first, then
        // cleared to 0.
        val context = owner.fragment.context ?: return
        notifyUpdate(context, owner.fragment.pendingPosition)
        owner.fragment.pendingPosition = 0
    }
}
