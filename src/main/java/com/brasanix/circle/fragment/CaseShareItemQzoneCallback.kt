/*
 * A share callback that fetches the item's user on start and, on success, refreshes the pending
 * position and then resets it to 0.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class CaseShareItemQzoneCallback(private val fragment: CaseShareMenuListener, private val beanRef: Ref.ObjectRef<*>) : RequestCallback {
    override fun onStart() {
        val presenter = fragment.fragment.mPresenter
        // The cast throws ClassCastException unless beanRef holds a RecommendedBean.ResultBean
        // when onStart runs.
        presenter?.fetchUser((beanRef.element as RecommendedBean.ResultBean).id.toString())
    }

    override fun onSuccess() {
        // With no context this returns early, skipping both the refresh and the reset of
        // pendingPosition.
        val ctx = fragment.fragment.context ?: return
        notifyUpdate(ctx, fragment.fragment.pendingPosition)
        fragment.fragment.pendingPosition = 0
    }

    override fun onFailure(tag: Int) {
    }
}
