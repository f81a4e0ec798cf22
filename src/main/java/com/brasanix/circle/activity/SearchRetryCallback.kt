package com.brasanix.circle.activity

import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.share.RequestCallback
import kotlin.jvm.internal.Ref

class SearchShareRetryCallback(
    private val owner: SearchCaseShareItemListener2,
    private val recommendedRef: Ref.ObjectRef<*>
): RequestCallback {
    /**
     * Refreshes the item at the stored last position, then resets it to 0; getActivity() must
     * return non-null.
     */
    override fun onSuccess() {
        val activity = owner.getActivity()!!
        notifyUpdate(activity, SearchCaseShareActivity.getLastPosition(activity))
        SearchCaseShareActivity.setLastPosition(owner.getActivity(), 0)
    }

    override fun onFailure(tag:Int) {
    }

    override fun onStart() {
        // recommendedRef must hold a RecommendedBean.ResultBean; nothing loads when no presenter
        // is found.
        SearchCaseShareActivity.presenterOf(owner.getActivity())?.loadPost((recommendedRef.element as RecommendedBean.ResultBean).id.toString())
    }
}
