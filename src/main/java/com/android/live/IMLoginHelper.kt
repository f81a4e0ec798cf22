/*
 * Queues IM account ids and logs them in one at a time on a background worker that waits on the
 * queue and calls LiveLinstenerComment.imLogin. After a successful login, the id is stored under
 * "im_userID". A task then waits 2 s and loads group and member data, and sendOnLineMessage tells
 * the service contact that this user is online. A failed login puts the id back in the queue after
 * 5 s, as long as the shared retry counter is below 10. login() adds the stored "userID" to the
 * queue, and getInstance() creates the shared helper lazily, which starts the worker.
 */
package com.android.live

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.android.live.comment.net.TCHTTPMgr
import com.android.live.comment.upload.TCUploadHelper
import com.fensato.www.base.BaseApplication
import com.fensato.www.bean.IMCustomBean
import com.fensato.www.bean.ServiceUserInfo
import com.fensato.www.eventbus.HiEvent
import com.miteria.common.executor.TaskExecutor
import com.miteria.common.http.RetrofitManager
import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils
import com.brasanix.tools.prefs.AppPrefs
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMGroupManager
import com.tencent.imsdk.TIMGroupMemberInfo
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult
import com.tencent.qcloud.tim.uikit.MessageHelper
import com.tencent.qcloud.tim.uikit.http.BaseApiService
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.concurrent.LinkedBlockingQueue

class IMLoginHelper {
    /**
     * Unbounded queue of ids waiting for login: login() and retry tasks put ids in and the worker
     * takes them out, so callers that put never block.
     */
    private val dataList = LinkedBlockingQueue<String>()
    /**
     * Retry counter shared by every id and guarded by the helper's lock; nothing here resets it,
     * so after 10 re-queues later failures are dropped.
     */
    var count = 0

    init {
        MessageHelper.instance
        // 后台线程：从队列中取出 IM 账号依次登录，失败时延迟重新入队（最多 10 次）
        TaskExecutor.instance.execute(object : Runnable {
            override fun run() {
                // The loop never exits, and take() blocks while the queue is empty, so the thread
                // waits instead of spinning.
                while (true) {
                    try {
                        val imId = dataList.take()


                        LiveLinstenerComment.imLogin(imId, object : TCHTTPMgr.Callback {
                            override fun onSuccess(data: JSONObject) {
                                // The id is saved before sendOnLineMessage runs, because that
                                // method reads "im_userID" back.
                                AppPrefs.putString3("im_userID",imId)
                                TaskExecutor.instance.execute(Runnable {
                                    // The 2 s pause runs on a pool thread, not on the callback
                                    // thread, and only then is group data fetched.
                                    Thread.sleep(2000)
                                    showGroupAvatarCache()
                                })
                                // This runs immediately, without waiting for the delayed group
                                // refresh.
                                sendOnLineMessage()
                            }

                            override fun onFailure(code: Int, msg: String) {
                                LogUtils.verboseWithTag("DaLongIM","登录失败重新登陆$code         $msg    "+ Thread.currentThread())
                                TaskExecutor.instance.execute(Runnable {
                                    // The 5 s wait happens on a pool thread, so the worker keeps
                                    // taking other ids in the meantime.
                                    Thread.sleep(5000)
                                    // The lock makes the check and the increment one step against
                                    // other failing logins, and login() shares it through
                                    // @Synchronized. Example: once count is 10, the next failed id
                                    // is not re-queued.
                                    synchronized(this@IMLoginHelper) {
                                        if (count < 10){
                                            dataList.put(imId)
                                            count +=1
                                        }
                                    }
                                })
                            }
                        })
                    } catch (e: Throwable) {
                        // Any throwable from take() or from imLogin is logged, and the loop goes
                        // on, so the worker keeps running.
                        LogUtils.debugWithTag("DaLong", "Thread_______error")
                    }
                }
            }
        })
    }


    /**
     * Locks the helper, the same lock the retry block uses.
     */
    @Synchronized
    fun login() {
        // Upload configuration is set on every call, even when no user id is stored.
        TCUploadHelper.getInstance().setCosInfo(BaseApplication.getAppContext())

        val userId = AppPrefs.getString("userID")
        // An empty id queues nothing.
        if (!TextUtils.isEmpty(userId))  {
            LogUtils.verboseWithTag("DaLongIM","准备登录")
            // Calling this again queues the same id again, so one login attempt is made per call.
            dataList.put(userId)
        }
    }

    /**
     * 首次进来，获取群列表头像
     */
    fun showGroupAvatarCache() {
        // The list grows across the forEach: for groups A then B, the first pass asks info for [A]
        // and loads members of A, the second asks for [A, B] and loads A and B.
        val groupIdList = arrayListOf<String>()
        TIMGroupManager.getInstance().getGroupList(object :
            TIMValueCallBack<List<TIMGroupBaseInfo>> {
            override fun onSuccess(infos: List<TIMGroupBaseInfo>) {
                infos.forEach {
                    groupIdList.add(it.groupId)
                    LogUtils.verboseWithTag("DaLongIM","获取所有群组Id" + it.groupId +  "  群名称" + it.groupName)
                    TIMGroupManager.getInstance().getGroupInfo(groupIdList, object : TIMValueCallBack<List<TIMGroupDetailInfoResult>> {
                        override fun onSuccess(timGroupDetailInfoResults: List<TIMGroupDetailInfoResult>) {
                            // Success and error both post the conversation-list refresh; the error
                            // payload is "error" followed by the list size.
                            EventBus.getDefault().post(HiEvent(HiEvent.REFRESH_HI_CONVERSATIONLIST,""))
                        }

                        override fun onError(code: Int, desc: String) {
                            EventBus.getDefault().post(HiEvent(HiEvent.REFRESH_HI_CONVERSATIONLIST,"error" + groupIdList.size))

                        }

                    })
                    groupIdList.forEach { it2->
                        loadGroupMembers(it2)
                    }
                }
            }

            // A failed group-list request is ignored, and no refresh event is posted.
            override fun onError(p0: Int, s: String) {

            }
        })

    }


