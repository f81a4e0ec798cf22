/*
 * Share callback that calls the presenter's shareNote with the first bean's id on start and
 * refreshes the fragment on success.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback

class PostCircleDetailsWxCircleCallback(private val bean: RecommendedBean.ResultBean, private val host: ShareRecommendedListener, private val ref: RecommendedBean.ResultBean): RequestCallback {

    override fun onStart() {
        val presenter = host.fragment.mPresenter
        presenter?.shareNote(bean.id.toString())
    }

    override fun onFailure(tag: Int) {}

    override fun onSuccess() {
        host.fragment.context?.let { notifyUpdate(it, host.fragment.scrollOffset) }
        // Unlike the other share callbacks, the offset is zeroed even when the context is null and
        // no refresh ran.
        host.fragment.scrollOffset = 0
    }
}
