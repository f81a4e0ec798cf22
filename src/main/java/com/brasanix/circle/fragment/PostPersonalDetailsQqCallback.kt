/*
 * Share callback that loads the user for the shared item when a share starts. On success it passes
 * the fragment's stored position to notifyUpdate and then resets it to 0.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class PostPersonalDetailsQqCallback(
    private val outerFragment: PostShareMenuListener,
    private val beanRef: Ref.ObjectRef<*>
) : RequestCallback {
    override fun onStart() {
        val presenter = outerFragment.fragment.presenter
        presenter?.loadUser((beanRef.element as RecommendedBean.ResultBean).id.toString())
    }

    override fun onSuccess() {
        // A detached fragment returns here, so its position is not reset.
        val ctx = outerFragment.fragment.context ?: return
        notifyUpdate(ctx, outerFragment.fragment.position)
        outerFragment.fragment.position = 0
    }

    override fun onFailure(tag: Int) {
    }
}
