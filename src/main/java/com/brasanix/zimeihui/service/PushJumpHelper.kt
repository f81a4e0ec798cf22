/*
 * Turns a push payload, a JSON string with a "type" and optional "id", "url" and "value", into the
 * screen to open. route sends listed types, or payloads with no "value", to jumpTo, and everything
 * else to handleBannerJump, which passes the parsed "value" to the shared banner click listener.
 * jumpTo picks an activity for each type. Login-only types are sent to the login page by
 * setLoginRedirect, which also saves the payload in preferences. Unknown types open the app's
 * launch intent. After that choice, id and url are attached under the extra names the branch set,
 * and the intent is started unless the type opens its own target.
 */
package com.brasanix.zimeihui.service

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.android.live.linstener.ModelLinsenterHelper
import com.fensato.www.bean.AppJumpParamsBean
import com.fensato.www.bean.MyBannerClickBean
import com.fensato.www.web.Urls
import com.fensato.www.utils.config.AppInfo
import com.brasanix.circle.activity.CircleApplyManagerActivity
import com.brasanix.circle.activity.CircleNewMembersActivity
import com.brasanix.circle.activity.CommentsListActivity
import com.brasanix.personal.activity.ChangeShopActivity
import com.brasanix.personal.activity.InviteFriendsActivity
import com.brasanix.personal.activity.LuckyDrawActivity
import com.brasanix.personal.activity.MemberCenterActivity
import com.brasanix.personal.activity.SignInActivity
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.zimeihui.activity.collage.CollageNewListActivity
import com.brasanix.zimeihui.activity.collage.CollagePaySuccessActivity
import com.brasanix.zimeihui.activity.home.UrlActivity
import com.brasanix.zimeihui.activity.shop.OrderDetailsActivity
import com.brasanix.zimeihui.base.JGBaseApplication
import com.brasanix.zimeihui.helper.ShareUtils
import com.brasanix.zimeihui.im.chat.ChatActivity
import com.brasanix.zimeihui.router.LoginRouter
import com.zallalin.mitao.network.net.AppConfig
import com.zallalin.shop.activity.ProductDetailsActivity
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMManager
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

class PushJumpHelper {
    companion object {
        /**
         * Types listed here go to jumpTo even when the payload has a "value". For example,
         * {"type":"H5","value":"x"} is handled by jumpTo, while {"type":"OTHER","value":"x"} goes
         * to the banner handler.
         */
        private var directJumpTypes = arrayListOf(
            "DDFH", "PTCG", "HD_QD", "HD_CJ", "HD_DH",
            "HD_CZPT", "HD_CZPT", "H5", "JOIN_GROUP",
            "NEW_NOTE", "NEW_BLOOD_COMMUNITY", "NEW_BLOOD_COMMUNITY_APPLY",
            "KILL_GOODS", "MEMBER_UP", "BARGAINSUCCESS", "LIVESHOWTIME",
            "FY_MEMBER_UPGRADE", "PROMOTE_ORDERS", "MY_FRIENDS", "KJ_PROCESSING_TYPE", "KJ_TLJ_USE_MALL_TYPE"
        )

        // 未登录时改为跳转登录页，并保存推送内容
        private fun setLoginRedirect(intent: Intent?, context: Context, content: String): Intent {
            // Keeps the flags and extras already on the intent and only swaps its target for the
            // login class. The whole payload is stored under PUSH_EXTRA so it stays in
            // preferences.
            intent!!.setClass(context, LoginRouter.getLoginClass())
            AppPrefs.putString3(AppInfo.PUSH_EXTRA, content)
            return intent
        }
    }

