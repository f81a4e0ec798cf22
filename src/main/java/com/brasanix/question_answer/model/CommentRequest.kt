/*
 * Loads the comment list and comment detail text by forwarding the parameter map to the inherited
 * api; a null api makes !! throw NullPointerException.
 */
package com.brasanix.question_answer.model

import com.brasanix.question_answer.api.AnswerApi
import com.brasanix.question_answer.bean.CommentanswerListBean
import io.reactivex.Flowable

class CommentRequest : BaseRequest<AnswerApi>() {

    fun getCommentList(params: Map<String, Any?>): Flowable<CommentanswerListBean>
            = api?.getCommentList(params)!!

    /**
     * The text comes from getDetailText, the call also behind ArticleRequest.getArticleText.
     */
    fun getCommentText(params: Map<String, Any?>): Flowable<String> = api?.getDetailText(params)!!

}
