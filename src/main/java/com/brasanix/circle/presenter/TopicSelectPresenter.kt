/*
 * Requests one circle's topics with flag set to the string "false", the counterpart of
 * FlagPresenter's "true" request, and shows them through TopicSelectObserver.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.SelectTopicRepository
import com.brasanix.circle.view.SelectTopicView
import com.brasanix.tools.params.MapBuilder

class TopicSelectPresenter : BasePresenter<SelectTopicRepository, SelectTopicView>() {

    fun loadTopics(circleId: String) {
        val maps = MapBuilder.buildMap("flag", "false", "communityId", circleId)
        toSubscribe(mModel?.getSelectTopics(maps), TopicSelectObserver(this))
    }
}
