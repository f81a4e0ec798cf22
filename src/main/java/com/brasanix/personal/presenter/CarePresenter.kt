/*
 * Loads followed anchors and saves follow changes for the care screen, taking the follower from
 * the stored userID preference.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.CareAnchorRepository
import com.brasanix.personal.mvp.view.CareLiveView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class CarePresenter : BasePresenter<CareAnchorRepository, CareLiveView>() {

    fun loadCareLive(page: String, appUserid: String) {
        toSubscribe(mModel?.loadCareAnchors(page, appUserid), CareLiveObserver(this))
    }

    /**
     * isCancel is both sent to the server and handed to CareCancelObserver, so the view learns
     * which change succeeded.
     */
    fun toggleCare(starUserid: String, isCancel: Int) {
        val params = MapBuilder.buildMap("starUserid", starUserid,
                "followerUserid", AppPrefs.getString("userID"),
                "isCancel", isCancel)
        toSubscribe(mModel?.saveFollowStatus(params), CareCancelObserver(this, isCancel))
    }
}
