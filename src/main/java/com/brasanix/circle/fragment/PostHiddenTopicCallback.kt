/*
 * Request callback for a row's note. onStart asks the presenter to load the note status for the
 * captured result's id. onSuccess notifies an update for the fragment's curPosition and resets it
 * to 0. Failures are ignored.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class PostHiddenTopicCallback(
    private val resultRef: Ref.ObjectRef<RecommendedBean.ResultBean>,
    private val outer: RecommendedMenuListener,
    private val ref: Ref.ObjectRef<*>
):RequestCallback{
    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        outer.fragment.context?.let {
            notifyUpdate(it,outer.fragment.curPosition)
        }
        outer.fragment.curPosition = 0    }

    override fun onStart() {
        outer.fragment.mPresenter?.loadNoteStatus(resultRef.element.id.toString())
    }

}
