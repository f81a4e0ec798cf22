/*
 * Loads the personal center message list as a MessageBean through api.queryMessage, with no
 * arguments; a null api throws NullPointerException.
 */
package com.brasanix.personal.model

import android.annotation.SuppressLint
import com.fensato.www.bean.MessageBean
import com.brasanix.personal.api.ApiService

/**
 * 个人中心消息列表页面的数据仓库
 */
class MessageRepository : PersonalBaseModel<ApiService>() {

    /**
     * 加载消息数据
     */
    @SuppressLint("CheckResult")
    fun loadMessage(): io.reactivex.Flowable<MessageBean> {
        return this.api?.queryMessage()!!
    }

}
