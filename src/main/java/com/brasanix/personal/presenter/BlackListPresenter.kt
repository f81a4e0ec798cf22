/*
 * Loads one page of the current user's block list and removes single entries from it. Each request
 * goes through the model, and toSubscribe routes the result to the view. Both requests identify
 * the current user by the value stored under "userID" in AppPrefs. Removal carries the list
 * position through to the view callbacks, so the view can update the matching row on success or on
 * failure without searching.
 */
package com.brasanix.personal.presenter

import com.google.gson.JsonObject
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.BlackListData
import com.brasanix.personal.model.BlackListModel
import com.brasanix.personal.mvp.view.BlackListView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class BlackListPresenter : BasePresenter<BlackListModel, BlackListView>() {

    fun loadBlackList(page:Int){
        val map = mutableMapOf<String, Any>()
        map["userId"] = AppPrefs.getString("userID")
        map["page"] = page
        // Page size is fixed at 20 per request, whatever page the caller passes.
        map["limit"] = 20
        toSubscribe(mModel?.loadBlackList(map), object : BaseSubscriber<BlackListData>() {
            override fun onError(t: Throwable?) {
                super.onError(t)
                mView?.onError(t?.message!!)
            }

            override fun onNext(t: BlackListData?) {
                // A null payload is dropped silently, so the view gets neither data nor an error
                // for that emission.
                if(t!=null){
                mView?.showBlackListData(t.result)
                }
            }
        })
    }
    fun removeFromBlackList(starUserid: String,position :Int){
        val params = MapBuilder.buildMap(
                "targetUserId", starUserid,
                "status", 2,
                "userId", AppPrefs.getString("userID"))
        toSubscribe(mModel?.removeBlackList(params), object : BaseSubscriber<JsonObject>() {
            override fun onError(t: Throwable?) {
                super.onError(t)
                mView?.onRemoveFailed(position)
            }

            override fun onNext(t: JsonObject?) {
                // The response body is ignored, and any emission counts as success for the row at
                // position.
                mView?.onRemoveSuccess(position)
            }
        })

    }

}
