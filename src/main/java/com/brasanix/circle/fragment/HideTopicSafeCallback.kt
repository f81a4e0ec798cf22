/*
 * Request callback that asks the presenter for the status of the bean's note when the request
 * starts, ignores failures, and on success refreshes the item at curPosition before resetting it
 * to 0.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class HideTopicSafeCallback(var beanRef: Ref.ObjectRef<out RecommendedBean.ResultBean?>, var owner: RecommendedMenuListener, var capturedRef: Ref.ObjectRef<*>) : RequestCallback {
    override fun onStart() {
        owner.fragment.mPresenter?.loadNoteStatus(beanRef.element!!.id.toString())
    }

    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        // Skipped when the fragment has no context; curPosition is reset either way.
        owner.fragment.context?.let { notifyUpdate(it, owner.fragment.curPosition) }
        owner.fragment.curPosition = 0
    }

}
