/*
 * Shows the topic square data fetched for CircleSettingsPresenter on its view through
 * showTopicSquare, and on failure passes the throwable's string form to the view's onError.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.TopicSquareBean

class TopicSquareObserver : ErrorHandlingObserver<TopicSquareBean> {

    private var mPresenter: CircleSettingsPresenter

    constructor(owner: CircleSettingsPresenter) {
        mPresenter = owner
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        mPresenter.mView?.onError(t.toString())
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: TopicSquareBean?) {
        mPresenter.mView?.showTopicSquare(t)
    }


}
