/*
 * Links a share request on a dynamic item to the fragment reached through its holder. On start the
 * presenter queries the status for the bean's id. On success the stored position is notified if a
 * context exists, and then zeroed.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.presenter.DynamicPresenter
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

internal class MyDynamicWxCircleCallback(
    val bean: Ref.ObjectRef<RecommendedBean.ResultBean>,
    val holder: ShareItemClickListener,
    val pending: Ref.ObjectRef<*>
) : RequestCallback {
    override fun onFailure(tag: Int) {}
    override fun onSuccess() {
        val context = holder.fragment.context
        if (context != null) {
            notifyUpdate(context, holder.fragment.position)
        }
        // Zeroing happens whether or not a context was available, unlike callbacks that return
        // early.
        holder.fragment.position = 0
    }

    override fun onStart() {
        val presenter: DynamicPresenter? = holder.fragment.mPresenter
        if (presenter != null) {
            presenter.queryStatus(bean.element.id.toString())
        }
    }
}
