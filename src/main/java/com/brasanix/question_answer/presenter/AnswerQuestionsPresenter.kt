/*
 * Builds the request maps for posting a new answer or editing an existing one, then subscribes
 * AddAnswerSubscriber or EditAnswerSubscriber to the model's call. The companion getmView lets
 * those subscribers reach the presenter's view.
 */
package com.brasanix.question_answer.presenter

import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.question_answer.model.AnswerRequest
import com.brasanix.question_answer.mvp.view.AnswerView
import com.brasanix.tools.params.MapBuilder

/**
 * 回答添加与编辑处理
 */
class AnswerQuestionsPresenter : BasePresenter<AnswerRequest, AnswerView>() {
    fun addAnswer(parentId: String, htmlContent: String, content: String, media: ArrayList<*>?) {
        // The cast requires buildMap to return a HashMap, because more keys are added to it
        // afterwards.
        val params = MapBuilder.buildMap("parentId", parentId, "content", htmlContent) as HashMap<String, Any?>
        if (!TextUtils.isEmpty(content)) {
            params["articleExtractContent"] = content
        }
        // A null media list is sent as an empty list, so the media key is always present.
        params["media"] = media ?: ArrayList<Any>()
        toSubscribe(mModel?.addAnswer(params), AddAnswerSubscriber(this))

    }

    fun editAnswer(id: String, htmlContent: String, content: String, media: ArrayList<*>?) {
        val params = MapBuilder.buildMap("id", id, "content", htmlContent) as HashMap<String, Any?>
        if (!TextUtils.isEmpty(content)) {
            params["articleExtractContent"] = content
        }
        params["media"] = media ?: ArrayList<Any>()
        toSubscribe(mModel?.getAnswerText(params), EditAnswerSubscriber(this))
    }

    companion object {
        @JvmStatic
        fun getmView(presenter: AnswerQuestionsPresenter): AnswerView? {
            return presenter.mView
        }
    }
}
