/*
 * Requests one page of topics for a community, 10 per page, using the stored user ID, and
 * TopicListSubscriber passes the result or the error to the view through accessView.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.TopicQueryRequest
import com.brasanix.circle.view.TopicPicView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class TopicPicListPresenter : BasePresenter<TopicQueryRequest, TopicPicView>() {
    // Lets the subscribers reach the attached view
    fun accessView() = mView

    fun loadTopicList(page:Int,communityId:String){
        val param = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"),"communityId",communityId
                ,"page",page,"limit",10)
        toSubscribe(mModel?.getTopicQuery(param), TopicListSubscriber(this))
    }
}
