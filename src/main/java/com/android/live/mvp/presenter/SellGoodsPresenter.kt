/*
 * Searches, adds and removes the goods attached to a live stream through the model and reports
 * each outcome to the view. Each method packs its arguments into a map and hands the model's
 * observable to toSubscribe with an anonymous BaseSubscriber. That subscriber calls a success or
 * error method on the view and logs the outcome. No state is kept between calls, so the caller
 * passes the user and live ids in every time.
 */
package com.android.live.mvp.presenter

import com.android.live.bean.PushBean
import com.android.live.bean.SellSearchBean
import com.android.live.mvp.model.SellGoodsModel
import com.android.live.mvp.viewI.SellGoodsViewI
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils

class SellGoodsPresenter : BasePresenter<SellGoodsModel, SellGoodsViewI>() {

    fun searchSell(userId: String, liveId: String) {
        val params = HashMap<String, String>()
        // The user id goes under the key "appUserId" here, while the add and remove requests use
        // "userId".
        params["appUserId"] = userId
        params["liveId"] = liveId
        toSubscribe(mModel?.searchSell(params), object : BaseSubscriber<SellSearchBean>() {
            override fun onNext(t: SellSearchBean?) {
                super.onNext(t)
                LogUtils.verboseWithTag("DaLong", "返回成功")
                mView?.showSellSearchSuccess(t!!)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                mView?.showSellSearchError()
                LogUtils.verboseWithTag("DaLong", "返回失败${t?.message}")
            }

        })
    }

    fun addSellShop(userId: String, liveId: String, ids: List<Int>) {
        // The map is typed Any so that the id list can be sent as a list rather than flattened
        // into a string.
        val params = HashMap<String, Any>()
        params["userId"] = userId
        params["liveId"] = liveId
        params["ids"] = ids
        toSubscribe(mModel?.addSellShop(params), object : BaseSubscriber<PushBean>() {
            override fun onNext(t: PushBean?) {
                super.onNext(t)
                LogUtils.verboseWithTag("DaLong", "返回成功")
                // The PushBean reply is not inspected; any successful emission counts as added.
                mView?.addSellShopSuccess()
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                mView?.addsellShopError()
                LogUtils.verboseWithTag("DaLong", "返回失败${t?.message}")
            }

        })
    }

    /**
     * Removes a single item by its id string, unlike addSellShop, which takes a list of ints.
     */
    fun removeSellShop(userId: String, liveId: String, id: String) {
        val params = HashMap<String, String>()
        params["userId"] = userId
        params["liveId"] = liveId
        params["id"] = id
        toSubscribe(mModel?.removeSellShop(params), object : BaseSubscriber<PushBean>() {
            override fun onNext(t: PushBean?) {
                super.onNext(t)
                LogUtils.verboseWithTag("DaLong", "返回成功")
                mView?.removeSellShopSuccess()
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                mView?.addsellShopError()
                LogUtils.verboseWithTag("DaLong", "返回失败${t?.message}")
            }

        })
    }
}
