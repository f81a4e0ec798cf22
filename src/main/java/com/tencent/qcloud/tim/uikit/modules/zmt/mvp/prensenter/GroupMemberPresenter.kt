/*
 * Loads a page of group members and removes members through GroupMemberModel. Loading reports to
 * GroupMemberViewI, while removal is only logged.
 */
package com.tencent.qcloud.tim.uikit.modules.zmt.mvp.prensenter

import com.google.gson.JsonObject
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils
import com.brasanix.tools.prefs.AppPrefs
import com.tencent.qcloud.tim.uikit.bean.GroupAllInfo
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.model.GroupMemberModel
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.view.GroupMemberViewI

class GroupMemberPresenter : BasePresenter<GroupMemberModel,GroupMemberViewI>(){
    fun queryALLGroupIMMemberInfo(groupId:String,page:Int){
        // The !! throws right here, before anything is subscribed, if mModel is null.
        val observable = mModel?.queryALLGroupIMMemberInfo(groupId,page)!!
        toSubscribe(observable,object : BaseSubscriber<GroupAllInfo>(){
            override fun onNext(t: GroupAllInfo?) {
                super.onNext(t)
                // A response counts as success only when it and its communityOwner are both
                // non-null. Anything else ends in groupError, the same as a stream error.
                if (t!=null&&t.communityOwner!=null)  mView?.groupSuccess(t) else  mView?.groupError()
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                mView?.groupError()
            }
        })
    }
    /**
     * The caller comes from AppPrefs userID as appUserid, and the member to drop is sent as
     * removeAppUserid. The view is not notified either way.
     */
    fun removeGroup(removeAppUserid:String,communityGroupImId:String){
        val params = hashMapOf<String,Any>()
        params["appUserid"] = AppPrefs.getString("userID")
        params["removeAppUserid"] = removeAppUserid
        params["communityGroupImId"] = communityGroupImId
        val observable = mModel?.removeGroupIMMember(params)!!
        toSubscribe(observable,object : BaseSubscriber<JsonObject>(){
            override fun onNext(t: JsonObject?) {
                super.onNext(t)
                LogUtils.debugWithTag("KestrelIM", "移出群聊成功")

            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                LogUtils.debugWithTag("KestrelIM", "移出群聊失败")

            }
        })
    }
}
