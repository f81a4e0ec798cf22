/*
 * Loads data for CircleHomeView from CircleBannerRepository: banners for the FIND_INDEX position
 * tagged with the caller's version, the post menu, and recommended topics. Each result is
 * delivered by its own observer, and none of the three methods depends on another's result.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CircleBannerRepository
import com.brasanix.circle.view.CircleHomeView
import com.brasanix.tools.params.MapBuilder
class RecommendedTopicPresenter : BasePresenter<CircleBannerRepository, CircleHomeView>() {

    fun loadBanners(version: String) {
        val params = MapBuilder.buildMap("bannerPosition", "FIND_INDEX", "version", version)
        toSubscribe(mModel?.fetchBanners(params), BannerClickSubscriber(this))
    }

    fun loadTypeTopics() {

        val params = MapBuilder.buildMap("type", 4) as HashMap<String, Any>
        toSubscribe(mModel?.fetchPostMenu(params), PostMenuSubscriber(this))
    }

    fun loadRecommended() {
        toSubscribe(mModel?.fetchRecommendedTopics(), RecommendedTopicObserver(this))
    }
}
