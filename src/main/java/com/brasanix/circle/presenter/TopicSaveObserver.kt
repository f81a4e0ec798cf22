/*
 * Watches the topic save sent by PostReleasePresenter; a success result is ignored, and a failure
 * is shown on the view as the throwable's string form.
 */
package com.brasanix.circle.presenter

import com.alibaba.fastjson.JSONObject
import com.brasanix.circle.api.ErrorHandlingObserver

class TopicSaveObserver(owner: PostReleasePresenter) : ErrorHandlingObserver<JSONObject>() {

    private val mPresenter: PostReleasePresenter

    init {
        mPresenter = owner
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        mPresenter.mView?.onError(t.toString())
    }

    override fun onNext(t: JSONObject?) {}

}
