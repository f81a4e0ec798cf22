package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CircleListBean

/**
 * Serves the sub-circle list. CircleObserver serves the main list of the same presenter.
 */
class CircleSubObserver(private val presenter: TopicCategoryPresenter) : ErrorHandlingObserver<CircleListBean?>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        TopicCategoryPresenter.getView(presenter)?.onSubCircleListError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CircleListBean?) {
        TopicCategoryPresenter.getView(presenter)?.onSubCircleListLoaded(t)
    }
}
