/*
 * Wraps IM SDK calls for group chats, profiles and a customer-service chat, and keeps a per-user
 * do-not-disturb list in preferences. Most methods start an asynchronous SDK or network request
 * and act in its callback, often by routing to "/app/chat" with a ChatInfo. joinGroup calls
 * loadGroupMembers and startCharView, and getServiceUserInfo falls back to getCacheUserInfo. The
 * stored "im_userID" preference is shared state: it goes with the join request, forms the
 * do-not-disturb key and is sent to the service lookup. clearIM resets TUIKit and MessageHelper
 * state on logout.
 */
package com.tencent.qcloud.tim.uikit

import android.text.TextUtils
import android.util.Log

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.android.live.linstener.ModelLinsenterHelper
import com.fensato.www.bean.IMCustomBean
import com.fensato.www.bean.ServiceUserInfo
import com.fensato.www.listener.JoinGroupCallback
import com.fensato.www.listener.LoginCallback
import com.fensato.www.listener.ProfileCallback
import com.fensato.www.utils.ImShareHelper
import com.miteria.common.http.RetrofitManager
import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils
import com.brasanix.tools.prefs.AppPrefs
import com.zallalin.mitao.network.net.http.ToastUtils
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMGroupManager
import com.tencent.imsdk.TIMGroupMemberInfo
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.bean.StopLiveEvent
import com.tencent.qcloud.tim.uikit.http.BaseApiService
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.qcloud.tim.uikit.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

object ImCircleComment {

    /**
     * Sends a group tip message, whose custom payload is "create_" plus content, into the group's
     * conversation. The calling thread is blocked for 200 ms first. The tip is sent only from the
     * success callback of a group info request whose result is not read. A failure at either step
     * is dropped silently and is never reported to the caller.
     */
    @JvmStatic
    fun createGroup(
        groupId: String,
        content: String
    ) {
        val createTips = MessageInfoUtil.buildGroupCustomMessage("group_create", "create_${content}")
        val conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId)
        try {
            Thread.sleep(200)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        val groupIdList: MutableList<String?> = ArrayList()
        groupIdList.add(groupId)
        TIMGroupManager.getInstance()
            .getGroupInfo(groupIdList, object : TIMValueCallBack<List<TIMGroupDetailInfoResult?>> {
                override fun onError(code: Int, desc: String) {}
                override fun onSuccess(timGroupDetailInfoResults: List<TIMGroupDetailInfoResult?>) {
                    GroupChatManagerKit.sendTipsMessage(conversation, createTips.getTIMMessage(),
                        object : IUIKitCallBack {
                            override fun onSuccess(data: Any) {}
                            override fun onError(module: String, errCode: Int, errMsg: String) {}
                        })
                }
            })
    }

    /**
     * Opens the chat screen for a group by route, passing a group-type ChatInfo and type "join".
     * joinGroup's error path uses it for codes 10013 and 10015.
     */
    fun startCharView(
        groupId: String,
        communityName: String
    ) {
        val groupChatInfo = ChatInfo()
        groupChatInfo.setType(TIMConversationType.Group)
        groupChatInfo.setId(groupId)
        groupChatInfo.setChatName(communityName)
        ARouter.getInstance().build("/app/chat")
            .withSerializable("chatInfo", groupChatInfo)
            .withString("type", "join")
            .navigation(TUIKit.getAppContext())
    }

    /**
     * Requests to join a group, passing the stored "im_userID" value as the request's second
     * argument, and acts on the SDK outcome in timCallBack.
     */
    @JvmStatic
    fun joinGroup(
        groupId: String,
        communityName: String,
        joinStatus: Int,
        callback: JoinGroupCallback?
    ) {
        val timCallBack: TIMCallBack = object : TIMCallBack {
            // callback.onFailure runs for every error code, including the ones that go on to open
            // the chat or re-login, so a caller sees a failure even when the chat screen then
            // opens.
            override fun onError(code: Int, desc: String) {
                callback?.onFailure()
                if (code == 10013) {
                    startCharView(groupId, communityName)
                    return
                }
                if (code == 10015) {
                    startCharView(groupId, communityName)
                    return
                }
                // Code 6014 starts a re-login through ModelLinsenterHelper and does not retry the
                // join afterwards.
                if (code == 6014) {
                    LogUtils.debug("正在重连IM")
                    ModelLinsenterHelper.getInstener().login()
                    return
                }
                if (code == 10038) {
                    ToastUtil.toastShortMessage("当前群人数已经上限，无法加入群聊")
                    return
                } else {
                    // Any other code is logged and shown raw. For example, code 123 with desc "x"
                    // toasts "Error code = 123, desc = x".
                    LogUtils.errorWithTag(
                        "MiraIM",
                        "addGroup err code = $code, desc = $desc"
                    )
                    ToastUtil.toastShortMessage("Error code = $code, desc = $desc")
                }
            }

            override fun onSuccess() {
                // When joinStatus is 1, only onPending is called and no screen opens. Any other
                // value loads the members, reports success and opens the same chat route that
                // startCharView uses.
                if (joinStatus == 1) {
                    callback?.onPending("圈主开启了入群申请，请等待通过")
                } else {
                    loadGroupMembers(groupId)
                    callback?.onSuccess()
                    val groupChatInfo = ChatInfo()
                    groupChatInfo.setType(TIMConversationType.Group)
                    groupChatInfo.setId(groupId)
                    groupChatInfo.setChatName(communityName)
                    ARouter.getInstance().build("/app/chat")
                        .withSerializable("chatInfo", groupChatInfo)
                        .withString("type", "join")
                        .navigation(TUIKit.getAppContext())
                }
            }
        }
        TIMGroupManager.getInstance().applyJoinGroup(groupId, AppPrefs.getString("im_userID"), timCallBack)
    }

