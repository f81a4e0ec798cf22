/*
 * Delivers community info, or the raw Throwable on failure, to CircleManagePresenter's view; both
 * are skipped while the view is null.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CommunityInfoBean

class CommunityInfoSubscriber(private val outer: CircleManagePresenter) : ErrorHandlingObserver<CommunityInfoBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        outer.mView?.showError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CommunityInfoBean?) {
        // A null bean is passed on unchanged.
        outer.mView?.showCircleInfo(t)
    }
}
