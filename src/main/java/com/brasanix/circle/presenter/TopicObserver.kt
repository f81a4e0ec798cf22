/*
 * Forwards a ResultBean of TopicBean from a TopicPresenter request to the view's showTopic. After
 * base error handling, it passes the error, which may be null, to onLoadError.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.ResultBean
import com.brasanix.circle.bean.TopicBean

class TopicObserver(val presenter:TopicPresenter): ErrorHandlingObserver<ResultBean<TopicBean>>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter?.mView?.onLoadError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: ResultBean<TopicBean>?) {
        presenter?.mView?.showTopic(t)
    }
}
