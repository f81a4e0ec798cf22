/*
 * Share callback for a recommended note: on start it reports the share of the note in beanRef to
 * the presenter, and on success it refreshes the remembered list position, then resets it to 0.
 */
package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class RecommendedWxCallback(val beanRef: Ref.ObjectRef<*>,val owner: RecommendedShareClickListener
                      ,val itemRef: Ref.ObjectRef<*>
) : RequestCallback {
    override fun onSuccess() {
        owner.fragment.context?.let { notifyUpdate(it,owner.fragment.listPosition) }
        owner.fragment.listPosition = 0
    }

    override fun onFailure(code: Int) {
    }

    override fun onStart() {
        owner.fragment.mPresenter?.shareNote((beanRef.element as RecommendedBean.ResultBean).id.toString())
    }
}
