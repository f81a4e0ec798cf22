package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class CaseShareItemCallback(private val item: Ref.ObjectRef<Any?>, private val owner: CaseShareItemHolder, private val ref: Ref.ObjectRef<Any?>) : RequestCallback {
    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        // With no context nothing refreshes, but the pending position is still reset to 0.
        owner.fragment.context?.let { notifyUpdate(it, owner.fragment.getPendingPosition()) }
        owner.fragment.setPendingPosition(0)
    }

    override fun onStart() {
        // item must hold a RecommendedBean.ResultBean or this cast throws.
        owner.fragment.getPresenterOf()?.fetchUser((item.element as RecommendedBean.ResultBean).id.toString())
    }

}
