/*
 * Changes whether the current user follows another user, and loads a page of a user's follow list,
 * both through the repository and toSubscribe.
 */
package com.brasanix.personal.presenter

import com.google.gson.JsonObject
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.MyCareData
import com.brasanix.personal.model.MyCareRepository
import com.brasanix.personal.mvp.view.FollowView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class FollowPresenter : BasePresenter<MyCareRepository, FollowView>() {
    fun setFollowStatus(starUserid :String, isCancel :Int){
        // The current user is sent as followerUserid, read from the "userID" preference, and
        // starUserid is the account being followed or unfollowed.
        val params = MapBuilder.buildMap(
                "starUserid", starUserid,
                "followerUserid", AppPrefs.getString("userID"),
                "isCancel", isCancel)
        toSubscribe(mModel?.saveFollowStatus(params), object : BaseSubscriber<JsonObject>() {
            override fun onError(t: Throwable?) {
                super.onError(t)
                mView?.onError(t?.message!!)
            }

            override fun onNext(t: JsonObject?) {
                // The view receives the same isCancel the caller passed, not a value from the
                // response, so it reflects the request rather than confirmed server state.
                mView?.onCareChanged(isCancel)
            }
        })
    }

    /**
     * Unlike loadBlackList, page and limit both come from the caller, and the list owner is passed
     * in rather than read from preferences.
     */
    fun loadCareList(appUserid: String,page:Int,limit:Int){
        toSubscribe(mModel?.loadMyCare(appUserid,page,limit), object : BaseSubscriber<MyCareData>() {
            override fun onError(t: Throwable?) {
                super.onError(t)
                mView?.onError(t?.message!!)
            }

            override fun onNext(t: MyCareData?) {
                mView?.showCareList(t!!)
            }
        })
    }
}
