package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class CollectFailureCallback(
        private val outerDelegate: MyCollectShareListener,
        private val itemRef: Ref.ObjectRef<*>
) : RequestCallback {
    override fun onFailure(tag: Int) {
    }

    /**
     * Skips the refresh if the fragment has no context. The selected index is read before being
     * reset to 0.
     */
    override fun onSuccess() {
        outerDelegate.fragment.context?.let { notifyUpdate(it, outerDelegate.fragment.selectedIndex) }
        outerDelegate.fragment.selectedIndex = 0
    }

    override fun onStart() {
        // itemRef.element must be a RecommendedBean.ResultBean, or the cast throws.
        outerDelegate.fragment.mPresenter?.loadNoteDetail((itemRef.element as RecommendedBean.ResultBean).id.toString())
    }
}
