/*
 * Request callback from the recommended menu. Its start asks the presenter for the note status of
 * the referenced bean, its failure does nothing, and its success refreshes the item at
 * curPosition.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class HideTopicCallbackThree(var owner: RecommendedMenuListener, var beanRef: Ref.ObjectRef<out RecommendedBean.ResultBean?>) : RequestCallback {
    override fun onStart() {
        // Throws if the bean in beanRef is still null when the request starts.
        owner.fragment.mPresenter?.loadNoteStatus(beanRef.element!!.id.toString())
    }

    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        // A detached fragment skips the refresh. After it, curPosition goes back to 0.
        owner.fragment.context?.let { notifyUpdate(it, owner.fragment.curPosition) }
        owner.fragment.curPosition = 0
    }

}
