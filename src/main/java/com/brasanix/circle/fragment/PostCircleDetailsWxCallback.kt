/*
 * On start, the owner fragment's presenter shares the note whose id is in itemRef; on success the
 * fragment's scroll offset is passed to notifyUpdate when attached, then reset.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class PostCircleDetailsWxCallback(private val itemRef: Ref.ObjectRef<RecommendedBean.ResultBean>, private val owner: ShareRecommendedListener, private val resultRef: Ref.ObjectRef<*>) : RequestCallback {

    override fun onStart() {
        owner.fragment.mPresenter?.shareNote(itemRef.element.id.toString())
    }

    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        owner.fragment.context?.let { context ->
            notifyUpdate(context, owner.fragment.scrollOffset)
        }
        // This reset happens after the refresh and also when context is null.
        owner.fragment.scrollOffset = 0
    }
}
