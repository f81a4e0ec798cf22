/*
 * Ties a share request to the post details fragment: onStart loads the user by the shared item's
 * id, and onSuccess refreshes the fragment's stored position, then resets it to 0.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class PostPersonalDetailsWxCallback(private val item: Ref.ObjectRef<*>, private val owner: PostShareMenuListener, private val ref: Ref.ObjectRef<*>) : RequestCallback {
    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        owner.fragment.context?.let { notifyUpdate(it, owner.fragment.position) }
        owner.fragment.position = 0
    }

    override fun onStart() {
        // item.element must hold a RecommendedBean.ResultBean, or this cast throws.
        owner.fragment.mPresenter?.loadUser((item.element as RecommendedBean.ResultBean).id.toString())
    }

}
