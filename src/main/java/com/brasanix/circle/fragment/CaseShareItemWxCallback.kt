/*
 * Ties a share request to the case-share fragment: onStart fetches the user by the shared item's
 * id, and onSuccess refreshes the fragment's pending position, then resets it to 0.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class CaseShareItemWxCallback(private val item: Ref.ObjectRef<*>, private val owner: CaseShareMenuListener, private val ref: Ref.ObjectRef<*>) : RequestCallback {
    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        // Without a context, as when the fragment is detached, the refresh is skipped but the
        // position is still reset.
        owner.fragment.context?.let { notifyUpdate(it, owner.fragment.pendingPosition) }
        owner.fragment.pendingPosition = 0
    }

    override fun onStart() {
        owner.fragment.mPresenter?.fetchUser((item.element as RecommendedBean.ResultBean).id.toString())
    }

}
