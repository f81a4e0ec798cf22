/*
 * Share callback for a recommended item: on start it asks the presenter to record a note share for
 * the item's id; on success it runs notifyUpdate with the fragment's scroll offset and then resets
 * the offset to zero.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback

class PostCircleDetailsQqCallback(private val host: ShareRecommendedListener, private val bean: RecommendedBean.ResultBean): RequestCallback {

    override fun onStart() {
        val presenter = host.fragment.mPresenter
        presenter?.shareNote(bean.id.toString())
    }

    override fun onFailure(tag: Int) {}

    override fun onSuccess() {
        // Skips the refresh if the fragment is detached before success arrives.
        val context = host.fragment.context ?: return
        notifyUpdate(context, host.fragment.scrollOffset)
        // Without this reset, a later success would reuse the stale offset.
        host.fragment.scrollOffset = 0
    }


}
