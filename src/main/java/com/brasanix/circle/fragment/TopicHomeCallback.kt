package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

/**
 * 话题主页分享回调
 */
internal class TopicHomeCallback(
    private val owner: TopicShareClickListener,
    private val bean: Ref.ObjectRef<RecommendedBean.ResultBean>
) : RequestCallback {
    override fun onSuccess() {
        // Without a context the update is skipped. The position is reset to 0 only after the
        // update.
        owner.fragment.context?.let { notifyUpdate(it, owner.fragment.position) }
        owner.fragment.position = 0
    }

    override fun onStart() {
        val presenter = owner.fragment.mPresenter
        // Uses the unconverted item's id, not a converted share bean.
        presenter?.loadUserInfo(bean.element!!.id.toString())
    }

    override fun onFailure(tag: Int) {
    }
}
