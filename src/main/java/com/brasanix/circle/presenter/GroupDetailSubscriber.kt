/*
 * Shows a CommunityInfoBean through the GroupPresenter's view. Failures go to that view's
 * request-error callback after the base observer's own error handling.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CommunityInfoBean

class GroupDetailSubscriber(private val presenter: GroupPresenter) : ErrorHandlingObserver<CommunityInfoBean>() {


    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onRequestError(t!!)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(item: CommunityInfoBean?) {
        // The view receives the item even when it is null.
        presenter.mView?.showCommunityInfo(item)
        if (item?.result?.communityGroupImId != null){
            // 群聊 id 暂不处理
        }
    }
}
