/*
 * Fetches banner click data and sort data through the inherited api, returning its Flowable as is;
 * if api is null, !! throws NullPointerException.
 */
package com.brasanix.question_answer.model

import com.fensato.www.bean.BannerClickBean
import com.fensato.www.bean.SortBean
import com.brasanix.question_answer.api.AnswerApi
import io.reactivex.Flowable

class BannerRequest : BaseRequest<AnswerApi>() {

    fun getBannerClick(map: Map<String, Any?>): Flowable<BannerClickBean>
            = api?.getBannerClick(map)!!

    /**
     * getSort also backs QuestionRequest.getQuestionSort and StatisticRequest.getSortList.
     */
    fun getBannerSort(map: Map<String, Any?>): Flowable<SortBean> = api?.getSort(map)!!

}
