/*
 * Loads pages of recommended topics through the RecommendRequest model and subscribes the call
 * with a TopicListSubscriber that reports back through viewOf.
 */
package com.brasanix.question_answer.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.question_answer.mvp.view.FocusQuestionView
import com.brasanix.question_answer.model.RecommendRequest
import com.brasanix.tools.params.MapBuilder

class TopicListPresenter : BasePresenter<RecommendRequest, FocusQuestionView>() {

    // Gives the subscriber classes access to the attached view.
    fun viewOf(): FocusQuestionView? = mView

    fun loadTopicList(page: Int = 1, limit: Int = 10) {
        // Called with no arguments, this sends page=1 and limit=10.
        val params = MapBuilder.buildMap("page", page, "limit", limit) as HashMap<String, Any>
        toSubscribe(mModel?.getRecommendList(params), TopicListSubscriber(this))
    }
}