    /**
     * Starts two independent requests with no ordering between them: a group info fetch whose
     * callbacks do nothing, and a member list fetch. From the member list it collects each user id
     * and requests those profiles with forced refresh. The returned profiles are not used here,
     * and only a profile failure is logged.
     */
    @JvmStatic
    fun loadGroupMembers(id: String) {
        val groupIdList: MutableList<String> = ArrayList()
        groupIdList.add(id)
        TIMGroupManager.getInstance().getGroupInfo(groupIdList, object : TIMValueCallBack<List<TIMGroupDetailInfoResult?>> {
            override fun onError(i: Int, s: String) {}
            override fun onSuccess(timGroupDetailInfoResults: List<TIMGroupDetailInfoResult?>) {}
        })
        TIMGroupManager.getInstance().getGroupMembers(id, object : TIMValueCallBack<List<TIMGroupMemberInfo>> {
            override fun onSuccess(timGroupMemberInfos: List<TIMGroupMemberInfo>) {
                val userIdList: MutableList<String?> = ArrayList()
                for (info in timGroupMemberInfos) {
                    userIdList.add(info.getUser())
                }
                TIMFriendshipManager.getInstance()
                    .getUsersProfile(userIdList, true, object : TIMValueCallBack<List<TIMUserProfile>?> {
                        override fun onSuccess(p0: List<TIMUserProfile>?) {
                        }
                        override fun onError(p0: Int, p1: String?) {
                            LogUtils.debugWithTag("MiraIM", "获取用户信息失败$p0      $p1")

                        }
                    })
            }
            // A member-list failure is ignored, so no profile request follows.
            override fun onError(i: Int, s: String) {}
        })
    }

    /**
     * With no logged-in IM user, it shows a reconnect toast and starts login with the listener,
     * which must then be non-null because it is force-unwrapped. Otherwise loginStart and
     * loginSuccess are called back to back on the calling thread.
     */
    @JvmStatic
    fun isLogin(loginLinstener: LoginCallback?) {
        val im: TIMManager = TIMManager.getInstance()
        val loginUser: String? = im.getLoginUser()
        if (loginUser == null) {
            ToastUtils.show("正在重连IM")
            ModelLinsenterHelper.getInstener().login(loginLinstener!!)
        }else{
            loginLinstener?.loginStart()
            loginLinstener?.loginSuccess()
        }
    }

