/*
 * Callback for a share request. In onStart it asks the presenter to collect the post. On success
 * it refreshes by the fragment's index and resets that index to 0. Failures are ignored.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.share.RequestCallback
import com.brasanix.circle.other.notifyUpdate
import kotlin.jvm.internal.Ref

class ItemRefShareCallback constructor(private val itemRef: Ref.ObjectRef<*>,
                                                  private val outer: PostAnnouncementShareListener,
                                                  private val itemRefCopy: Ref.ObjectRef<*>):RequestCallback{
    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        outer.fragment.context?.let {
            // Without a context the refresh is skipped, but the index is still reset.
            notifyUpdate(it, outer.fragment.index)
        }
        outer.fragment.index = 0
    }

    override fun onStart() {
        outer.fragment.mPresenter?.collectPost((itemRef.element as RecommendedBean.ResultBean).id.toString())
    }
}
