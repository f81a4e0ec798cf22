/*
 * Handles a topic-home share. onStart has the fragment's presenter, when not null, load user info
 * for the shared bean's id. onSuccess passes position to notifyUpdate if a context exists and then
 * sets it to 0, and onFailure does nothing.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

/**
 * 话题主页分享回调
 */
internal class TopicHomeSinaCallback(
    private val shareBean: Ref.ObjectRef<RecommendedBean.ResultBean>,
    private val owner: TopicShareClickListener,
    private val bean: Ref.ObjectRef<*>
) : RequestCallback {
    override fun onSuccess() {
        owner.fragment.context?.let { notifyUpdate(it, owner.fragment.position) }
        owner.fragment.position = 0
    }

    override fun onStart() {
        val presenter = owner.fragment.mPresenter
        presenter?.loadUserInfo(shareBean.element!!.id.toString())
    }

    override fun onFailure(tag: Int) {
    }
}
