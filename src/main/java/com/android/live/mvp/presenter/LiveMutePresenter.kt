/*
 * Searches the members of one live room by name, 20 per page, through mModel.searchMember and
 * BasePresenter's toSubscribe. A reply goes to showLiveMuteSuccess; a failure calls
 * showLiveMuteError and logs the error message.
 */
package com.android.live.mvp.presenter

import com.android.live.bean.LiveMember
import com.android.live.mvp.model.LiveMuteModel
import com.android.live.mvp.viewI.LiveMuteViewI
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils

class LiveMutePresenter : BasePresenter<LiveMuteModel, LiveMuteViewI>() {
    fun searchMember(roomId: String, page: Int, search: String) {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        map["page"] = page
        map["limit"] = 20
        // The caller's search text is sent as memberName, and roomId limits the search to that
        // room.
        map["memberName"] = search
        toSubscribe(mModel?.searchMember(map), object : BaseSubscriber<LiveMember>() {
            override fun onNext(t: LiveMember?) {
                super.onNext(t)
                LogUtils.verboseWithTag("Zephyr", "返回成功")
                mView?.showLiveMuteSuccess(t!!)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                mView?.showLiveMuteError()
                LogUtils.verboseWithTag("Zephyr", "返回失败" + t?.message)
            }
        })
    }
}
