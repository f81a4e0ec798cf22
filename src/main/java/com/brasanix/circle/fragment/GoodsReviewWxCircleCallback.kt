/*
 * Handles the lifecycle of one share request for a review item. At start the fragment's presenter,
 * if set, loads the note whose id is read from the bean Ref. On success an update is sent for the
 * stored position when a context exists. Failure does nothing.
 */
package com.brasanix.circle.fragment

import android.content.Context
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.presenter.GoodsReviewItemPresenter
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

internal class GoodsReviewWxCircleCallback(val bean: Ref.ObjectRef<RecommendedBean.ResultBean>,
                                          val owner: ShareMenuListener,
                                          val pending: Ref.ObjectRef<*>
) :
    RequestCallback {
    override fun onFailure(tag: Int) {}
    override fun onSuccess() {
        val context: Context? = owner.fragment.context
        if (context != null) {
            notifyUpdate(context, owner.fragment.position)
        }
        // The position is cleared to 0 even if no context was found, so a later success cannot
        // notify the same item again.
        owner.fragment.position = 0
    }

    override fun onStart() {
        val presenter: GoodsReviewItemPresenter? = owner.fragment.mPresenter
        if (presenter != null) {
            presenter.loadNote(bean.element.id.toString())
        }
    }
}
