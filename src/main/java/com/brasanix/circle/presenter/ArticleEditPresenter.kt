/*
 * Sends a save-topic request carrying the stored user id plus either a new topic's name and image
 * or an existing topic's id. Failures reach ArticleEditView as the throwable's string form.
 */
package com.brasanix.circle.presenter

import com.alibaba.fastjson.JSONObject
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.TopicBean
import com.brasanix.circle.model.ArticleRepository
import com.brasanix.circle.view.ArticleEditView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

/**
 * description: 话题相关操作
 */
class ArticleEditPresenter : BasePresenter<ArticleRepository, ArticleEditView>() {


    /**
     * 保存话题信息
     */
    fun saveTopic(topic: TopicBean) {
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID")) as HashMap<String, Any>

        // A new topic is sent by name and image; an existing one is sent only by topicId, so the
        // two sets of keys never appear together.
        if (topic.isAdd) {
            // Every '#' is removed, so "#travel#" is sent as "travel".
            params.put("topicName", topic.topicName.replace("#", ""))
            params.put("mainImgUrl", topic.mainImgUrl)
        } else {
            params.put("topicId", topic.topicId)
        }
        toSubscribe(mModel?.getArticleJson(params), object : ErrorHandlingObserver<JSONObject>() {
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                mView?.onError(throwable.toString())
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun onNext(t: JSONObject) {
            }
        })
    }
}
