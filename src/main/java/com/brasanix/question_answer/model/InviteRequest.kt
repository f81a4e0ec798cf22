/*
 * Wraps three invite endpoints of the inherited api, each returning its Flowable unchanged; a null
 * api makes !! throw NullPointerException.
 */
package com.brasanix.question_answer.model

import com.brasanix.question_answer.api.AnswerApi
import com.brasanix.question_answer.bean.InviteListBean
import io.reactivex.Flowable

class InviteRequest : BaseRequest<AnswerApi>() {

    fun getInviteList(params: Map<String, Any?>): Flowable<InviteListBean> = api?.getInviteList(params)!!

    /**
     * Returns the same InviteListBean type as getInviteList, so callers read the count out of that
     * bean.
     */
    fun getInviteCount(params: Map<String, Any?>): Flowable<InviteListBean> = api?.getInviteCount(params)!!

    fun getInviteText(params: Map<String, Any?>): Flowable<String> = api?.getInviteText(params)!!

}
