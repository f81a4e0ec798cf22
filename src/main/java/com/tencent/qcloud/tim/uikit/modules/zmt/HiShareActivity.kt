/*
 * Lets the user pick a conversation to forward the custom IM message passed in the "send" extra.
 * initData loads the share conversations and asks the presenter for the service user info. The
 * presenter answers through showServiceMessage or showError, and both call initList. initList
 * builds the shown list: the service contact first when known, then only group conversations.
 * Typing filters that list by title. Tapping a row opens "/app/chat" with the chosen chat and the
 * message, then closes this screen.
 */
package com.tencent.qcloud.tim.uikit.modules.zmt

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.bean.IMCustomBean
import com.fensato.www.bean.ServiceUserInfo
import com.fensato.www.custom.TitleBar
import com.gyf.barlibrary.ImmersionBar
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.ClickThrottle
import com.tencent.imsdk.TIMConversationType
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.adapter.HiShareAdapter
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.model.HiShareModel
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.prensenter.HiSharePresenter
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.view.HiShareViewI
import com.miteria.common.utils.LogUtils

 @Route(path = "/im/share/hi")
class HiShareActivity : ZmtMvpActivity<HiShareModel, HiShareViewI, HiSharePresenter>(), HiShareViewI {



    private val shareAdapter by lazy {
        HiShareAdapter()
    }
    /**
     * Read from the intent in initView and passed on unchanged when a row is tapped; it may be
     * null.
     */
    private var sendBean:IMCustomBean?=null
    //[转发]item中的内容
    private var mConversationList: List<ConversationInfo>? = null
    /**当前显示的列表*/
    private var mDefaultConversationList = ArrayList<ConversationInfo>()
    /**保存搜索用的所有item*/
    private var mSearchConversationList = ArrayList<ConversationInfo>()
    private var serviceUserInfo:ServiceUserInfo?=null
    override fun getTitleBarView(): TitleBar? = null

    /**
     * The loading, empty and success states are shown over the RecyclerView.
     */
    override fun getLoadSirView(): Any? =findViewById<RecyclerView>(R.id.rlContent)

    override fun getLayoutUI(): Int = R.layout.activity_sharehi

    override fun initData() {
        // Must be set before initList runs, since initList uses it as the source of rows.
        mConversationList = ConversationManagerKit.getInstance().shareHiConversationInfo()
        //显示加载的界面
        showLoading()
        // The loading state stays until the presenter calls showServiceMessage or showError.
        mPresenter?.getServiceUserInfo(AppPrefs.getString("im_userID"))
    }

    override fun initView() {
        sendBean= intent.getSerializableExtra("send") as IMCustomBean?
        initTitleBar("选择")
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        findViewById<RecyclerView>(R.id.rlContent).apply {
            adapter=shareAdapter
            layoutManager= LinearLayoutManager(mContext)
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                finish()
            }

        })
        shareAdapter.onItemClickListener=object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                 // Repeated taps inside the throttle window are dropped, so the chat is not opened
                 // twice.
                 if (!ClickThrottle.isClickAllowed()){
                     return
                 }
                 val chatInfo= ChatInfo()
                chatInfo.id=mDefaultConversationList?.get(position)?.id
                chatInfo.chatName=mDefaultConversationList?.get(position)?.title
                // Rows come from mDefaultConversationList, which is the filtered list, so a
                // position always matches what is on screen.
                if (mDefaultConversationList?.get(position)!!.isGroup){
                    chatInfo.type= TIMConversationType.Group
                }else{
                    chatInfo.type=TIMConversationType.C2C
                    // Only one-to-one chats check seller status; a value of "0" attaches
                    // offlineSendMsg to the chat info.
                    if (serviceUserInfo?.result?.sellerIMOnlineStatus=="0"){
                        //离线
                        chatInfo.offLineMessage=serviceUserInfo?.result?.offlineSendMsg
                    }
                }
                ARouter.getInstance().
                        build("/app/chat").
                        withSerializable("chatInfo", chatInfo)
                    .withSerializable("send",sendBean).navigation(this@HiShareActivity)
                // Finishing after navigation keeps Back from returning to this picker.
                finish()
            }
        }
        findViewById<EditText>(R.id.edit).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed, so typing only spaces counts as an empty query and rebuilds
                // the full list.
                val content=findViewById<EditText>(R.id.edit).text.trim().toString()
                LogUtils.debugWithTag("DaLongIM","content"+content)
                searchList(content)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun getTrackName(context: Context): String {
        return  context.getString(R.string.ShareToHiPage)
    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.with(this).destroy()
    }

    /**
     * Rebuilds both lists from mConversationList and serviceUserInfo, and is also used to reset an
     * empty search.
     */
    fun initList(){
        if (mConversationList==null){
            throw NullPointerException()
        }else if (mConversationList!!.isEmpty()&&null == serviceUserInfo){
            showEmpty("暂无消息",R.drawable.empty_announcement)
            return
        }

        mDefaultConversationList.clear()
        mSearchConversationList.clear()
        // The service contact is always row 0 when present. From mConversationList only group
        // conversations are kept, so other one-to-one chats never appear.
        if (null != serviceUserInfo){
            val userinfo = serviceUserInfo
            val info = ConversationInfo()
            info.id = userinfo?.result?.sellerIMId
            info.title = userinfo?.result?.sellerIMNickname
            info.iconUrl = userinfo?.result?.sellerIMHeadimgUrl
            info.isGroup = false
            mDefaultConversationList.add(info)
            mConversationList?.forEach {
                if (null != it && it.isGroup) {
                    mDefaultConversationList.add(it)
                }
            }
        }else{
            mConversationList?.forEach {
                if (null != it && it.isGroup) {
                    mDefaultConversationList.add(it)
                }
            }
        }

        // Keeps a full copy of the rows, so searchList can filter from it after
        // mDefaultConversationList is cleared.
        mSearchConversationList.addAll(mDefaultConversationList)
        showSuccess()
        // The adapter is handed this same list object, so later clear and add calls change what it
        // holds before the next setNewData.
        shareAdapter.setNewData(mDefaultConversationList)

    }




    /**
     * @param info 客服用户信息
     */
    override fun showServiceMessage( info: ServiceUserInfo) {
        showSuccess()
        val sellerIMId = info.result.sellerIMId
        // Service info is kept only when sellerIMId is not empty. Otherwise serviceUserInfo stays
        // null and the list is built without the service contact.
        if (!sellerIMId.isEmpty()){
            serviceUserInfo=info
            initList()
        }else{
            initList()

        }
    }

    override fun showError(){
        // On failure the list is built as if there were no service contact.
        showSuccess()
        initList()
    }


    /**搜索功能*/
    fun searchList(searName: String) {
        // Example: with rows "Team A" and "Sales", the query "Sa" keeps only "Sales". The match is
        // case-sensitive, so "sa" keeps neither, and the search empty state is shown.
        if (searName.isEmpty()){
            initList()
        }else if (!searName.isEmpty()){
            mDefaultConversationList.clear()
            mSearchConversationList.forEach {
                if (null != it && it.title.contains(searName)) {
                    LogUtils.debugWithTag("DaLongIM","准备删除"+it.title)
                    mDefaultConversationList.add(it)
                }
            }
            if (mDefaultConversationList.isEmpty()){
                showEmpty("搜索结果为空",R.drawable.empty_search_content)
            }else{
                showSuccess()
                shareAdapter.setNewData(mDefaultConversationList)
            }
        }
    }

}
