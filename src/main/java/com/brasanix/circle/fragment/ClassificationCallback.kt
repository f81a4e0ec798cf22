/*
 * Callback for a request about one recommended item: onStart removes the item by id through the
 * fragment's presenter, onSuccess sends an update for pageIndex6 and then sets it to zero, and
 * failures are ignored.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class ClassificationCallback(private val outer: ClassificationShareListener, private val itemRef: Ref.ObjectRef<RecommendedBean.ResultBean>) : RequestCallback {
    override fun onFailure(tag: Int) {}

    override fun onSuccess() {
        outer.fragment.context?.let { notifyUpdate(it, outer.fragment.pageIndex6) }
        outer.fragment.pageIndex6 = 0
    }

    override fun onStart() {
        outer.fragment.mPresenter?.removeItem(itemRef.element.id.toString())
    }
}
