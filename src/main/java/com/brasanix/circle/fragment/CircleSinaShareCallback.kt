/*
 * Share request callback for one item: on start it calls the fragment presenter's loadUserDetail
 * with the item's id as a string, it ignores failures, and on success it refreshes at the saved
 * scroll offset.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback

class CircleSinaShareCallback(private val host: CircleShareListener, private val bean: RecommendedBean.ResultBean): RequestCallback {

    override fun onStart() {
        val presenter = host.fragment.mPresenter
        presenter?.loadUserDetail(bean.id.toString())
    }

    override fun onFailure(tag: Int) {}

    override fun onSuccess() {
        // Does nothing if the fragment is detached before success arrives.
        val context = host.fragment.context ?: return
        notifyUpdate(context, host.fragment.scrollOffset)
        // This reset is skipped along with the refresh when the context is gone.
        host.fragment.scrollOffset = 0
    }
}
