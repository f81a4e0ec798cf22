/*
 * Loads the topic square with an empty parameter map, so no user ID is sent. A TopicSquareObserver
 * tied to this presenter handles the result.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.TopicSquareRepository
import com.brasanix.circle.view.TopicSquareView

class CircleSettingsPresenter:BasePresenter<TopicSquareRepository,TopicSquareView>(){

    fun loadSettings(){
        toSubscribe(mModel?.getTopicSquare(HashMap()),TopicSquareObserver(this))
    }
}
