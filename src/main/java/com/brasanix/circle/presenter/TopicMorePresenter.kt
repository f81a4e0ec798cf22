package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.TopicTypeRequest
import com.brasanix.circle.view.TopicMoreView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class TopicMorePresenter:BasePresenter<TopicTypeRequest,TopicMoreView>() {
    // Lets the subscribers reach the attached view
    fun accessView() = mView

    /**
     * Builds the topic type query. "isHaveHot" is sent as given, and the reply reaches the view
     * through TopicTypeListSubscriber.
     */
    fun loadList(isHaveHot:Boolean = true,isHaveJoin:Boolean = true){
        // "isHaveJoin" is sent as the login state
        val param = MapBuilder.buildMap("isHaveHot",isHaveHot,
                "isHaveJoin", AppPrefs.isLogin()) as HashMap<String, Any>
        toSubscribe(mModel?.getTopicTypeList(param), TopicTypeListSubscriber(this))
    }
}
