/*
 * Follows one share request for a review item. On start it asks the fragment's presenter to load
 * the note for the bean's id. On success it notifies an update for the fragment's stored position.
 * Failures are ignored. The position field is state shared with the fragment reached through the
 * ShareMenuListener holder.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.presenter.GoodsReviewItemPresenter
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

internal class GoodsReviewQqCallback(val holder: ShareMenuListener,
                                          val bean: Ref.ObjectRef<RecommendedBean.ResultBean>) :
    RequestCallback {
    override fun onFailure(tag: Int) {}
    /**
     * Does nothing without an attached context. The stored position is notified first and only then reset to 0.
     */
    override fun onSuccess() {
        val context = holder.fragment.context ?: return
        notifyUpdate(context, holder.fragment.position)
        holder.fragment.position = 0
    }

    /**
     * The bean is read from its Ref when the request starts, not when the callback is built. A
     * missing presenter skips the load.
     */
    override fun onStart() {
        val presenter: GoodsReviewItemPresenter? = holder.fragment.mPresenter
        if (presenter != null) {
            presenter.loadNote(bean.element.id.toString())
        }
    }

}
