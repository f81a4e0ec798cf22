/*
 * Share callback for the ShareRecommendedListener's fragment. On success it refreshes the view
 * using the fragment's scrollOffset, and failures are ignored.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

/**
 * onStart reports the note's share by id.
 */
class PostCircleDetailsQzoneCallback(private val outer: ShareRecommendedListener, private val bean: Ref.ObjectRef<RecommendedBean.ResultBean>) : RequestCallback{
    override fun onStart() {
        outer.fragment.mPresenter?.shareNote(bean.element.id.toString())
    }

    override fun onSuccess() {
        outer.fragment.context?.let { notifyUpdate(it, outer.fragment.scrollOffset) }
        // The offset is reset after the notify, so the next refresh starts from offset 0.
        outer.fragment.scrollOffset = 0
    }

    override fun onFailure(tag: Int) {
    }
}
