/*
 * Callback for a share request on the item in itemRef: when it starts, the owner fragment's
 * presenter loads user detail for the item's id, and on success the fragment is refreshed.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class CircleWxCircleShareCallback(
    private val itemRef: Ref.ObjectRef<RecommendedBean.ResultBean>,
    private val owner: CircleShareListener,
    private val resultRef: Ref.ObjectRef<*>
) : RequestCallback {

    override fun onStart() {
        owner.fragment.mPresenter?.loadUserDetail(itemRef.element.id.toString())
    }

    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        owner.fragment.context?.let { context ->
            notifyUpdate(context, owner.fragment.scrollOffset)
        }
        // Runs even when context is null, so the offset is cleared whether or not a refresh
        // happened.
        owner.fragment.scrollOffset = 0
    }
}
