/*
 * Submits a name and ID card number and shows the server's JSON reply in the view.
 */
package com.brasanix.personal.presenter

import com.google.gson.JsonObject
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.model.FollowRepository
import com.brasanix.personal.mvp.view.IdCardView
import com.brasanix.tools.prefs.AppPrefs

class IdCardAuthPresenter : BasePresenter<FollowRepository, IdCardView>() {

    fun submitIdCardAuth(idCard :String, name :String){
        // The user is identified here by the "im_userID" preference, not by "userID" as in the
        // other presenters.
        val params = HashMap<String,String>()
        params["imUserId"] = AppPrefs.getString("im_userID")
        params["name"] = name
        params["idCard"] = idCard
        toSubscribe(mModel?.saveFollowStatus(params), object : BaseSubscriber<JsonObject>() {
            override fun onNext(t: JsonObject?) {
                super.onNext(t)
                mView?.showIdCardAuth(t!!)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                // Errors without a message are dropped, so the view is not notified in that case.
                if (t?.message != null) {
                    mView?.onError(t.message!!)
                }
            }
        })
    }

}
