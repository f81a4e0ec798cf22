/*
 * Weibo share callback for CaseShareMenuListener. When the share starts, it asks the fragment's
 * presenter to fetch the user by the item's id. On success it refreshes the item at
 * pendingPosition and resets that position to 0. Failures are ignored.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class ShareCallbackAdapter<T : RecommendedBean.ResultBean>(owner: CaseShareMenuListener,
                                                          bean: Ref.ObjectRef<T>) : RequestCallback {

    private val owner: CaseShareMenuListener
    private val bean: Ref.ObjectRef<T>
    init {
        this.owner = owner
        this.bean = bean
    }

    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        // Without a context, onSuccess returns before the notify and leaves pendingPosition
        // unchanged.
        notifyUpdate(owner.fragment.context ?: return,
                this.owner.fragment.pendingPosition)
        owner.fragment.pendingPosition = 0
    }

    override fun onStart() {
        owner.fragment.mPresenter?.fetchUser(bean.element.id.toString())
    }
}
