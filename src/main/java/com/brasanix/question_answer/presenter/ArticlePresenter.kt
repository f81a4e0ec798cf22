/*
 * Sends add-article, edit-article and category-list requests through the model. Each request has
 * its own subscriber, which reports back to the ArticleView through getmView.
 */
package com.brasanix.question_answer.presenter

import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.question_answer.model.QuestionRequest
import com.brasanix.question_answer.mvp.view.ArticleView
import com.brasanix.tools.params.MapBuilder

class ArticlePresenter : BasePresenter<QuestionRequest, ArticleView>() {
    fun addArticle(articleTitle: String, interestId: String, content: String?, media: ArrayList<*>?) {
        // The single interest id is wrapped in a one-element list under categoryId. Content is
        // added only when it is neither null nor empty, so an article can be posted with just a
        // title.
        val params = MapBuilder.buildMap("articleTitle", articleTitle, "categoryId", arrayListOf(interestId)) as HashMap<String, Any?>
        params["media"] = media ?: ArrayList<Any>()
        if (!TextUtils.isEmpty(content)) {
            params["content"] = content
        }
        toSubscribe(mModel?.addQuestion(params), AddArticleSubscriber(this))
    }

    fun editArticle(id: String, content: String, articleTitle: String, categoryId: String, media: ArrayList<*>?) {
        // Unlike addArticle, this call always sends content, even when it is empty.
        val params = MapBuilder.buildMap("id", id, "content", content, "articleTitle", articleTitle, "categoryId", arrayListOf(categoryId)) as HashMap<String, Any?>
        params["media"] = media ?: ArrayList<Any>()
        toSubscribe(mModel?.getQuestionText(params), EditArticleSubscriber(this))
    }

    /**
     * modelFlag is passed on unchanged, and the result arrives at onSortLoaded.
     */
    fun loadSortList(modelFlag: String) {
        val map = HashMap<String, Any?>()
        map["modelFlag"] = modelFlag
        toSubscribe(mModel?.getQuestionSort(map), SortListSubscriber(this))
    }

    companion object {
        @JvmStatic
        fun getmView(presenter: ArticlePresenter): ArticleView? {
            return presenter.mView
        }
    }
}
