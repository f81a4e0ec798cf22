/*
 * Follows one share for the fragment behind holder: its start asks the fragment's presenter for
 * the shared item's status, and its success reports the fragment's stored position, then clears
 * it.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.presenter.DynamicPresenter
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

internal class MyDynamicQzoneCallback(val holder: ShareItemClickListener,
                                         val bean: Ref.ObjectRef<RecommendedBean.ResultBean>) :
    RequestCallback {
    /**
     * An error (1) or a cancel (2) does nothing, so position keeps its value.
     */
    override fun onFailure(tag: Int) {}
    /**
     * A detached fragment is skipped. Notification happens before the position is reset to 0.
     */
    override fun onSuccess() {
        val context = holder.fragment.context ?: return
        notifyUpdate(context, holder.fragment.position)
        holder.fragment.position = 0
    }

    override fun onStart() {
        val presenter: DynamicPresenter? = holder.fragment.mPresenter
        if (presenter != null) {
            // bean is read through its Ref when the share starts, so this queries whatever item
            // the Ref holds then.
            presenter.queryStatus(bean.element.id.toString())
        }
    }
}
