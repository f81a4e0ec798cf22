/*
 * Share callback whose onSuccess forwards the stored position to notifyUpdate and then clears it.
 * Its onStart loads the user by the bean's id.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class PostPersonalDetailsSinaCallback(private val fragment: PostShareMenuListener, private val beanRef: Ref.ObjectRef<*>) :
        RequestCallback {
    override fun onSuccess() {
        fragment.fragment.context?.let { notifyUpdate(it, fragment.fragment.position) }
        // The reset runs whether or not a context was found.
        fragment.fragment.position = 0
    }

    override fun onFailure(tag: Int) {
    }

    override fun onStart() {
        val presenter = fragment.fragment.presenter
        // The element is cast when the share starts, so it must be a RecommendedBean.ResultBean by
        // then.
        presenter?.loadUser((beanRef.element as RecommendedBean.ResultBean).id.toString())
    }
}
