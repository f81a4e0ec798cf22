/*
 * Request callback for a row's note. onStart asks the presenter to load the captured result's
 * note. onSuccess notifies an update for the fragment position and then resets that position to 0.
 * Failures are ignored.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class SearchCircleCallbackSecond(private val fragment: ShareClickListener, private val resultRef: Ref.ObjectRef<RecommendedBean.ResultBean>):RequestCallback{
    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        fragment.fragment.context?.let { notifyUpdate(it, fragment.fragment.position) }
        // Resetting to 0 keeps a later success from reusing this row's position unless it is set
        // again.
        fragment.fragment.position=0
    }

    override fun onStart() {
        fragment.fragment.mPresenter?.loadNote(resultRef.element.id.toString())
    }

}
