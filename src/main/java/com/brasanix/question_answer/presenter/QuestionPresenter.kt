package com.brasanix.question_answer.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.question_answer.mvp.view.QuestionView
import com.brasanix.question_answer.model.StatisticRequest
import com.brasanix.tools.params.MapBuilder

class QuestionPresenter : BasePresenter<StatisticRequest, QuestionView>() {

    // Gives the subscriber classes access to the protected view
    internal fun getView(): QuestionView? = mView

    /**
     * Sends a fixed "test" flag of 1; the result reaches the view through StatisticSubscriber.
     */
    fun loadTestData (){
        val map = MapBuilder.buildMap("test", 1)
        toSubscribe(mModel?.getStatisticInfo(map), StatisticSubscriber(this))
    }

    /**
     * The flag is sent unchanged as "modelFlag", and the results go to QuestionSortSubscriber.
     */
    fun loadByModelFlag(modelFlag: String) {
        val map = HashMap<String, Any>()
        map.put("modelFlag", modelFlag)
        toSubscribe(mModel?.getSortList(map), QuestionSortSubscriber(this))
    }
}
