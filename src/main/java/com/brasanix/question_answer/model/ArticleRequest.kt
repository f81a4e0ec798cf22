package com.brasanix.question_answer.model

import com.brasanix.question_answer.api.AnswerApi
import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import io.reactivex.e_2

class ArticleRequest : BaseRequest<AnswerApi>() {

    fun getArticleList(map: Map<String, Any?>): e_2<ListItemUnifiedBeans> = api?.getArticleList(map)!!

    /**
     * Same getDetailText call as CommentRequest.getCommentText, returned as a plain String.
     */
    fun getArticleText(map: Map<String, Any?>): e_2<String> = api?.getDetailText(map)!!

}
