/*
 * Builds request parameter maps for three goods queries and hands each query's stream from the
 * model to toSubscribe with a BaseSubscriber. Each reply goes to its own view callback. mModel and
 * mView come from BasePresenter and are used through safe calls, so nothing reaches the view while
 * mView is null. selectedGoods and searchGoods report failure through showError and log the
 * message, while searchShopList passes the error text to onError instead.
 */
package com.android.live.mvp.presenter

import com.android.live.bean.LiveGoodBean
import com.android.live.mvp.model.LiveGoodsModel
import com.android.live.mvp.viewI.LiveGoodsViewI
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.tools.prefs.AppPrefs

class LiveGoodsPresenter : BasePresenter<LiveGoodsModel, LiveGoodsViewI>() {

    fun selectedGoods() {
        // The map is left empty, so the selected-goods request sends no parameters.
        val map = LinkedHashMap<String, Any>()

        toSubscribe(mModel?.selectedGoods(map), object : BaseSubscriber<LiveGoodBean>() {
            override fun onNext(t: LiveGoodBean?) {
                super.onNext(t)
                LogUtils.verboseWithTag("Zephyr", "返回成功")
                mView?.showLiveGoodsTb(t!!)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                mView?.showError()
                LogUtils.verboseWithTag("Zephyr", "返回失败" + t?.message)
            }
        })
    }

    fun searchGoods(content: String, page: Int) {
        val map = LinkedHashMap<String, Any>()
        map["content"] = content
        // Only content and page come from the caller; the user id is read from AppPrefs under
        // "userID", the ip from Tracker, and every other field is a fixed constant.
        map["user_id"] = AppPrefs.getString("userID")
        map["ip"] = Tracker.getMIp()
        map["sort_type"] = 1
        map["sort_format"] = 2
        map["limit"] = 10
        map["page"] = page
        map["is_save"] = true
        map["v2"] = 0
        toSubscribe(mModel?.searchGoods(map), object : BaseSubscriber<LiveGoodBean>() {
            override fun onNext(t: LiveGoodBean?) {
                super.onNext(t)
                LogUtils.verboseWithTag("Zephyr", "返回成功")
                mView?.showLiveGoodsSearchTb(t!!)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                mView?.showError()
                LogUtils.verboseWithTag("Zephyr", "返回失败" + t?.message)
            }
        })
    }

    fun searchShopList(page: Int, centent: String) {
        // Unlike searchGoods, this uses a plain HashMap, asks for 20 items per page instead of 10,
        // and sends no user_id, ip or sort fields.
        val params = HashMap<String, Any>()
        params["content"] = centent
        params["page"] = page
        params["limit"] = 20
        params["v2"] = 0
        params["is_save"] = true

        toSubscribe(mModel?.searchShopList(params), object : BaseSubscriber<LiveGoodBean>() {
            override fun onNext(t: LiveGoodBean?) {
                super.onNext(t)
                mView?.showLiveGoodsSearchZy(t!!)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                // A null message becomes an empty string, so the view's onError always receives a
                // non-null String.
                mView?.onError(t?.message ?: "")
            }
        })
    }
}
