/*
 * Loads statistic info and sort data from the inherited api, returning each Flowable unchanged; a
 * null api makes !! throw NullPointerException.
 */
package com.brasanix.question_answer.model

import com.fensato.www.bean.SortBean
import com.brasanix.question_answer.api.AnswerApi
import com.brasanix.question_answer.bean.StatisticInfoBean
import io.reactivex.Flowable

class StatisticRequest : BaseRequest<AnswerApi>() {

    fun getStatisticInfo(params: Map<String, Any?>): Flowable<StatisticInfoBean> = api?.getStatisticInfo(params)!!

    /**
     * getSort is the same call used by BannerRequest.getBannerSort and
     * QuestionRequest.getQuestionSort.
     */
    fun getSortList(params: Map<String, Any?>): Flowable<SortBean> = api?.getSort(params)!!

}
