package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class CircleQqShareCallback(private val owner: CircleShareListener, private val itemRef: Ref.ObjectRef<RecommendedBean.ResultBean>) : RequestCallback {

    override fun onStart() {
        owner.fragment.mPresenter?.loadUserDetail(itemRef.element.id.toString())
    }

    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        // Skipped when the fragment is detached. The offset is reset to 0 only after
        // notifyUpdate returns.
        notifyUpdate(owner.fragment.context ?: return, owner.fragment.scrollOffset)
        owner.fragment.scrollOffset = 0
    }
}
