/*
 * When a request starts, loads the note for the search result held in resultRef. On success it
 * refreshes the fragment at its stored position, then resets that position to 0. Failures are
 * ignored.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class PostSearchResultCallback(private val fragment: PostSearchCircleFragment,
                               private val resultRef: Ref.ObjectRef<RecommendedBean.ResultBean>
) : RequestCallback {

    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        fragment.context?.let { notifyUpdate(it, fragment.position) }
        fragment.position = 0
    }

    override fun onStart() {
        fragment.mPresenter?.loadNote(resultRef.element.id.toString())
    }

}
