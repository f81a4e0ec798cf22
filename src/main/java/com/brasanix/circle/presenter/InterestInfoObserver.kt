/*
 * Receives the interest-community query started by InterestInfoPresenter.loadInterestInfo and
 * shows it on that presenter's view; on error, base handling runs first and the throwable is then
 * passed to showError.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.QueryInterestInfoToCommunityBean

class InterestInfoObserver(private val presenter: InterestInfoPresenter): ErrorHandlingObserver<QueryInterestInfoToCommunityBean>(){
    override fun onError(t: Throwable?) {
        super.onError(t)
        InterestInfoPresenter.viewOf(presenter)?.showError(t!!)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: QueryInterestInfoToCommunityBean?) {
        InterestInfoPresenter.viewOf(presenter)?.showInterestInfo(t)
    }
}
