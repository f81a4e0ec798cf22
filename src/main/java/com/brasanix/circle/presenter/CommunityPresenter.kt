/*
 * Issues four requests on behalf of the current user, whose id is read from AppPrefs under userID
 * on each call: authority check, target-type change, created circles and joined circles. Each
 * builds a parameter map with MapBuilder and subscribes a matching observer that reports back
 * through viewOf. The target change is the exception, using a CircleStatusObserver built without a
 * reference to this presenter.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CreateCommunityRepository
import com.brasanix.circle.view.CircleView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class CommunityPresenter: BasePresenter<CreateCommunityRepository, CircleView>() {
    companion object {
        fun viewOf(presenter: CommunityPresenter) = presenter.mView
    }

    fun loadAuthority() {
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"))
        toSubscribe(mModel?.createCommunityAuthority(params), CommunityAuthorityObserver(this))
    }

    fun changeTargetType(id: String, type: String = "") {
        // A type of "user" maps to 0; anything else, including the default empty string, maps to
        // 1.
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"), "targetId", id, "type", if (type == "user") 0 else 1)
        toSubscribe(mModel?.saveUserTarget(params), CircleStatusObserver())
    }

    fun loadCircleList(page: Int = 1) {
        // Page defaults to 1, with a per-page limit of 10000.
        val params = MapBuilder.buildMap("page", page, "appUserid", AppPrefs.getString("userID"), "limit", 10000)
        toSubscribe(mModel?.fetchAuthPageList(params), CreatedCircleListObserver(this))
    }

    fun loadCommunityList(page: Int = 1) {
        val params = MapBuilder.buildMap("page", page, "appUserid", AppPrefs.getString("userID"), "limit", 10000)
        toSubscribe(mModel?.fetchPageList(params), JoinedCircleListObserver(this))
    }

}
