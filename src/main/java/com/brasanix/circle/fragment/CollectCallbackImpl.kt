/*
 * Links a RequestCallback to the fragment held by a MyCollectShareListener: start reloads the
 * selected note's detail through the fragment's presenter, and success sends notifyUpdate for the
 * fragment's selectedIndex, then resets that index to 0.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class CollectCallbackImpl(
        private val selectedBean: Ref.ObjectRef<*>,
        private val owner : MyCollectShareListener,
        private val beanRef : Ref.ObjectRef<*>
) : RequestCallback {

    override fun onFailure(tag: Int) {}

    override fun onSuccess() {
        owner.fragment.context?.let {
            notifyUpdate(it, owner.fragment.selectedIndex)
        }
        owner.fragment.selectedIndex = 0
    }

    override fun onStart() {
        // selectedBean must hold a RecommendedBean.ResultBean, or this cast throws.
        owner.fragment.mPresenter?.loadNoteDetail((selectedBean.element as RecommendedBean.ResultBean).id.toString())
    }
}
