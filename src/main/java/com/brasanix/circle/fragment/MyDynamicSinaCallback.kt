/*
 * Relays share request events for a dynamic item to its fragment. Start asks the presenter to
 * query the status for the bean's id. Success refreshes the stored position through notifyUpdate
 * and clears it. The holder listener gives access to that fragment and its shared position field.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.presenter.DynamicPresenter
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

internal class MyDynamicSinaCallback(val holder: ShareItemClickListener,
                                          val bean: Ref.ObjectRef<RecommendedBean.ResultBean>) :
    RequestCallback {
    override fun onFailure(tag: Int) {}
    override fun onSuccess() {
        // A detached fragment is skipped. The stored position is notified and then cleared to 0.
        val context = holder.fragment.context ?: return
        notifyUpdate(context, holder.fragment.position)
        holder.fragment.position = 0
    }

    /**
     * The status query is skipped when the fragment's presenter is null. The bean is taken from
     * its Ref when the request starts.
     */
    override fun onStart() {
        val presenter: DynamicPresenter? = holder.fragment.mPresenter
        if (presenter != null) {
            presenter.queryStatus(bean.element.id.toString())
        }
    }
}
