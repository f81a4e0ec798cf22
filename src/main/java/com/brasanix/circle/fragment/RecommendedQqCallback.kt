/*
 * Share callback that reports a share of the note whose id is in beanRef when a share starts. On
 * success it passes listPosition to notifyUpdate, then resets it to 0.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class RecommendedQqCallback(private val fragment: RecommendedShareClickListener, private val beanRef: Ref.ObjectRef<*>) : RequestCallback {

    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        // A detached fragment skips notifyUpdate, but listPosition is still reset.
        fragment.fragment.context?.let { notifyUpdate(it, fragment.fragment.listPosition) }
        fragment.fragment.listPosition = 0
    }

    override fun onStart() {
        // beanRef must hold a RecommendedBean.ResultBean by success time; a null element throws.
        fragment.fragment.mPresenter?.shareNote((beanRef.element as RecommendedBean.ResultBean?)!!.id.toString())
    }
}
