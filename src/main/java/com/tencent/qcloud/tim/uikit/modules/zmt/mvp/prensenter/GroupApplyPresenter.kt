/*
 * Sends group-application requests through GroupApplyModel using toSubscribe. Only the applicant
 * lookup reports to GroupApplyViewI; join, points and saved-application results are only logged.
 * Requests that need the current user read it from AppPrefs under userID.
 */
package com.tencent.qcloud.tim.uikit.modules.zmt.mvp.prensenter

import com.fensato.www.bean.IntegralBean
import com.google.gson.JsonObject
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.rx.ResultMapper
import com.miteria.common.utils.LogUtils
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs
import com.tencent.qcloud.tim.uikit.bean.GroupApplyBean
import com.tencent.qcloud.tim.uikit.modules.group.apply.GroupApplyInfo
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.model.GroupApplyModel
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.view.GroupApplyViewI

class GroupApplyPresenter:BasePresenter<GroupApplyModel,GroupApplyViewI>(){

    /**
     * Sends the fromUser of every pending item as idsList, in the same order as infos, and writes
     * the returned details back into those same objects. Example: infos [A, B] from users u1 and
     * u2 send idsList [u1, u2]; result[0] goes to A.info and result[1] to B.info.
     */
    fun queryALLAddGroupIMApplyInfo(infos:List<GroupApplyInfo>) {
        val idList = ArrayList<Any>()

        infos.forEach {
            idList.add(it.pendencyItem.fromUser)
        }
        val params = hashMapOf<String, Any>()
        params["idsList"] = idList
        val observable = mModel?.queryALLAddGroupIMApplyInfo(params)
        toSubscribe(observable,object :ResultMapper<GroupApplyBean,List<GroupApplyInfo>>{
            // Matching is by position only, so the response list must hold at least infos.size
            // entries in request order. A null response leaves infos untouched and still returns
            // them.
            override fun apply(result: GroupApplyBean?): List<GroupApplyInfo>? {
                if (result!=null){
                    for (index in 0 until infos.size){
                        infos[index].info = result.result.get(index)

                    }
                    return infos
                } else{
                    return infos

                }
            }
        },object : BaseSubscriber<List<GroupApplyInfo>>(){
            // Receives the same list object the caller passed in, now filled, and hands it to
            // applySuccess. On error only a log line is written and the view is told nothing.
            override fun onNext(t: List<GroupApplyInfo>?) {
                super.onNext(t)
                mView?.applySuccess(t!!)
                LogUtils.debugWithTag("KestrelIM", "请求成功")
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                LogUtils.debugWithTag("KestrelIM", "error${t?.message}")

            }
        })

    }

    /**
     * Reports the join-group-chat task for the current user, who is also sent as relationBizId.
     * Both outcomes are only logged.
     */
    fun pointsTaskTypeUpdate() {
        val params = MapBuilder.buildMap(
                "channelType", "ANDROID",
                "actionCode", "JOIN_GROUP_CHAT",
                "relationBizId", AppPrefs.getString("userID")
        )
        val observable = mModel?.pointsTaskTypeUpdate(params)
        toSubscribe(observable,object :BaseSubscriber<IntegralBean>(){
            override fun onError(t: Throwable?) {
               super.onError(t)
                LogUtils.debugWithTag("KestrelIM", "加群积分失败")
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun onNext(t: IntegralBean?) {
               LogUtils.debugWithTag("KestrelIM", "加群积分成功")

            }
        })
    }

    /**
     * Sends the join record and then starts pointsTaskTypeUpdate at once without waiting for it.
     * The points request therefore goes out even if the join request later fails.
     */
    fun   joinGroup(groupId:String){
        val params = hashMapOf<String,Any>()
        params["appUserid"] = AppPrefs.getString("userID")
        params["communityGroupImId"] = groupId
        val observable = mModel?.joinGroup(params)
        toSubscribe(observable,object : BaseSubscriber<JsonObject>(){
            override fun onError(t: Throwable?) {
              super.onError(t)
                LogUtils.debugWithTag("KestrelIM", "加群统计失败")


            }

            override fun onComplete() {
               super.onComplete()
            }

            override fun onNext(t: JsonObject?) {
              LogUtils.debugWithTag("KestrelIM", "加群统计成功")

            }
        })
        pointsTaskTypeUpdate()
    }

    /**
     * Records an application from the current user (sendFrom) to sendId about group groupId.
     * Success and failure write the same log line, and the view is not called.
     */
    fun   saveApplyGroup(msgType:String,groupId:String,sendId:String){
        val params = hashMapOf<String,Any>()
        params["msgType"] = msgType
        params["sendTo"] = sendId
        params["sendFrom"] = AppPrefs.getString("userID")
        params["themeId"] = groupId
        params["themeType"] = "COMMUNITY_GROUP"

        val observable = mModel?.saveApplyGroup(params)
        toSubscribe(observable,object :BaseSubscriber<JsonObject>(){
            override fun onError(t: Throwable?) {
               super.onError(t)
                LogUtils.debugWithTag("KestrelIM", "服务器统计  保存成功，失败")

            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun onNext(t: JsonObject?) {
             LogUtils.debugWithTag("KestrelIM", "服务器统计  保存成功，失败")

            }
        })
    }


}
