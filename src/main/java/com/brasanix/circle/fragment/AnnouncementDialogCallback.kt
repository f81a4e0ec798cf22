/*
 * Request callback tied to a share listener's fragment: onStart collects the post held in
 * capturedRef, onSuccess notifies an update for the fragment's index and then resets that index to
 * 0, and onFailure does nothing.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class AnnouncementDialogCallback(val capturedRef: Ref.ObjectRef<RecommendedBean.ResultBean?>, private val outerHolder: PostAnnouncementShareListener,val beanRef: Ref.ObjectRef<RecommendedBean.ResultBean?>) : RequestCallback {
    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        outerHolder.fragment.context?.let { it1 ->
            notifyUpdate(it1, outerHolder.fragment.index)
        }
        outerHolder.fragment.index = 0
    }

    override fun onStart() {
        // capturedRef must be filled before the request starts, because a null element throws at
        // the !!.
        outerHolder?.fragment?.mPresenter?.collectPost(capturedRef.element!!.id.toString())
    }
}
