/*
 * Tracks a share request for a review item. Starting it loads the note for the shared bean's id
 * through the fragment's presenter when one exists. Success notifies the fragment's stored
 * position and resets that position to 0.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.presenter.GoodsReviewItemPresenter
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

internal class GoodsReviewWxCallback(val bean: Ref.ObjectRef<RecommendedBean.ResultBean>,
                                       val owner: ShareMenuListener,
                                       val pending: Ref.ObjectRef<*>
) :
    RequestCallback {
    override fun onFailure(tag: Int) {}
    override fun onSuccess() {
        val context = owner.fragment.context
        if (context != null) {
            notifyUpdate(context, owner.fragment.position)
        }
        // Unlike the early-return variant, the reset to 0 also happens when the fragment has no
        // context.
        owner.fragment.position = 0
    }

    override fun onStart() {
        val presenter: GoodsReviewItemPresenter? = owner.fragment.mPresenter
        if (presenter != null) {
            presenter.loadNote(bean.element.id.toString())
        }
    }
}
