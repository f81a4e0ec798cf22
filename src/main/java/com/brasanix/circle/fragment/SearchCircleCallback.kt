/*
 * Request callback for a row's note. onStart asks the presenter to load the captured result's
 * note. onSuccess notifies an update for the listener's fragment position and resets it to 0.
 * Failures are ignored.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class SearchCircleCallback(private val fragment: ShareClickListener,private val resultRef: Ref.ObjectRef<RecommendedBean.ResultBean>):RequestCallback{
    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        fragment.fragment.context?.let { notifyUpdate(it,fragment.fragment.position) }
        // The position is reset only after notifying, so the update still targets the row that
        // started the request.
        fragment.fragment.position=0    }

    override fun onStart() {
        fragment.fragment.mPresenter?.loadNote(resultRef.element.id.toString())
    }

}
