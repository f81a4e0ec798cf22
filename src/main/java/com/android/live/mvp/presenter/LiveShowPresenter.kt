/*
 * Sends the live-show screen's server requests. Each method builds a HashMap of request
 * parameters, asks mModel for an observable and subscribes a BaseSubscriber whose callbacks either
 * call mView or only log. getLiveShowInfo through startLive hand the observable to toSubscribe
 * from BasePresenter. entryLive through saveLikeLive subscribe directly, running the request on
 * the io scheduler and delivering callbacks on the Android main thread. App-level user fields come
 * from the AppPrefs "userID" entry, while IM and stream fields use TCUserMgr's userId.
 */
package com.android.live.mvp.presenter

import android.util.Log
import com.android.live.bean.InitJinYan
import com.android.live.bean.LiveBean
import com.android.live.bean.LiveDetailBean
import com.android.live.bean.PushBean
import com.android.live.bean.SellGoodsBean
import com.android.live.login.TCUserMgr
import com.android.live.mvp.model.LiveShowModel
import com.android.live.mvp.viewI.LiveShowViewI
import com.google.gson.JsonObject
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils
import com.brasanix.tools.prefs.AppPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class LiveShowPresenter : BasePresenter<LiveShowModel, LiveShowViewI>() {


    /**
     * Looks up live details by numeric id. isInit is not sent to the server; it is only passed
     * back to the view's success callback unchanged.
     */
    fun getLiveShowInfo(liveId:Int,isInit:Boolean){
        val map = HashMap<String,Any>()
        map.put("id",liveId)
        toSubscribe(mModel?.getLiveShowInfo(map),object :BaseSubscriber<LiveDetailBean>(){
            override fun onNext(t: LiveDetailBean?) {
                super.onNext(t)
                mView?.getLiveShowInfoSuccess(t!!,isInit)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                // The error path tells the view only that the call failed; the throwable is not
                // passed on.
                mView?.getLiveShowInfoError()
            }

        })

    }



    //查询禁言接口
    fun initJinYan(roomId:String){
        val map = HashMap<String, Any>()
        map.put("roomId",roomId)
        // The room id is sent as given. A result goes to showInitJinYanSuccess, while a failure is
        // only logged and the view is not told.
        toSubscribe(mModel?.jinYan(map),object : BaseSubscriber<InitJinYan>(){
            override fun onNext(t: InitJinYan?) {
                super.onNext(t)

                mView?.showInitJinYanSuccess(t!!)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                LogUtils.debugWithTag("DevTagLive","查询禁言接口失败")

            }

        })

    }




    fun follow(appUserId:String,isFollow:Boolean,isYu:Boolean){
        val map = HashMap<String, Any>()
        map.put("starUserid",appUserId)
        val userId = AppPrefs.getString("userID")
        map.put("followerUserid",userId)
        // isFollow true sends isCancel 1 and false sends isCancel 0, so callers pass true to
        // request the cancel.
        map.put("isCancel",if(isFollow) 1 else 0)
        toSubscribe(mModel?.follow(map),object : BaseSubscriber<JsonObject>(){
            override fun onNext(t: JsonObject?) {
                super.onNext(t)

                // isYu is never sent to the server; it is only echoed to the view on success and
                // on error, so the view can tell which caller made the request.
                mView?.showFollowSuccess(isYu)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                mView?.showFollowError(isYu)

                LogUtils.debugWithTag("DevTagLive","查询禁言接口失败")

            }

        })

    }
    fun querySellGoods(appUserId:String,liveId:String,page:Int){
        val map = HashMap<String, Any>()
        map.put("appUserId",appUserId)
        // liveId is sent as a string, while page is sent as an Int. limit is always 20, whatever
        // page is requested.
        map.put("liveId",""+liveId)
        map.put("page",page)
        map.put("limit",20)
        toSubscribe(mModel?.querySellGoods(map),object : BaseSubscriber<SellGoodsBean>(){
            override fun onNext(t: SellGoodsBean?) {
                super.onNext(t)

                // Unlike the other success paths, the response is passed to the view as it
                // arrives, possibly null, with no non-null assertion.
                mView?.showSellGoodsSuccess(t)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                LogUtils.debugWithTag("DevTagLive","查询禁言接口失败")

            }

        })

    }


    fun deleteLiveId(liveId:Int){
        val map = HashMap<String, Any>()
        map.put("id",liveId)
        // Only success reaches the view, through showDeleteLiveId; a failed delete is logged and
        // nothing else happens.
        toSubscribe(mModel?.deleteLive(map),object : BaseSubscriber<JsonObject>(){
            override fun onNext(t: JsonObject?) {
                super.onNext(t)
                mView?.showDeleteLiveId()
                LogUtils.debugWithTag("DevTagLive","直播删除成功")

            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                LogUtils.debugWithTag("DevTagLive","直播删除失败")

            }

        })

    }




    fun startLive(mAddLiveBean: LiveBean){
        // This TCUserMgr user id feeds both the stream address and the room id. For example, user
        // id "abc_1" gives room id "room_abc", and an id with no underscore such as "abc" gives
        // "room_abc" as well.
        val userId = TCUserMgr.getInstance().userId
        var map = HashMap<String, Any>()
        map.put("id", mAddLiveBean.id)
        map.put("screenType", "vertical")
        // The address ends in the SDK app id, an underscore and the user id, so SDK app id 1400
        // with user id "abc_1" ends in "1400_abc_1.flv".
        map.put("liveshowAddress", "http://liveplay.example/live/" + TCUserMgr.getInstance().getSDKAppID() + "_" + userId + ".flv")
        // room id is built from the part of the user id before the first underscore
        map.put("roomId", "room_" + userId.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().get(0))
        // On success the whole JsonObject goes to pushLiveModel; on failure the view gets
        // showYuDeleteAndCreateError and the throwable's message is logged.
        toSubscribe(mModel?.startYuPush(map), object : BaseSubscriber<JsonObject>(){
            override fun onNext(t: JsonObject?) {
                super.onNext(t)
                LogUtils.debugWithTag("DevTagLive", "返回成功")
                mView?.pushLiveModel(t!!)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                mView?.showYuDeleteAndCreateError()
                LogUtils.debugWithTag("DevTag", "返回失败" + t?.message)
            }

        })
    }



    /**
     * liveType is 1 when isLive is true and 0 otherwise. Both the AppPrefs user id and the
     * TCUserMgr id are sent. The outcome is only logged and the view is never called.
     */
    fun entryLive(liveId: String, isLive: Boolean) {
        Log.v("DevTagLive2","准备加入房间"+liveId)

        val mParamsJson = java.util.HashMap<String, Any>()
        mParamsJson.put("liveshowId", liveId)
        mParamsJson.put("liveType", if (isLive) 1 else 0)
        val userId  =  AppPrefs.getString("userID")
        mParamsJson.put("userId", userId)
        mParamsJson.put("imUserId", TCUserMgr.getInstance().userId)
        // If mModel is null, the safe-call chain skips the request entirely and nothing is logged.
        mModel?.entryLive(mParamsJson)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : BaseSubscriber<JsonObject>(){
                    override fun onNext(t: JsonObject?) {
                        super.onNext(t)
                        LogUtils.debugWithTag("DevTagLive","加入直播成功"+liveId)
                    }

                    override fun onError(t: Throwable?) {
                        super.onError(t)
                        LogUtils.debugWithTag("DevTagLive","加入直播失败"+liveId)

                    }
                } )
    }


    /**
     * Sends the same four parameters as entryLive, built the same way, to the exit request, so the
     * two calls pair up for the same live id and type.
     */
    fun exitLive(liveId: String, isLive: Boolean) {
        Log.v("DevTagLive2","准备退出房间"+liveId)
        val mParamsJson = java.util.HashMap<String, Any>()
        mParamsJson.put("liveshowId", liveId)
        mParamsJson.put("liveType", if (isLive) 1 else 0)
        val userId  =AppPrefs.getString("userID")
        mParamsJson.put("userId", userId)
        mParamsJson.put("imUserId", TCUserMgr.getInstance().userId)
        mModel?.exitLive(mParamsJson)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : BaseSubscriber<JsonObject>(){
                    override fun onNext(t: JsonObject?) {
                        super.onNext(t)
                        LogUtils.debugWithTag("DevTagLive","退出直播成功"+liveId)
                    }

                    override fun onError(t: Throwable?) {
                        super.onError(t)
                        LogUtils.debugWithTag("DevTagLive","退出直播失败"+liveId)
                    }
                } )
    }


    /**
     * Only the live id is sent; success and failure are only logged.
     */
    fun shareLive(liveId: String){
        val mParamsJson = java.util.HashMap<String, Any>()
        mParamsJson.put("liveshowId", liveId)
        mModel?.shareLive(mParamsJson)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : BaseSubscriber<JsonObject>(){
                    override fun onNext(t: JsonObject?) {
                        super.onNext(t)
                        LogUtils.debugWithTag("DevTagLive","分享成功"+liveId)
                    }

                    override fun onError(t: Throwable?) {
                        super.onError(t)
                        LogUtils.debugWithTag("DevTagLive","分享失败"+liveId)
                    }
                } )
    }


    //举报
    fun reportLive(liveId: String,liveAnchorId:String){
        // reportUser is the AppPrefs user id, and the anchor id is sent as given. Success is
        // logged, and failure only reaches the base subscriber's onError.
        val mParamsJson = java.util.HashMap<String, Any>()
        mParamsJson.put("liveshowId", liveId)
        mParamsJson.put("liveAnchorId", liveAnchorId)
        val userId  =AppPrefs.getString("userID")
        mParamsJson.put("reportUser", userId)
        mModel?.reportLive(mParamsJson)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : BaseSubscriber<JsonObject>(){
                    override fun onNext(t: JsonObject?) {
                        super.onNext(t)
                        LogUtils.debugWithTag("DevTagLive","举报成功")
                    }

                    override fun onError(t: Throwable?) {
                        super.onError(t)
                    }
                } )
    }

    //查询点赞数
    fun queryLikeLive(liveId: String){
        val mParamsJson = java.util.HashMap<String, Any>()
        mParamsJson.put("liveshowId", liveId)
        // The result field of the PushBean response is forwarded to showLiveCount.
        mModel?.queryLikeLive(mParamsJson)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : BaseSubscriber<PushBean>(){
                    override fun onNext(t: PushBean?) {
                        super.onNext(t)
                        mView?.showLiveCount(t!!.result)
                    }

                    override fun onError(t: Throwable?) {
                        super.onError(t)
                        LogUtils.debugWithTag("DevTagLive","查询点赞失败")

                    }
                } )
    }

    //保存点赞接口
    fun saveLikeLive(liveId: String,thumbsUpNum:Int){
        // thumbsUpNum is sent exactly as the caller gives it. The view is not informed of either
        // outcome.
        val mParamsJson = java.util.HashMap<String, Any>()
        mParamsJson.put("liveshowId", liveId)
        mParamsJson.put("thumbsUpNum", thumbsUpNum)
        mModel?.saveLikeLive(mParamsJson)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : BaseSubscriber<JsonObject>(){
                    override fun onNext(t: JsonObject?) {
                        super.onNext(t)
                        LogUtils.debugWithTag("DevTagLive","举报成功")
                    }

                    override fun onError(t: Throwable?) {
                        super.onError(t)
                    }
                } )
    }

}
