package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.share.RequestCallback
import com.brasanix.circle.other.notifyUpdate
import kotlin.jvm.internal.Ref

class RefShareCallback(private val outer: PostAnnouncementShareListener,
                       private val itemRef: Ref.ObjectRef<*>):RequestCallback {
    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        // With no context the update is skipped. The index is reset to 0 only after the update.
        outer.fragment.context?.let { notifyUpdate(it, outer.fragment.index) }
        outer.fragment.index = 0
    }

    override fun onStart() {
        // The ref must hold a RecommendedBean.ResultBean, or the cast throws.
        outer.fragment.mPresenter?.collectPost((itemRef.element as RecommendedBean.ResultBean).id.toString())
    }
}