    /**
     * Collects the member ids of one group and requests their profiles; a successful profile
     * result is discarded, and only failures are logged.
     */
    fun loadGroupMembers(id:String){
        TIMGroupManager.getInstance().getGroupMembers(id,object :TIMValueCallBack<List<TIMGroupMemberInfo>>{
            override fun onSuccess(timGroupMemberInfos: List<TIMGroupMemberInfo>) {
                val idList = arrayListOf<String>()
                timGroupMemberInfos.forEach { value->
                    idList.add(value.user)
                }
                TIMFriendshipManager.getInstance().getUsersProfile(idList,false,object :TIMValueCallBack<List<TIMUserProfile>>{
                    override fun onSuccess(p0: List<TIMUserProfile>?) {
                    }

                    override fun onError(p0: Int, p1: String?) {
                        LogUtils.verboseWithTag("DaLongIM","获取用户信息失败" + p0 + "      " + p1)
                    }
                })
            }

            override fun onError(code: Int, desc: String) {
            }
        })
    }

    /**
     * Looks up the service contact for the stored im_userID on an io thread and handles the reply
     * on the main thread.
     */
    fun sendOnLineMessage(){
        val apiService = RetrofitManager.getInstance(5).create(BaseApiService::class.java)
        apiService.getServiceUserInfo(AppPrefs.getString("im_userID")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            BaseSubscriber<ServiceUserInfo>() {
            override fun onNext(userinfo: ServiceUserInfo?) {
                super.onNext(userinfo)
                val service_im_id = userinfo?.result?.sellerIMId
                // Without a seller IM id, nothing is stored or sent.
                if (!TextUtils.isEmpty(service_im_id)) {
                    val userinfo_str = AppPrefs.getString("service_userinfo")
                    // The response is saved only when no "service_userinfo" exists yet, with
                    // lastChatMsg taken from MessageHelper, so later runs keep that first copy.
                    if (userinfo_str.length == 0){
                        LogUtils.verboseWithTag("DaLongConversation","首次进来，服务端没有客服，请求客服，拿到初始化的值"+MessageHelper.instance.lastMessage)
                        userinfo?.result?.lastChatMsg = MessageHelper.instance.lastMessage
                        val userinfo_str_new = JSON.toJSONString(userinfo)
                        AppPrefs.putString3("service_userinfo",userinfo_str_new)
                    }


                    val oldServiceId = AppPrefs.getString("service_id")
                    // An empty stored service_id, or one equal to the new sellerIMId, sends
                    // nothing to an old contact; this method never writes "service_id".
                    if (oldServiceId.length > 0) {
                        if (oldServiceId != userinfo?.result?.sellerIMId) {
                            //发送客服已经协助离开消息
                            val sendBean = IMCustomBean()
                            // The message for the previous contact carries the new seller id as
                            // its content.
                            sendBean.content = userinfo?.result?.sellerIMId
                            sendBean.type = 8
                            val mCurrentConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, oldServiceId)
                            val info = MessageInfoUtil.buildCustomMessage("online_remind", JSON.toJSONString(sendBean))
                            mCurrentConversation.sendOnlineMessage(info.timMessage, object : TIMValueCallBack<TIMMessage> {
                                override fun onSuccess(p0: TIMMessage?) {
                                }

                                override fun onError(p0: Int, p1: String?) {
                                    LogUtils.verboseWithTag("DaLongIM","发送离线消息失败")
                                }

                            })
                        }
                    }
                    // Whenever a seller id exists, a type 7 "online_remind" message is sent to it;
                    // a send failure is only logged.
                    val sendBean = IMCustomBean()
                    sendBean.type = 7
                    val mCurrentConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, userinfo?.result?.sellerIMId)
                    val info = MessageInfoUtil.buildCustomMessage("online_remind", JSON.toJSONString(sendBean))
                    mCurrentConversation.sendOnlineMessage(info.timMessage, object : TIMValueCallBack<TIMMessage> {
                        override fun onSuccess(p0: TIMMessage?) {
                        }

                        override fun onError(p0: Int, p1: String?) {
                            LogUtils.verboseWithTag("DaLongIM","发送我上线了消息失败")
                        }

                    })
                }
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                LogUtils.verboseWithTag("DaLongIM","error" + t!!.message)
            }
        })
    }



    /**
     * Double-checked creation: the first check skips the lock once an instance exists, and the
     * second check, inside synchronized(this), stops concurrent first calls from building two
     * helpers.
     */
    companion object {
        private var mInstance: IMLoginHelper? = null
        @JvmStatic
        fun getInstance(): IMLoginHelper {
            return mInstance ?: synchronized(this) {
                //再次判空
                mInstance ?: IMLoginHelper().also { mInstance = it }
            }
        }
    }

}
