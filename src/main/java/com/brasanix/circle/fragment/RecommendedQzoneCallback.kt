package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

/**
 * item must hold a RecommendedBean.ResultBean, which onStart casts.
 */
class RecommendedQzoneCallback(private val owner: RecommendedShareClickListener, private val item: Ref.ObjectRef<*>) : RequestCallback {
    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        // A detached fragment skips the refresh, and the stored position is reset to 0 after it.
        owner.fragment.context?.let { notifyUpdate(it, owner.fragment.listPosition) }
        owner.fragment.listPosition = 0
    }

    override fun onStart() {
        owner.fragment.mPresenter?.shareNote((item.element as RecommendedBean.ResultBean).id.toString())
    }

}
