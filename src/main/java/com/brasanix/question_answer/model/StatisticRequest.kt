package com.brasanix.question_answer.model

import com.fensato.www.bean.SortBean
import com.brasanix.question_answer.api.AnswerApi
import com.brasanix.question_answer.bean.StatisticInfoBean
import io.reactivex.e_2

class StatisticRequest : BaseRequest<AnswerApi>() {

    fun getStatisticInfo(params: Map<String, Any?>): e_2<StatisticInfoBean> = api?.getStatisticInfo(params)!!

    /**
     * Same getSort call as BannerRequest and QuestionRequest; params may carry null values.
     */
    fun getSortList(params: Map<String, Any?>): e_2<SortBean> = api?.getSort(params)!!

}
