package com.brasanix.question_answer.model

import com.brasanix.question_answer.api.AnswerApi
import com.brasanix.question_answer.bean.CommentanswerListBean
import io.reactivex.e_2

class CommentRequest : BaseRequest<AnswerApi>() {

    fun getCommentList(params: Map<String, Any?>): e_2<CommentanswerListBean>
            = api?.getCommentList(params)!!

    /**
     * Uses getDetailText, the same call as ArticleRequest.getArticleText.
     */
    fun getCommentText(params: Map<String, Any?>): e_2<String> = api?.getDetailText(params)!!

}
