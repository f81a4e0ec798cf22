/*
 * Builds and submits the request that creates a community, or edits one when an id is given,
 * through CreateCircleRepository; the result goes to CreateCircleSubscriber, which holds this
 * presenter.
 */
package com.brasanix.circle.presenter

import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CreateCircleRepository
import com.brasanix.circle.view.CommunityCreateView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs
import java.util.HashMap

class CommunityCreatePresenter : BasePresenter<CreateCircleRepository, CommunityCreateView>() {

    /**
     * Image sizes and the public and official flags are passed as strings. By default the
     * community is public ("1"), not official ("0") and has an empty description, which is still
     * sent as a key.
     */
    fun createCommunity(communityName: String, mainImgUrl: String, coverImgUrl: String,
                        coverImgWidth: String, coverImgHeight: String, communityDesc: String = "",
                        isPublic: String = "1", isOfficial: String = "0", id: String = "", interestId: String) {
        val map = MapBuilder
                .buildMap("appUserid", AppPrefs.getString("userID"),
                        "communityName", communityName,
                        "mainImgUrl", mainImgUrl,
                        "coverImgUrl", coverImgUrl,
                        "coverImgWidth", coverImgWidth,
                        "coverImgHeight", coverImgHeight,
                        "communityDesc", communityDesc,
                        "interestId", interestId) as HashMap
        // an id is only sent when an existing community is edited
        if (!TextUtils.isEmpty(id)) {
            map["id"] = id
        }
        toSubscribe(mModel?.createCircle(map), CreateCircleSubscriber(this))
    }
}
