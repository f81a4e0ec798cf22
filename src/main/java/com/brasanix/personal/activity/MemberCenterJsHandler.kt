/*
 * Handles calls from the member-center web page through the JS bridge: the JSON data is parsed,
 * and its "fun" field chooses the action. Friend and team requests open the invite list, and
 * invite and expand requests open the poster screen. buy.member stores the next level name, then
 * passes amount, next level and channel from "param" to the activity's pay manager. A missing or
 * unknown "fun" value does nothing.
 */
package com.brasanix.personal.activity

import com.alibaba.fastjson.JSON
import com.fensato.www.jsbridge.BridgeHandler
import com.fensato.www.jsbridge.BridgeCallback
import com.fensato.www.utils.ViewUtils
import com.brasanix.tools.log.Logger

class MemberCenterJsHandler(internal val activity: MemberCenterActivity) : BridgeHandler {
    override fun handle(data: String, function: BridgeCallback) {
        Logger.info("lk", "handler = submitFromWeb, data from web = $data")
        val jsonObject = JSON.parseObject(data);
        if (jsonObject.containsKey("fun")) {
            when (jsonObject.getString("fun")) {
                "myFriends", "toMyTeam" -> {
                    ViewUtils.createIntentBuilder(activity, InviteFriendsActivity::class.java).start()
                }
                "inviteFriends", "expandTeam" -> {
                    ViewUtils.createIntentBuilder(activity, InvitePosterActivity::class.java).start()
                }
                "buy.member" -> {
                    if (jsonObject.containsKey("param")) {
                        val param = jsonObject.getJSONObject("param")
                        val amount = param.getString("amount")
                        val nextLevel = param.getString("nextLevel")
                        // A missing nextLevelName is stored as an empty string.
                        activity.levelName = param.getString("nextLevelName") ?: ""
                        val payChannel = param.getString("payChannel")
                        activity.payManager?.payMember(amount, nextLevel, payChannel)
                    }
                }

            }
        }
    }
}