    /**
     * Updates only the fields that are given. For example, nickname "A" with a null faceURL puts
     * only the nickname key into the map. When both are null it returns before any request, and
     * the callback is never invoked.
     */
    @JvmStatic
    fun setSelfProfile(
        nickname: String?,
        faceURL: String?,
        callback: ProfileCallback
    ) {
        if (nickname == null && faceURL == null) {
            return
        }
        val profileMap: HashMap<String, Any> = HashMap()
        if (nickname != null) {
            profileMap[TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK] = nickname
        }
        if (faceURL != null) {
            profileMap[TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL] = faceURL
        }
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, object : TIMCallBack {
            override fun onError(code: Int, desc: String) {
                Log.v("MiraLive", "修改头像失败")
                callback.error()
            }

            override fun onSuccess() {
                LogUtils.debugWithTag("MiraLive", "修改头像成功")
                callback.onSuccess()
            }
        })
    }

    /**
     * Fetches the profile of one user id with forced refresh. It only logs each returned nickname
     * and face URL, or the error, and returns nothing to the caller.
     */
    @JvmStatic
    fun getSelfProfile(id: String) {
        val test: MutableList<String> = ArrayList()
        test.add(id)
        LogUtils.debugWithTag("MiraIM", "开始缓存所有用户头像" + test.size)
        TIMFriendshipManager.getInstance().let { it ->
            it.getUsersProfile(test, true, object : TIMValueCallBack<List<TIMUserProfile>?> {
                override fun onSuccess(p0: List<TIMUserProfile>?) {
                    if (p0 != null) {
                        for (profile in p0) {
                            LogUtils.debugWithTag(
                                "MiraIM",
                                "获取到用户信息" + profile.getNickName() + "                   头像:${profile.getFaceUrl()}"
                            )
                        }
                    }
                }

                override fun onError(p0: Int, p1: String?) {
                    LogUtils.debugWithTag("MiraIM", "获取用户信息失败$p0      $p1")
                }

            })
        }
    }

    /**
     * Logout cleanup runs in this order: it posts StopLiveEvent(1) on the default EventBus, then
     * uninitializes TUIKit, then resets the MessageHelper singleton. Resetting the singleton
     * creates it if it does not exist yet.
     */
    @JvmStatic
    fun clearIM() {
        LogUtils.debugWithTag("MiraIM", "用户退出登录，清除IM缓存")
        EventBus.getDefault().post(StopLiveEvent(1))
        TUIKit.unInit()
        MessageHelper.instance.clear()
    }

    /**
     * Adds or removes id in the current user's do-not-disturb list, stored as a JSON string array
     * under "Not_" plus the "im_userID" value. With nothing stored, disabling is a no-op and
     * enabling writes ["id"]. Otherwise the array is parsed, changed and written back. For
     * example, from ["a","b"], setNot("a", false) stores ["b"]. Removing the last id stores "[]"
     * rather than clearing the key.
     */
    @JvmStatic
    fun setNot(id: String, isNot: Boolean) {
        var mList: MutableList<String> = ArrayList<String>()
        val notUser = AppPrefs.getString("Not_" + AppPrefs.getString("im_userID"))
        if (notUser.isEmpty()) {
            //如果当前没有数据是关闭的，不处理
            if (!isNot) {
                return
            }
            //没有数据。添加这个数据
            mList.add(id)
            val jsonit = JSON.toJSONString(mList)
            AppPrefs.putString("Not_" + AppPrefs.getString("im_userID"), jsonit)
        } else {
            //有数据。解析数据转List
            mList = JSON.parseArray(notUser, String::class.java)
            LogUtils.debugWithTag("MiraIM", "免打扰长度" + mList.size)
            //开启免打扰时加入，关闭时移除
            if (isNot) {
                // Enabling appends only when the id is not already present. remove drops one
                // occurrence.
                if (!mList.contains(id)) {
                    mList.add(id)
                }
            } else {
                if (mList.contains(id)) {
                    mList.remove(id)
                }
            }
            val jsonit = JSON.toJSONString(mList)
            AppPrefs.putString("Not_" + AppPrefs.getString("im_userID"), jsonit)
        }
    }

    /**
     * Returns true only when the stored list parses and contains id. A missing value and a stored
     * "[]" both give false.
     */
    @JvmStatic
    fun getNot(id: String): Boolean {
        val notUser = AppPrefs.getString("Not_" + AppPrefs.getString("im_userID"))
        if (notUser.isEmpty()) {
            return false
        } else {
            val mlist: MutableList<String> = JSON.parseArray(notUser, String::class.java)
            if (mlist.isEmpty()) {
                return false
            } else {
                return if (mlist.contains(id)) {
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Returns the parsed list itself when it has entries, or a new empty list otherwise, so
     * callers always get a non-null list.
     */
    @JvmStatic
    fun getNotList(): List<String> {
        val notUser = AppPrefs.getString("Not_" + AppPrefs.getString("im_userID"))
        if (notUser.isEmpty()) {
            return ArrayList<String>()
        } else {
            val mlist: MutableList<String> = JSON.parseArray(notUser, String::class.java)
            if (mlist.isEmpty()) {
                return ArrayList<String>()
            } else {
                return mlist
            }
        }
    }
    /**
     * Delegates to getServiceUserInfo with a non-null bean, so any chat it opens carries the bean
     * as the "send" extra.
     */
    @JvmStatic
    fun goIMShop(bean:IMCustomBean,sendShopLinsenter:ImShareHelper.SendShopListener){
        getServiceUserInfo(bean,sendShopLinsenter)
    }

    /**
     * Opens a group chat without the "type" extra and with no explicit context. The chat name
     * comes from the local conversation's groupName, or "" when that is null.
     */
    @JvmStatic
    fun goIMGroupChar(id:String){
        val chatInfo:ChatInfo=ChatInfo()
        chatInfo.id=id
        TIMManager.getInstance().getConversation(TIMConversationType.Group,id).also {
            chatInfo.setChatName(it.groupName ?: "")
        }
        chatInfo.type=TIMConversationType.Group
        ARouter.getInstance().build("/app/chat").withSerializable("chatInfo", chatInfo).navigation()
    }

    /**
     * Looks up the customer-service seller for the current "im_userID" on an IO thread and handles
     * the reply on the main thread. A reply with a seller id opens a one-to-one chat with that
     * seller. A reply without one, or a request error, goes to getCacheUserInfo.
     */
    fun getServiceUserInfo(bean: IMCustomBean?,sendShopLinsenter: ImShareHelper.SendShopListener?) {
        RetrofitManager.getManager(5).create(BaseApiService::class.java).getServiceUserInfo(
            AppPrefs.getString("im_userID")
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<ServiceUserInfo?>() {
                override fun onNext(userinfo: ServiceUserInfo?) {
                    super.onNext(userinfo)

                    // onSuccess fires only when the seller id is present; otherwise the cache
                    // fallback reports the outcome.
                    if (!TextUtils.isEmpty(userinfo?.result?.sellerIMId)) {
                        sendShopLinsenter?.onSuccess()
                        val info = ChatInfo()
                        info.id = userinfo?.result?.sellerIMId
                        info.chatName = userinfo?.result?.sellerIMNickname
                        info.type = TIMConversationType.C2C
                        // Only the exact string "0" attaches offlineSendMsg to the chat. A null or
                        // any other status leaves the offline message unset.
                        val sellerIMOnlineStatus =
                            userinfo?.result?.sellerIMOnlineStatus
                        //商家不在线时带上离线消息
                        if (sellerIMOnlineStatus == "0") {
                            info.offLineMessage = userinfo?.result?.offlineSendMsg
                        }
                        // The "send" extra is added only when bean is non-null.
                        if (bean ==null){
                            ARouter.getInstance().build("/app/chat").withSerializable("chatInfo", info)
                                .navigation(TUIKit.getAppContext())
                        }else{
                            ARouter.getInstance().build("/app/chat").withSerializable("chatInfo", info)
                                .withSerializable("send", bean)
                                .navigation(TUIKit.getAppContext())
                        }

                    } else {
                        getCacheUserInfo(bean,sendShopLinsenter)
                    }
                }

                override fun onError(t: Throwable?) {
                    super.onError(t)
                    // On a request error, the cached seller is tried and the "no customer service"
                    // toast is shown only when no cached seller exists.
                    if (!getCacheUserInfo(bean,sendShopLinsenter)) {
                        ToastUtils.show("暂无客服")
                    }
                    // t is force-unwrapped here, so this log line expects a non-null throwable. It
                    // runs after the fallback has already navigated or shown the toast.
                    LogUtils.debugWithTag("MiraIM", "error" + t!!.message)
                }

            })

    }

    /**
     * Fallback that uses the seller info cached as JSON under "service_userinfo". error is called
     * when there is no cache or no seller id. Answers whether a cached seller was found.
     */
    fun getCacheUserInfo(bean: IMCustomBean?,sendShopLinsenter: ImShareHelper.SendShopListener?): Boolean {
        // Unlike the network path, this ChatInfo gets only the id and name, with no conversation
        // type and no offline message.
        val info = ChatInfo()
        val userinfo = AppPrefs.getString("service_userinfo")
        if (!TextUtils.isEmpty(userinfo)) {
            val userinfo = JSON.parseObject(userinfo, ServiceUserInfo::class.java)
            if (!TextUtils.isEmpty(userinfo.result.sellerIMId)) {
                sendShopLinsenter?.onSuccess()
                info.id = userinfo.result.sellerIMId
                info.chatName = userinfo.result.sellerIMNickname
                if (bean != null) {
                    ARouter.getInstance().build("/app/chat").withSerializable("chatInfo", info)
                        .withSerializable("send", bean)
                        .navigation(TUIKit.getAppContext())
                }else{
                    ARouter.getInstance().build("/app/chat").withSerializable("chatInfo", info)
                        .navigation(TUIKit.getAppContext())
                }
                return true
            }else{
                sendShopLinsenter?.error()
            }
        }else{
            sendShopLinsenter?.error()
        }
        return false
    }
    
}
