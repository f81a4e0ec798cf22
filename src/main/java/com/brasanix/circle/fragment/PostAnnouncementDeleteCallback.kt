/*
 * Request callback that, when the request starts, passes the id in the bean reference to the
 * fragment presenter's collectPost. On success it refreshes the row at the fragment's index and
 * then resets the index to 0.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class PostAnnouncementDeleteCallback(private val parent: PostAnnouncementShareListener, private val bean : Ref.ObjectRef<RecommendedBean.ResultBean?>) : RequestCallback{
    override fun onStart() {
        parent.fragment.mPresenter?.collectPost(bean.element!!.id.toString())
    }

    override fun onSuccess() {
        parent.fragment.context?.let { notifyUpdate(it, parent.fragment.index) }
        parent.fragment.index = 0
    }

    override fun onFailure(tag: Int) {
    }
}
