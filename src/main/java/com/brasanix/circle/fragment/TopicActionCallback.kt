/*
 * Request callback for a TopicShareClickListener. On start it asks the fragment's presenter to
 * load user info for the referenced item's id. On success it sends notifyUpdate for the fragment's
 * stored position and then resets that position. Failures are ignored.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class TopicActionCallback(
    private val outer: TopicShareClickListener,
    private val itemRef: Ref.ObjectRef<RecommendedBean.ResultBean>
) : RequestCallback {

    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        outer.fragment.context?.let { notifyUpdate(it, outer.fragment.position) }
        // The position is read by notifyUpdate above before it is cleared to 0, so swapping these
        // two lines would always report position 0.
        outer.fragment.position = 0
    }

    override fun onStart() {
        outer.fragment.mPresenter?.loadUserInfo(itemRef.element.id.toString())
    }
}
