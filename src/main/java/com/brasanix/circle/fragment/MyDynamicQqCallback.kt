/*
 * Ties a share request to a dynamic list item. When the request starts, the fragment's presenter,
 * if present, queries the status for the bean's id. When it succeeds, the fragment's stored
 * position is notified and then reset. A failure callback is accepted and ignored.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.presenter.DynamicPresenter
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

internal class MyDynamicQqCallback(val holder: ShareItemClickListener,
                                      val bean: Ref.ObjectRef<RecommendedBean.ResultBean>) :
    RequestCallback {
    override fun onFailure(tag: Int) {}
    /**
     * A detached fragment is skipped. The position is cleared only after notifyUpdate.
     */
    override fun onSuccess() {
        val context = holder.fragment.context ?: return
        notifyUpdate(context, holder.fragment.position)
        holder.fragment.position = 0
    }

    /**
     * The id comes from the bean Ref at start time and is passed as text. Nothing is queried while
     * the fragment has no presenter.
     */
    override fun onStart() {
        val presenter: DynamicPresenter? = holder.fragment.mPresenter
        if (presenter != null) {
            presenter.queryStatus(bean.element.id.toString())
        }
    }

}
