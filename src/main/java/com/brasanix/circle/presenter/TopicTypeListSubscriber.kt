/*
 * Shows the topic type list on TopicMorePresenter's view. On error it runs base handling and sends
 * the view the throwable's text, which is the string "null" when no throwable is given.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.ListBaseBean
import com.brasanix.circle.bean.TopicTypeBean

class TopicTypeListSubscriber(private val owner: TopicMorePresenter) : ErrorHandlingObserver<ListBaseBean<TopicTypeBean>>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: ListBaseBean<TopicTypeBean>?) {
        owner.accessView()?.showTopicTypes(t)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.accessView()?.onError(t.toString())
    }

}
