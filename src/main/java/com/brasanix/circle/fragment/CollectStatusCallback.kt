/*
 * Drives a note request through RequestCallback: onStart has the fragment's presenter load the
 * note detail for the bean held in itemRef, onSuccess refreshes the selected row, and onFailure
 * does nothing.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class CollectStatusCallback(
    private val itemRef: Ref.ObjectRef<*>,
    private val outerDelegate: MyCollectShareListener,
    private val holderRef: Ref.ObjectRef<*>
) : RequestCallback {
    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        outerDelegate.fragment.context?.let {
            notifyUpdate(it, outerDelegate.fragment.selectedIndex)
        }
        // Reset after the refresh so notifyUpdate gets the old index; with no context it still
        // resets.
        outerDelegate.fragment.selectedIndex = 0
    }

    override fun onStart() {
        outerDelegate.fragment.mPresenter?.loadNoteDetail((itemRef.element as RecommendedBean.ResultBean).id.toString())
    }
}
