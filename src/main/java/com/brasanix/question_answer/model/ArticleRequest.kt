/*
 * Serves article lists and article detail text by forwarding the parameter map to the inherited
 * api; a null api makes !! throw NullPointerException.
 */
package com.brasanix.question_answer.model

import com.brasanix.question_answer.api.AnswerApi
import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import io.reactivex.Flowable

class ArticleRequest : BaseRequest<AnswerApi>() {

    fun getArticleList(map: Map<String, Any?>): Flowable<ListItemUnifiedBeans> = api?.getArticleList(map)!!

    /**
     * Uses getDetailText, the same call CommentRequest.getCommentText makes.
     */
    fun getArticleText(map: Map<String, Any?>): Flowable<String> = api?.getDetailText(map)!!

}
