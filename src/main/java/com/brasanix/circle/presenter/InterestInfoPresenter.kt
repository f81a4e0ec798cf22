/*
 * Loads interest communities with a single fixed parameter, type set to "asc", and routes the
 * result through InterestInfoObserver, which reaches this presenter's view via viewOf.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.InterestCommunityRepository
import com.brasanix.circle.view.CircleClassificationView
import com.brasanix.tools.params.MapBuilder

class InterestInfoPresenter: BasePresenter<InterestCommunityRepository, CircleClassificationView>() {
    companion object {
        fun viewOf(presenter: InterestInfoPresenter) = presenter.mView
    }

    fun loadInterestInfo() {
        val params = MapBuilder.buildMap("type", "asc")
        toSubscribe(mModel?.getInterestCommunities(params), InterestInfoObserver(this))
    }
}
