/*
 * Loads banner and sort data for the HealthEncyclopediaView. Each method builds a parameter map,
 * takes the call from the BannerRequest model and passes it to toSubscribe with a subscriber that
 * holds this presenter.
 */
package com.brasanix.question_answer.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.question_answer.mvp.view.HealthEncyclopediaView
import com.brasanix.question_answer.model.BannerRequest
import com.brasanix.tools.params.MapBuilder

class HomePresenter : BasePresenter<BannerRequest, HealthEncyclopediaView>() {

    // Gives the subscriber classes access to the attached view.
    fun viewOf(): HealthEncyclopediaView? = mView

    fun loadBanner() {
        // The banner position is fixed at 104 for every request.
        val params = MapBuilder.buildMap("bannerPosition", 104) as HashMap<String, Any>
        toSubscribe(mModel?.getBannerClick(params), BannerClickSubscriber(this))
    }

    fun loadSort(modelFlag: String) {
        // A plain HashMap is built here instead of MapBuilder, and modelFlag is passed through
        // unchanged.
        val params = HashMap<String, Any>()
        params.put("modelFlag", modelFlag)
        toSubscribe(mModel?.getBannerSort(params), SortSubscriber(this))
    }
}
