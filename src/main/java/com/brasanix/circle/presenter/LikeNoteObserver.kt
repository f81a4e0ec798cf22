/*
 * Handles the reply to CaseShareItemPresenter.likeNote. After the base onNext runs, the row
 * position and IntegralBean go to onIntegralUpdated. Any error only triggers showLikeError,
 * without the position.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class LikeNoteObserver(val presenter: CaseShareItemPresenter,val position:Int) : ErrorHandlingObserver<IntegralBean>() {

    override fun onNext(t: IntegralBean) {
        super.onNext(t)
        presenter.mView?.onIntegralUpdated(position, t)
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.showLikeError()
    }

    override fun onComplete() {
        super.onComplete()
    }

}
