/*
 * Reacts to share request events for the item held in itemRef: start asks the owner fragment's
 * presenter for user detail by the item id, and success refreshes using the fragment's scroll
 * offset.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class CircleWxShareCallback(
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
        // Cleared outside the let, so a detached fragment still has its offset reset to 0.
        owner.fragment.scrollOffset = 0
    }
}
