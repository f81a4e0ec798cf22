/*
 * Exposes, under share names, the invite list and invite text calls that InviteRequest also makes;
 * a null api makes !! throw.
 */
package com.brasanix.question_answer.model

import com.brasanix.question_answer.api.AnswerApi
import com.brasanix.question_answer.bean.InviteListBean
import io.reactivex.Flowable

class InviteShareRequest : BaseRequest<AnswerApi>() {

    fun getShareList(map: Map<String, Any?>): Flowable<InviteListBean>
            = api?.getInviteList(map)!!

    fun getShareText(map: Map<String, Any?>): Flowable<String>
            = api?.getInviteText(map)!!

}
