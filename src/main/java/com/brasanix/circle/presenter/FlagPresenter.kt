/*
 * Requests the topic list with flag set to the string "true" and passes the result to
 * FlagSelectObserver, which shows it as tags.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.SelectTopicListRepository
import com.brasanix.circle.view.FlagView
import com.brasanix.tools.params.MapBuilder

class FlagPresenter : BasePresenter<SelectTopicListRepository, FlagView>() {
    fun loadFlagged(){
        val maps=MapBuilder.buildMap("flag","true")
        toSubscribe(mModel?.getSelectTopics(maps),FlagSelectObserver(this))
    }
}
