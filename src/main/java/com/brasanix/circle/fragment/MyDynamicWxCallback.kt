/*
 * Reports share request progress for a dynamic item back to its fragment. Start queries the status
 * of the bean's id through the presenter. Success notifies the stored position when a context
 * exists, then resets the position to 0.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.presenter.DynamicPresenter
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

internal class MyDynamicWxCallback(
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
        // The reset runs outside the context check, so a detached fragment still has its position
        // cleared.
        holder.fragment.position = 0
    }

    override fun onStart() {
        val presenter: DynamicPresenter? = holder.fragment.mPresenter
        if (presenter != null) {
            presenter.queryStatus(bean.element.id.toString())
        }
    }
}
