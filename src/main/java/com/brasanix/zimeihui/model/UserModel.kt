/*
 * Wraps the MainApi calls that HomePresenter makes as Flowables: device token, version check, VIP
 * transfer, unread messages, member type and home pop window. It inherits hostType 6 from
 * ApiModel.
 */
package com.brasanix.zimeihui.model

import com.fensato.www.bean.HomePopWindowClickBean
import com.fensato.www.bean.MessageBean
import com.google.gson.JsonObject
import com.brasanix.personal.entry.VersionUpdateData
import com.brasanix.zimeihui.api.MainApi
import com.brasanix.zimeihui.entity.center.ReturnTrueData
import io.reactivex.Flowable

class UserModel : ApiModel<MainApi>() {
    fun saveDeviceToken(params: Map<String, Any>?): Flowable<ReturnTrueData> {
        // Like every method here, this throws NullPointerException instead of returning null when
        // api is null or the call yields null. The caller therefore fails at request time.
        return api?.saveDeviceToken(params) ?: throw NullPointerException()
    }

    fun getVersionUpdate(): Flowable<VersionUpdateData> {
        return api?.checkVersionUpdate() ?: throw NullPointerException()
    }

    fun transferVipInfo(phone: String): Flowable<JsonObject> {
        return api?.transferVipInfo(phone) ?: throw NullPointerException()
    }

    fun getUnreadMessage(): Flowable<MessageBean> {
        return api?.queryMessage() ?: throw NullPointerException()
    }

    fun getOperateNewMemberType(params: Map<String, Any>?): Flowable<JsonObject> {
        return api?.getOperateNewMemberType(params) ?: throw NullPointerException()
    }

    fun getHomePopWindow(params: Map<String, Any>?): Flowable<HomePopWindowClickBean> {
        return api?.getHomePopWindow(params) ?: throw NullPointerException()
    }
}
