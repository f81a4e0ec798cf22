package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.RecommendedBean

/**
 * Reports recommended content, or the failure with its throwable, to PostAnnouncementManagePresenter's view when
 * one is attached.
 */
class RecommendedSubscriber(private val owner: PostAnnouncementManagePresenter) : ErrorHandlingObserver<RecommendedBean>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: RecommendedBean?) {
        owner.accessView()?.onLoadPostsSuccess(t)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.accessView()?.onLoadPostsFailed(t)
    }

}
