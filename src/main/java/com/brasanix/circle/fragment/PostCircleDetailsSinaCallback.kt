package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class PostCircleDetailsSinaCallback(private val outer: ShareRecommendedListener, private val itemRef: Ref.ObjectRef<RecommendedBean.ResultBean>):RequestCallback{
    override fun onFailure(tag: Int) {

    }

    /**
     * Forwards the stored scroll offset, then clears it to 0 so a later share does not reuse it.
     * The update is skipped if the fragment is detached.
     */
    override fun onSuccess() {
        val context = outer.fragment.context
        if (context != null) notifyUpdate(context, outer.fragment.scrollOffset)
        outer.fragment.scrollOffset = 0
    }

    override fun onStart() {
        // The item id is read from the holder when the share starts, not when the callback is
        // built.
        outer.fragment.mPresenter?.shareNote(itemRef.element.id.toString())
    }
}
