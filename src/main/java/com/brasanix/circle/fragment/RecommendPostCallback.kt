/*
 * Callback for one request. On start it asks the owner fragment's presenter to load user info by
 * the referenced result's id. On success it sends an update notice for the fragment's position and
 * then resets that position to 0. Failure is ignored.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

/**
 * 推荐可回调
 */
class RecommendPostCallback(private val owner: TopicShareClickListener, private val resultRef: Ref.ObjectRef<RecommendedBean.ResultBean>) : RequestCallback {

    override fun onStart() {
        // The result is read through the Ref only when onStart runs, so whatever element the
        // holder has at that moment supplies the id.
        owner.fragment.mPresenter?.loadUserInfo(resultRef.element.id.toString())
    }

    override fun onFailure(tag: Int) {

    }

    override fun onSuccess() {
        //通知刷新
        owner.fragment.context?.let { notifyUpdate(it, owner.fragment.position) }

        // The reset comes after the notice, so the notice still carries the old position.
        owner.fragment.position = 0
    }

}
