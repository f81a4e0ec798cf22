package com.brasanix.circle.fragment

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class CircleRetryCallback(private val owner: CircleShareListener, private val itemRef: Ref.ObjectRef<RecommendedBean.ResultBean>) : RequestCallback {

    override fun onStart() {
        CircleFragment.getPresenter(owner.fragment)?.loadUserDetail(itemRef.element.id.toString())
    }

    override fun onFailure(tag: Int) {
    }

    override fun onSuccess() {
        // context!! throws when the fragment is detached. The offset is reset to 0 only after
        // notifyUpdate returns.
        notifyUpdate(owner.fragment.context!!, CircleFragment.getFactory(owner.fragment))
        CircleFragment.setScrollOffset(owner.fragment, 0)
    }
}
