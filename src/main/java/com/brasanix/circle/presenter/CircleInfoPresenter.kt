/*
 * Asks the group model for a community's group info, keyed by the stored user ID and the given
 * community ID. A GroupListObserver bound to this presenter passes the answer to the view.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.WXGroupRepository
import com.brasanix.circle.view.WXGroupView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class CircleInfoPresenter:BasePresenter<WXGroupRepository,WXGroupView>(){

    fun loadCircleInfo(communityId:String){
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"),
                "communityId", communityId)
        toSubscribe(mModel?.getWxGroupList(params),GroupListObserver(this))
    }
}