    /**
     * content must parse to a JSON object. A missing "id" or "url" leaves that value as an empty
     * string.
     */
    fun jumpTo(context: Context, content: String) {
        val jsonObj = com.alibaba.fastjson.JSON.parseObject(content)
        val type = jsonObj.getString("type")
        var id = ""
        var url: String? = ""
        if (jsonObj.containsKey("id")) {
            id = jsonObj.getString("id")
        }
        if (jsonObj.containsKey("url")) {
            url = jsonObj.getString("url")
        }

        // it may later be replaced by the login redirect or the launch intent. key and url_key
        // name the extras that receive id and url after the when, and flag goes false for
        // unhandled types.
        var it: Intent = Intent()
        var s = ""
        var key: String = ""
        var url_key: String = ""
        var flag = true

        // NEW_TASK is required because context may not be an Activity, and a non-Activity context
        // cannot start an activity without it.
        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        when (type) {
            "HD_XRZX" -> {
                it.setClass(context, CollageNewListActivity::class.java)
                it.putExtra(
                    CollageNewListActivity.Companion.collageTypeKey,
                    CollageNewListActivity.Companion.newUserType
                )
            }
            "HD_CZPT" -> {
                it.setClass(context, CollageNewListActivity::class.java)
                it.putExtra(
                    CollageNewListActivity.Companion.collageTypeKey,
                    CollageNewListActivity.Companion.colonelFreeType
                )
            }
            "HD_QD" -> {
                // The "isLogin" mark decides between the target screen and the login redirect, and
                // the same check repeats in the other login-only branches.
                if (AppPrefs.isMarked("isLogin")) {
                    it.setClass(context, SignInActivity::class.java)
                } else {
                    it = setLoginRedirect(it, context, content)
                }
            }
            "HD_CJ" -> {
                if (AppPrefs.isMarked("isLogin")) {
                    it.setClass(context, LuckyDrawActivity::class.java)
                } else {
                    it = setLoginRedirect(it, context, content)
                }
            }
            "HD_DH" -> {
                if (AppPrefs.isMarked("isLogin")) {
                    // This url shadows the outer one and goes straight into the "url" extra, so
                    // url_key stays empty here.
                    var url =
                        ShareUtils.appendFullUserParams(Urls.personalCenterUrl, JGBaseApplication.getInstance())
                    it.setClass(context, UrlActivity::class.java)
                    it.putExtra("url", url)
                    it.putExtra("level", "等级说明")
                } else {
                    it = setLoginRedirect(it, context, content)
                }
            }
            "PTCG" -> {
                if (AppPrefs.isMarked("isLogin")) {
                    key = "groupId"
                    it.setClass(context, CollagePaySuccessActivity::class.java)
                } else {
                    it = setLoginRedirect(it, context, content)
                }
            }
            "DDFH" -> {
                if (AppPrefs.isMarked("isLogin")) {
                    it.setClass(context, OrderDetailsActivity::class.java)
                    // The order id travels through preferences rather than as an intent extra,
                    // because key is left empty.
                    AppPrefs.putString3("order_id", id)
                } else {
                    it = setLoginRedirect(it, context, content)
                }
            }
            "H5" -> {
                it.setClass(context, UrlActivity::class.java)
                url_key = "url"
            }
            "MEMBER_UP" -> {
                // Opens the WeChat mini program directly, and the check before startActivity skips
                // the unused intent.
                launchMiniProgram(context)
            }
            "LIVESHOWTIME" -> {
                if (AppPrefs.isMarked("isLogin")) {
                    // id.toInt() throws NumberFormatException when id is empty or not numeric.
                    // When the user is not logged in, nothing opens.
                    ModelLinsenterHelper.getInstener().goLive(id.toInt(), ArrayList(), context)
                }
            }
            "KILL_GOODS" -> {
                it.setClass(context, ProductDetailsActivity::class.java)
                key = "proId"
            }
            "JOIN_GROUP" -> {
                it.setClass(context, ChatActivity::class.java)
                // Builds group chat info from id, and a null group name becomes "".
                val chatInfo = ChatInfo()
                val conversation = TIMManager.getInstance()
                    .getConversation(TIMConversationType.Group, id)
                chatInfo.setChatName(if (conversation.getGroupName() == null) "" else conversation.getGroupName())
                chatInfo.setId(id)
                chatInfo.setType(TIMConversationType.Group)
                it.putExtra("chatInfo", chatInfo)
            }
            "FY_MEMBER_UPGRADE" -> {
                if (AppPrefs.isMarked("isLogin")) {
                    it.setClass(context, MemberCenterActivity::class.java)
                    key = "title"
                    url_key = "url"
                    // Here id is reused as the title. The activity gets "title" = 会员中心 and "url" =
                    // the member center URL with userId and access_token appended.
                    id = "会员中心"
                    url = Urls.memberCenterUrl + "&userId=" + AppPrefs.getString("userID") +
                            "&access_token=" + AppPrefs.getString("token")
                } else {
                    it = setLoginRedirect(it, context, content)
                }
            }
            "NEW_NOTE" -> {
                it.setClass(context, CommentsListActivity::class.java)
                // The skip type is 11 by default. A payload with "mediaType":"article" gets 22
                // instead.
                var skipType = 11
                if (jsonObj.containsKey("mediaType") && jsonObj.getString("mediaType") == "article") {
                    skipType = 22
                }
                it.putExtra("skip_page_type", skipType)
                key = "post_id"
            }
            "NEW_BLOOD_COMMUNITY" -> {
                it.setClass(context, CircleNewMembersActivity::class.java)
                key = "circle_id"
            }
            "MY_FRIENDS" -> {
                if (AppPrefs.isMarked("isLogin")) {
                    it.setClass(context, InviteFriendsActivity::class.java)
                } else {
                    it = setLoginRedirect(it, context, content)
                }
            }
            "NEW_BLOOD_COMMUNITY_APPLY" -> {
                it.setClass(context, CircleApplyManagerActivity::class.java)
                key = "circle_id"
            }
            "KJ_TLJ_USE_MALL_TYPE" -> {
                if (AppPrefs.isMarked("isLogin")) {
                    it.setClass(context, ChangeShopActivity::class.java)
                } else {
                    it = setLoginRedirect(it, context, content)
                }
            }
            else -> {
                // Any type not matched above, including BARGAINSUCCESS and HD_DH's siblings not
                // listed, lands here.
                flag = false
            }
        }
        // 未知类型打开应用启动页
        if (!flag) {
            // The launch intent is asserted non-null. RESET_TASK_IF_NEEDED brings an existing app
            // task to the front instead of stacking a new copy. key and url_key are still empty,
            // so no extras are added.
            it = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        }
        //key,url_key传值
        if (!android.text.TextUtils.isEmpty(key)) {
            it!!.putExtra(key, id)
        }
        if (!android.text.TextUtils.isEmpty(url_key)) {
            it!!.putExtra(url_key, url)
        }

        // These three types never start `it`. MEMBER_UP and LIVESHOWTIME opened their own targets.
        // BARGAINSUCCESS fell through to the else branch, so nothing opens for it.
        if (!"MEMBER_UP".equals(type) && !"LIVESHOWTIME".equals(type) && !"BARGAINSUCCESS".equals(type)) {
            try {
                val LoginClass = LoginRouter.getLoginClass()
                // The saved push extra is overwritten with s unless the target is the login page.
                // This keeps the payload stored by setLoginRedirect only when the login redirect
                // is used.
                if (LoginClass.name != it?.component?.className) {
                    AppPrefs.putString3(AppInfo.PUSH_EXTRA, s)
                }
                context.startActivity(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * "value" holds a JSON string of jump parameters. Its dict value and function name are copied
     * into a click bean with click type 1, and the bean is handed to the listener.
     */
    fun handleBannerJump(context: Context, extra: String) {
        val jsonObj = com.alibaba.fastjson.JSON.parseObject(extra)
        val valueJson = jsonObj.getString("value")
        val appJumpParamsBean = JSON.parseObject(valueJson, AppJumpParamsBean::class.java)

        val bean = MyBannerClickBean()
        bean.setDictValue(appJumpParamsBean.getDictValue())
        bean.setFunctionName(appJumpParamsBean.getFunctionName())
        bean.setBannerAppJumpParams(appJumpParamsBean)
        bean.setClickType(1)
        ModelLinsenterHelper.getInstener().onBannerClick(context, bean)
    }

    /**
     * A type outside directJumpTypes still goes to jumpTo when "value" is null or empty.
     */
    fun route(context: Context, content: String) {
        val jsonObj = com.alibaba.fastjson.JSON.parseObject(content)
        val type = jsonObj.getString("type")
        val value = jsonObj.getString("value")
        if (directJumpTypes.contains(type) || TextUtils.isEmpty(value)) {
            jumpTo(context, content)
        } else {
            handleBannerJump(context, content)
        }
    }

    private fun launchMiniProgram(context: Context) {
        val iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"

        req.path = "pages/upgrade-member/member-center?isApp=1"
        // 正式包打开正式版小程序，其他打开体验版
        val testType =
            if (AppConfig.buildType == "release") WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE else WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
        req.miniprogramType = testType
        iwxapi.sendReq(req)
    }
}
