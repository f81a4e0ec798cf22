/*
 * Requests a short URL from the CircleActionRequest model with caller-supplied parameters, and
 * delivers the JSON result to SharePosterView via PlainResultObserver.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CircleActionRequest
import com.brasanix.circle.view.SharePosterView

class DataPresenter:BasePresenter<CircleActionRequest, SharePosterView>() {

    fun loadData(params: Map<String, Any>) {
        toSubscribe(mModel?.makeShortUrl(params), PlainResultObserver(this))
    }
}
