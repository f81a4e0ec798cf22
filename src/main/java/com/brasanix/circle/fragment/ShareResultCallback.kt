/*
 * A share callback that removes the shared post through the presenter as soon as sharing starts.
 * On success it sends an update for the fragment's pageIndex6 and then resets that index to 0.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class ShareResultCallback internal constructor(private val owner: ClassificationShareListener,
                                   private val bean: Ref.ObjectRef<RecommendedBean.ResultBean>) : RequestCallback {
    override fun onSuccess() {
        owner.fragment.context?.apply {
            notifyUpdate(this, owner.fragment.pageIndex6)
        }
        // The reset comes after notifyUpdate so that the call still receives the old index.
        owner.fragment.pageIndex6 = 0
    }

    /**
     * Nothing here restores the item removed in onStart.
     */
    override fun onFailure(tag: Int) {

    }

    override fun onStart() {
        owner.fragment.mPresenter?.removeItem(bean.element!!.id.toString())
    }
}
