/*
 * Supplies question pages to BasePageListRepository by forwarding params to CircleApi's
 * getQuestionList.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.PageListBaseBean
import com.brasanix.circle.bean.QuestionBean
import com.brasanix.circle.middleUI.list.BasePageListRepository
import io.reactivex.Flowable

class QuestionListRepository : BasePageListRepository<CircleApi,QuestionBean>() {

    override fun getPageList(params: Map<String, Any>): Flowable<PageListBaseBean<QuestionBean>> {
        // Params here are Map<String, Any>, so unlike the other repositories no null values are
        // allowed.
        return api?.getQuestionList(params)!!
    }

    override fun reset() {

    }
}
