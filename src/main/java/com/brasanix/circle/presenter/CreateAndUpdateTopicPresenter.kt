/*
 * Builds request parameter maps for deleting, adding and updating a topic, and passes each to
 * toSubscribe on the FollowRepository model with a matching subscriber. The current user ID is
 * read from AppPrefs at call time, so callers supply only the topic fields. The subscribers reach
 * the attached view through accessView.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.FollowRepository
import com.brasanix.circle.view.CircleRequestView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class CreateAndUpdateTopicPresenter : BasePresenter<FollowRepository, CircleRequestView>() {
    // Lets the subscribers reach the attached view
    fun accessView() = mView

    fun deleteTopic(id:String){
        // The deleter is identified by the stored user ID rather than by a parameter.
        val param = MapBuilder.buildMap("deleteBy", AppPrefs.getString("userID"),"id",id)
        toSubscribe(mModel?.getFollowStatus(param), DeleteResultSubscriber(this))
    }
    fun addTopic(communityId:String,categoryId:String,topicName:String,content:String,
                 coverImgUrl:String,coverImgWidth:String,coverImgHeight:String,mainImgUrl:String){
        val param = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"),"communityId",communityId,
                "categoryId",categoryId,"topicName",topicName,"content",content,
                "coverImgUrl",coverImgUrl,"coverImgWidth",coverImgWidth,"coverImgHeight",coverImgHeight,
                "mainImgUrl",mainImgUrl)
        toSubscribe(mModel?.getFollowResult(param), ReplyResultSubscriber(this))
    }
    fun updateTopic(communityId:String,categoryId:String,topicName:String,content:String,
                    coverImgUrl:String,coverImgWidth:String,coverImgHeight:String,mainImgUrl:String,id:String){
        // Uses the same keys as addTopic plus id, which selects the topic to update;
        // EditTopicSubscriber handles the reply.
        val param = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"),"communityId",communityId,
                "categoryId",categoryId,"topicName",topicName,"content",content,
                "coverImgUrl",coverImgUrl,"coverImgWidth",coverImgWidth,"coverImgHeight",coverImgHeight,
                "mainImgUrl",mainImgUrl,"id",id)
        toSubscribe(mModel?.getFollowInfo(param), EditTopicSubscriber(this))
    }
}
