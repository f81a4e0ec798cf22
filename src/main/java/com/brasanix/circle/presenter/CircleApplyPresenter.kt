/*
 * Loads a circle's applications twenty per page and submits the review of a single application.
 * The list result flows back through ApplyListObserver and the review result through
 * ApplySaveObserver, both to this presenter's view.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.bean.CircleApplyBean
import com.brasanix.circle.model.CircleApplyRepository
import com.brasanix.circle.view.CircleApplyManagerView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class CircleApplyPresenter : BasePresenter<CircleApplyRepository, CircleApplyManagerView>() {
    fun loadApplies(id: String, page: Int) {
        val maps = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID")
                , "communityId", id, "page", page, "limit", 20)
        toSubscribe(mModel?.getCircleApply(maps), ApplyListObserver(this))
    }

    /**
     * The decision is read from applyItem itself, so the caller sets applyStatus and refuseReason
     * on it before calling; a null refuseReason is sent as an empty string.
     */
    fun reviewApply(position: Int, applyItem: CircleApplyBean.ResultBean) {
        val maps: HashMap<String, Any?> = HashMap()
        maps["operateUserid"] = AppPrefs.getString("userID")
        maps["appUserid"] = applyItem.userId
        maps["id"] = applyItem.id
        maps["applyStatus"] = applyItem.applyStatus
        maps["communityId"] = applyItem.communityId
        maps["refuseReason"] = applyItem.refuseReason ?: ""
        toSubscribe(mModel?.saveCircleApply(maps), ApplySaveObserver(this, position, applyItem))
    }
}
