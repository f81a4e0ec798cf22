/*
 * Fetches a user's live-stream list and their last live show, and creates a scheduled live entry,
 * passing each server reply to the attached view. Every method builds a parameter map and passes
 * the model's observable to toSubscribe with an anonymous BaseSubscriber. That subscriber forwards
 * a success result or an error to the view and logs the outcome. The current user's id, and for
 * the list the nickname, are read from AppPrefs at call time, so they reflect whatever was stored
 * last.
 */
package com.android.live.mvp.presenter

import com.android.live.bean.AddLiveListBean
import com.android.live.bean.CreateLiveYuGaoBean
import com.android.live.bean.LastLiveBean
import com.android.live.mvp.model.LiveTypeModel
import com.android.live.mvp.viewI.LiveTypeViewI
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils
import com.brasanix.tools.prefs.AppPrefs

class LiveTypePresenter : BasePresenter<LiveTypeModel, LiveTypeViewI>() {

    /**
     * Requests the given page with a fixed page size of 20. The page number is sent as a string
     * exactly as passed, with no range check.
     */
    fun getAddLiveList(page: Int) {
        val params = HashMap<String, String>()
        val userId = AppPrefs.getString("userID")
        params["appUserid"] = userId
        val nickname = AppPrefs.getString("user_nickname")
        params["nickname"] = nickname
        params["page"] = page.toString()
        params["limit"] = "20"
        toSubscribe(mModel?.getAddLiveList(params), object : BaseSubscriber<AddLiveListBean>() {
            override fun onNext(t: AddLiveListBean?) {
                super.onNext(t)
                LogUtils.verboseWithTag("DaLong", "返回成功")
                mView?.showLiveListSuccess(t!!)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                // The view hears about a failure only when the throwable carries a message; an
                // error without one is only logged.
                t?.message?.let {
                    mView?.showLiveListError(it)
                }
                LogUtils.verboseWithTag("DaLong", "返回失败${t?.message}")
            }

        })
    }

    /**
     * Only the user id is sent, and on failure the view gets a callback with no details.
     */
    fun getLastLiveshow() {
        val params = HashMap<String, String>()
        val userId = AppPrefs.getString("userID")
        params["appUserid"] = userId

        toSubscribe(mModel?.getLastLiveshow(params), object : BaseSubscriber<LastLiveBean>() {
            override fun onNext(t: LastLiveBean?) {
                super.onNext(t)
                LogUtils.verboseWithTag("DaLong", "返回成功")
                mView?.getLastLiveSuccess(t!!)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                mView?.getLastLiveError()
                LogUtils.verboseWithTag("DaLong", "返回失败${t?.message}")
            }

        })
    }

    /**
     * The caller supplies the whole request map. isYuGao is not sent to the server; it is handed
     * back unchanged with the success result, so the view can tell which kind of creation
     * finished. Errors reuse the list error callback.
     */
    fun createYuGao(params: HashMap<String, Any>, isYuGao: Boolean) {
        toSubscribe(mModel?.createYuGao(params), object : BaseSubscriber<CreateLiveYuGaoBean>() {
            override fun onNext(t: CreateLiveYuGaoBean?) {
                super.onNext(t)
                LogUtils.verboseWithTag("DaLong", "返回成功")
                mView?.createYuGaoSuccess(t!!, isYuGao)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                t?.message?.let {
                    mView?.showLiveListError(it)
                }
                LogUtils.verboseWithTag("DaLong", "返回失败${t?.message}")
            }

        })
    }
}
