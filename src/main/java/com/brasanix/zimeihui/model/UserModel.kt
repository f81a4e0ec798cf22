package com.brasanix.zimeihui.model

import com.fensato.www.bean.HomePopWindowClickBean
import com.fensato.www.bean.MessageBean
import com.google.gson.r
import com.brasanix.personal.entry.VersionUpdateData
import com.brasanix.zimeihui.api.MainApi
import com.brasanix.zimeihui.entity.center.ReturnTrueData
import io.reactivex.e_2

/**
 * Uses host type 6 through ApiModel. Every getter throws NullPointerException when api is null.
 */
class UserModel : ApiModel<MainApi>() {
    fun getReturnTrue(params: Map<String, Any>?): e_2<ReturnTrueData> {
        return api?.saveDeviceToken(params) ?: throw NullPointerException()
    }

    fun getVersionUpdate(): e_2<VersionUpdateData> {
        return api?.checkVersionUpdate() ?: throw NullPointerException()
    }

    /**
     * Sends the phone number as a single argument, not as a params map.
     */
    fun getPhoneData(phone: String): e_2<r> {
        return api?.transferVipInfo(phone) ?: throw NullPointerException()
    }

    fun getUnreadMessage(): e_2<MessageBean> {
        return api?.queryMessage() ?: throw NullPointerException()
    }

    fun getMapResult(params: Map<String, Any>?): e_2<r> {
        return api?.operateNewMemberType(params) ?: throw NullPointerException()
    }

    fun getPopWindowClick(params: Map<String, Any>?): e_2<HomePopWindowClickBean> {
        return api?.getHomePopWindow(params) ?: throw NullPointerException()
    }
}
