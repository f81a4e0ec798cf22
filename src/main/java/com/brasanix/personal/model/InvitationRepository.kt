/*
 * Feeds the invitation-code and invitation ranking screens from the inherited api. It returns
 * general invite info as raw JSON, gets the user's invitations and the invite rules from
 * caller-built maps, and gets the ranking by a token. Each method returns api's Flowable without
 * changing it.
 */
package com.brasanix.personal.model

import android.annotation.SuppressLint
import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.InvitationTopData
import com.brasanix.personal.entry.InviteRuleData
import com.brasanix.personal.entry.MyInvitationData

/**
 * 补充邀请码页面和邀请排行榜页面的数据仓库
 */
class InvitationRepository : PersonalBaseModel<ApiService>() {

    /**
     * 加载邀请信息
     */
    @SuppressLint("CheckResult")
    fun loadInviteInfo(): io.reactivex.Flowable<com.google.gson.JsonObject> {
        // A null api throws NullPointerException at call time.
        return this.api?.queryInviteInfo()!!
    }

    /**
     * 加载我的邀请数据
     * @param params 请求参数
     */
    @SuppressLint("CheckResult")
    fun loadMyInvitation(params: Map<String, Any>): io.reactivex.Flowable<MyInvitationData> {
        // Both map-taking methods in this class require a non-null map.
        return this.api?.queryMyInvitation(params)!!
    }

    /**
     * 加载邀请排行榜
     * @param token 当前用户的token
     */
    @SuppressLint("CheckResult")
    fun loadInvitationTop(token: String): io.reactivex.Flowable<InvitationTopData> {
        // The token is the only argument passed on, and this class never reads it from preferences
        // itself.
        return this.api?.queryInvitationTop(token)!!
    }

    /**
     * 获取邀请规则
     * @param params 接口携带的参数
     */
    @SuppressLint("CheckResult")
    fun loadInviteRule(params: Map<String, Any>): io.reactivex.Flowable<InviteRuleData> {
        return this.api?.queryInviteRule(params)!!
    }
}
