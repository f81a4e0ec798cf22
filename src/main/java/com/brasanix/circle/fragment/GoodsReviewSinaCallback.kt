package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class GoodsReviewSinaCallback(val owner: ShareMenuListener,val beanRef: Ref.ObjectRef<*>) : RequestCallback {
    override fun onSuccess() {
        // Refreshes the remembered list position, then resets it to 0. Does nothing without a context.
        notifyUpdate(owner.fragment.context ?: return,owner.fragment.position)
        owner.fragment.position = 0
    }

    override fun onFailure(code: Int) {
    }

    override fun onStart() {
        // beanRef must hold a RecommendedBean.ResultBean, or the cast throws.
        owner.fragment.mPresenter?.loadNote((beanRef.element as RecommendedBean.ResultBean).id.toString())
    }
}
