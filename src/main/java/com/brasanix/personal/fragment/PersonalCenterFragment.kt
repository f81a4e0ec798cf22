/*
 * Shows the signed-in user's personal-center page and sends taps from it to other screens or
 * WeChat mini-program pages. The presenter's loadUserInfo result arrives through showUserInfo,
 * which fills the header, the counters and the order badges. It also caches avatar, nickname,
 * points, wallet, official, owner-icon and invite-code values in AppPrefs. EventBus handlers then
 * refresh the avatar, the nickname or the interaction-unread badge, and the avatar and nickname
 * are read back from that cache. Views are wired in initView. The bus is registered there and
 * unregistered in onDestroy.
 */
package com.brasanix.personal.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.fensato.www.eventbus.EventMainMessage
import com.fensato.www.eventbus.UserEventMessage
import com.fensato.www.utils.ViewUtils
import com.gyf.barlibrary.ImmersionBar
import com.miteria.common.baseUI.BaseMVPFragment
import com.miteria.common.utils.LogUtils
import com.brasanix.customviews.CircleImageView
import com.brasanix.customviews.MoveImageView
import com.brasanix.personal.R
import com.brasanix.personal.dialog.MyLiveDialog
import com.brasanix.personal.entry.CenterInfoData
import com.brasanix.personal.model.CenterInfoRepository
import com.brasanix.personal.mvp.view.PersonalCenterView
import com.brasanix.personal.presenter.UserInfoPresenter
import com.brasanix.tools.log.Logger
import com.brasanix.tools.prefs.AppPrefs
import com.zallalin.mitao.network.net.AppConfig
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * MVP fragment that is its own PersonalCenterView, so the UserInfoPresenter calls back into
 * showUserInfo and loginError here, and one shared click listener handles every tappable view.
 */
class PersonalCenterFragment : BaseMVPFragment<CenterInfoRepository, PersonalCenterView, UserInfoPresenter>(),
    PersonalCenterView {

    /**
     * 点击事件listener
     */
    private val clickListener = PersonalCenterClickListener(this)

    /**
     * 我的直播弹窗
     */
    var liveDialog: MyLiveDialog? = null
        /**
         * Other classes, such as the click listener, can read the dialog, but only initView
         * assigns it.
         */
        private set

    /**
     * 用户信息
     */
    private var userResult: CenterInfoData.ResultBean? = null

    /**
     * Layout that initView's findViewById lookups search, so every id used below must exist in it.
     */
    override fun getLayoutUI(): Int {
        return R.layout.fragment_my_center_layout
    }

    /**
     * Needs the fragment's view and context to exist, because each lookup and the dialog
     * constructor use the non-null assertion.
     */
    override fun initView() {
        // 监听通知
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        view!!.findViewById<ImageView>(R.id.iv_setting).setOnClickListener(clickListener)
        view!!.findViewById<RelativeLayout>(R.id.center_personal_layout).setOnClickListener(clickListener)
        view!!.findViewById<LinearLayout>(R.id.trends_layout).setOnClickListener(clickListener)
        view!!.findViewById<LinearLayout>(R.id.care_layout).setOnClickListener(clickListener)
        view!!.findViewById<LinearLayout>(R.id.fans_layout).setOnClickListener(clickListener)
        view!!.findViewById<RelativeLayout>(R.id.center_sign_layout).setOnClickListener(clickListener)
        view!!.findViewById<RelativeLayout>(R.id.center_my_live).setOnClickListener(clickListener)
        view!!.findViewById<RelativeLayout>(R.id.integral_layout).setOnClickListener(clickListener)
        view!!.findViewById<RelativeLayout>(R.id.item_vip_more).setOnClickListener(clickListener)
        view!!.findViewById<TextView>(R.id.isOfficial_vip).setOnClickListener(clickListener)
        view!!.findViewById<ImageView>(R.id.iv_hi).setOnClickListener(clickListener)
        view!!.findViewById<LinearLayout>(R.id.my_collection_layout).setOnClickListener(clickListener)
        view!!.findViewById<RelativeLayout>(R.id.my_order_layout).setOnClickListener(clickListener)
        view!!.findViewById<RelativeLayout>(R.id.my_group_buy_layout).setOnClickListener(clickListener)
        view!!.findViewById<RelativeLayout>(R.id.my_coupon_layout).setOnClickListener(clickListener)
        view!!.findViewById<RelativeLayout>(R.id.my_address_layout).setOnClickListener(clickListener)
        view!!.findViewById<MoveImageView>(R.id.icGoService).setOnClickListener(clickListener)
        view!!.findViewById<ImageView>(R.id.iv_user_level).setOnClickListener(clickListener)
        view!!.findViewById<RelativeLayout>(R.id.center_unpaid_layout).setOnClickListener(clickListener)
        view!!.findViewById<RelativeLayout>(R.id.center_not_deliver_layout).setOnClickListener(clickListener)
        view!!.findViewById<RelativeLayout>(R.id.center_not_receive_layout).setOnClickListener(clickListener)
        view!!.findViewById<RelativeLayout>(R.id.center_after_sale_layout).setOnClickListener(clickListener)

        // A new dialog is created on each initView call, and it reports its start-live action
        // through the same click listener.
        liveDialog = MyLiveDialog(context!!)
        liveDialog?.setStartLiveListener(clickListener)
    }

    /**
     * 若你选择Fragment + ViewPager
     * 那么这里就是对用户是否可见的监听
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The base class sets isViewInitiated, so a visibility change that arrives before the view
        // exists skips the reload and the status-bar setup.
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint&&isViewInitiated) {
            // User info is requested only while the "isLogin" pref flag is set, so a logged-out
            // user keeps the layout's default values.
            if (AppPrefs.isMarked("isLogin"))
                mPresenter?.loadUserInfo()
            val immersionBar = ImmersionBar.with(this)
            immersionBar.transparentStatusBar()
            immersionBar.init()
        }
    }

    override fun prepareData() {
    }

    override fun onPause() {
        super.onPause()
        Logger.d("center: pause")
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume as well as on a visibility change, so fresh counts show after
        // returning from another screen; the same login flag gates it.
        if (isViewInitiated && AppPrefs.isMarked("isLogin"))
            mPresenter?.loadUserInfo()
    }

    override fun loginError() {
    }

    /**
     * Takes the CenterInfoData from the presenter; most fields read through safe calls, but the
     * counter checks below assert non-null, so the result and those counts must be present.
     */
    override fun showUserInfo(userInfo: CenterInfoData?) {
        userResult = userInfo?.result
        // Falls back to the default head drawable when no avatar URL is given.
        ViewUtils.loadUrlWithPlaceholder(view!!.findViewById<CircleImageView>(R.id.iv_center_head), userInfo?.result?.headImgUrl, R.drawable.icon_default_head)
        view!!.findViewById<TextView>(R.id.tv_nickName).text = userInfo?.result?.nickName
        view!!.findViewById<TextView>(R.id.tv_trends_num).text = userInfo?.result?.dynamicTotal
        // A string template turns a null count into the text "null" instead of leaving the field
        // empty.
        view!!.findViewById<TextView>(R.id.tv_care_num).text = "${userInfo?.result?.followTotal}"
        view!!.findViewById<TextView>(R.id.tv_fans_num).text = "${userInfo?.result?.fansTotal}"
        view!!.findViewById<TextView>(R.id.tv_collection_num).text = "${userInfo?.result?.collectCount}"
        // Only the string "1" marks an owner; any other value, null included, hides the level icon
        // and stores an empty owner URL.
        if (userInfo?.result?.isOwner == "1") {
            view!!.findViewById<ImageView>(R.id.iv_user_level).visibility = View.VISIBLE
            Glide.with(activity!!).load(userInfo?.result?.ownerLevelIcon)
                .into(view!!.findViewById<ImageView>(R.id.iv_user_level))
            AppPrefs.putString("user_onwer_url", userInfo?.result?.ownerLevelIcon)
        } else {
            view!!.findViewById<ImageView>(R.id.iv_user_level).visibility = View.GONE
            AppPrefs.putString("user_onwer_url", "")
        }

        // Same "1" rule for the official badge, and the result is stored as the text "true" or
        // "false", not as a boolean.
        if (userInfo?.result?.isOfficial == "1") {
            view!!.findViewById<ImageView>(R.id.isOfficial).visibility = View.VISIBLE
            AppPrefs.putString("user_isOficial", "true")
        } else {
            view!!.findViewById<ImageView>(R.id.isOfficial).visibility = View.GONE
            AppPrefs.putString("user_isOficial", "false")
        }

        val vipLevelDesc = userInfo?.result?.vipLevelDesc
        // TextUtils.isEmpty counts both null and "" as empty, so the VIP label is shown only with
        // real text.
        if (!TextUtils.isEmpty(vipLevelDesc)) {
            view!!.findViewById<TextView>(R.id.isOfficial_vip).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.isOfficial_vip).text = vipLevelDesc
        } else {
            view!!.findViewById<TextView>(R.id.isOfficial_vip).visibility = View.GONE
        }
        // A sign count above zero shows the red dot and the "签到" label; zero shows the signed-in
        // text. For example, "2" shows the dot and "0" hides it.
        if (userInfo?.result?.signMsgCount!!.toInt() > 0) {

            view!!.findViewById<View>(R.id.sign_point).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_user_sign).text = "签到"
        } else {
            //已签到
            view!!.findViewById<View>(R.id.sign_point).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_user_sign).text = "已签到"
        }

        // Each order counter is written as text first and then hidden when its value is zero or
        // below, so a zero never shows as a badge.
        view!!.findViewById<TextView>(R.id.tv_unpaid_num).text = "${userInfo?.result?.waitPayOrderCount}"
        if (userInfo?.result?.waitPayOrderCount!!.toInt() > 0) {
            view!!.findViewById<TextView>(R.id.tv_unpaid_num).visibility = View.VISIBLE
        } else {
            view!!.findViewById<TextView>(R.id.tv_unpaid_num).visibility = View.GONE
        }

        view!!.findViewById<TextView>(R.id.tv_not_deliver_num).text = "${userInfo?.result?.waitSendOrderCount}"
        if (userInfo?.result?.waitSendOrderCount!!.toInt() > 0) {
            view!!.findViewById<TextView>(R.id.tv_not_deliver_num).visibility = View.VISIBLE
        } else {
            view!!.findViewById<TextView>(R.id.tv_not_deliver_num).visibility = View.GONE
        }

        view!!.findViewById<TextView>(R.id.tv_not_receive_num).text = "${userInfo?.result?.waitReceiveOrderCount}"
        if (userInfo?.result?.waitReceiveOrderCount!!.toInt() > 0) {
            view!!.findViewById<TextView>(R.id.tv_not_receive_num).visibility = View.VISIBLE
        } else {
            view!!.findViewById<TextView>(R.id.tv_not_receive_num).visibility = View.GONE
        }

        view!!.findViewById<TextView>(R.id.tv_after_sale_num).text = "${userInfo?.result?.recedeOrderCount}"
        if (userInfo?.result?.recedeOrderCount!!.toInt() > 0) {
            view!!.findViewById<TextView>(R.id.tv_after_sale_num).visibility = View.VISIBLE
        } else {
            view!!.findViewById<TextView>(R.id.tv_after_sale_num).visibility = View.GONE
        }

        // 我的积分
        userInfo?.result?.let { AppPrefs.putInt("MY_POINTS_NUM", it.points.toInt()) }
        // 预存用户头像、昵称
        AppPrefs.putString("user_headimage", userInfo?.result?.headImgUrl)
        AppPrefs.putString("user_nickname", userInfo?.result?.nickName)
        // 是否开通钱包
        AppPrefs.setMarked("IS_OPEN_WALLET", userInfo?.result!!.isOpenWallet == "1")
        // 预存用户邀请码
        val inviteCode = userInfo?.result?.invitationCode
        // Stores the invite code as received, null included.
        AppPrefs.putString("INVITE_CODE", inviteCode)
    }

    /**
     * 跳转小程序 -积分页面
     */
    fun openScoreCenter() {
        // Each mini-program opener below builds the same request and differs only in the page
        // path.
        LogUtils.verboseWithTag("WxMiniProgram", "准备跳转微信小程序")
        val wxAppID = "YOUR_WX_APP_ID"
        // A WeChat API object is created on each call from the host activity and the app id.
        val api = WXAPIFactory.createWXAPI(activity, wxAppID)
// 填小程序原始id
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"
// 填小程序页面路径
        req.path = "pages_score/scorecenter/scorecenter?isApp=1"
        /*可选打开 开发版，体验版和正式版*/
        val releaseFlag = if (AppConfig.buildType == "release") 0 else 2
        req.miniprogramType = releaseFlag

        // Hands the request to the WeChat SDK; its return value is not checked, so a failed launch
        // is silent here.
        api.sendReq(req)
    }

    /**
     * 跳转小程序 - 订单页面
     */
    fun openAllOrders() {
        LogUtils.verboseWithTag("WxMiniProgram", "准备跳转微信小程序")
        val wxAppID = "YOUR_WX_APP_ID"
        val api = WXAPIFactory.createWXAPI(activity, wxAppID)
// 填小程序原始id
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"
// 填小程序页面路径
        req.path = "pages/myorder/myorder?current=1"
        /*可选打开 开发版，体验版和正式版*/
        val releaseFlag = if (AppConfig.buildType == "release") 0 else 2
        req.miniprogramType = releaseFlag

        api.sendReq(req)
    }

    /**
     * 跳转小程序 - 订单页面
     */
    fun openOrderList() {
        LogUtils.verboseWithTag("WxMiniProgram", "准备跳转微信小程序")
        val wxAppID = "YOUR_WX_APP_ID"
        val api = WXAPIFactory.createWXAPI(activity, wxAppID)
// 填小程序原始id
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"
// 填小程序页面路径
        req.path = "pages/myorder/myorder?current="
        /*可选打开 开发版，体验版和正式版*/
        val releaseFlag = if (AppConfig.buildType == "release") 0 else 2
        req.miniprogramType = releaseFlag

        api.sendReq(req)
    }

    /**
     * 跳转小程序 - 订单页面
     */
    fun openWaitPayOrders() {
        LogUtils.verboseWithTag("WxMiniProgram", "准备跳转微信小程序")
        val wxAppID = "YOUR_WX_APP_ID"
        val api = WXAPIFactory.createWXAPI(activity, wxAppID)
// 填小程序原始id
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"
// 填小程序页面路径
        req.path = "pages/myorder/myorder?current=2"
        /*可选打开 开发版，体验版和正式版*/
        val releaseFlag = if (AppConfig.buildType == "release") 0 else 2
        req.miniprogramType = releaseFlag

        api.sendReq(req)
    }

    /**
     * 跳转小程序 - 订单页面
     */
    fun openWaitReceiveOrders() {
        LogUtils.verboseWithTag("WxMiniProgram", "准备跳转微信小程序")
        val wxAppID = "YOUR_WX_APP_ID"
        val api = WXAPIFactory.createWXAPI(activity, wxAppID)
// 填小程序原始id
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"
// 填小程序页面路径
        req.path = "pages/myorder/myorder?current=3"
        /*可选打开 开发版，体验版和正式版*/
        val releaseFlag = if (AppConfig.buildType == "release") 0 else 2
        req.miniprogramType = releaseFlag

        api.sendReq(req)
    }

    /**
     * 跳转小程序 - 退款订单
     */
    fun openRefundPage() {
        LogUtils.verboseWithTag("WxMiniProgram", "准备跳转微信小程序")
        val wxAppID = "YOUR_WX_APP_ID"
        val api = WXAPIFactory.createWXAPI(activity, wxAppID)
// 填小程序原始id
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"
// 填小程序页面路径
        req.path = "pages/refund/refund"
        /*可选打开 开发版，体验版和正式版*/
        val releaseFlag = if (AppConfig.buildType == "release") 0 else 2
        req.miniprogramType = releaseFlag

        api.sendReq(req)
    }

    /**
     * 跳转小程序 - 会员中心
     */
    fun openMemberCenter() {
        LogUtils.verboseWithTag("WxMiniProgram", "准备跳转微信小程序")
        val wxAppID = "YOUR_WX_APP_ID"
        val api = WXAPIFactory.createWXAPI(activity, wxAppID)
// 填小程序原始id
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"
// 填小程序页面路径
        req.path = "pages_member/upgrade-member/member-center"
        /*可选打开 开发版，体验版和正式版*/
        val releaseFlag = if (AppConfig.buildType == "release") 0 else 2
        req.miniprogramType = releaseFlag

        api.sendReq(req)
    }

    /**
     * 跳转小程序 - 赠送礼物
     */
    fun openGiveGifts() {
        LogUtils.verboseWithTag("WxMiniProgram", "准备跳转微信小程序")
        val wxAppID = "YOUR_WX_APP_ID"
        val api = WXAPIFactory.createWXAPI(activity, wxAppID)
// 填小程序原始id
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"
// 填小程序页面路径
        req.path = "pages/give_gifts/give_gifts"
        /*可选打开 开发版，体验版和正式版*/
        val releaseFlag = if (AppConfig.buildType == "release") 0 else 2
        req.miniprogramType = releaseFlag

        api.sendReq(req)
    }

    /**
     * Runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEventMessage(eventMessage: UserEventMessage) {
        Logger.info("获取通知修改用户信息 status==" + eventMessage.status)
        // Events can arrive while the fragment is registered but has no view, so they are dropped
        // then.
        if (view == null) return
        when (eventMessage.status) {

            // Status 1 reloads the avatar from the cached "user_headimage" pref, so the sender
            // must write that pref before posting.
            1 -> {
                // 用户头像
                val mUserHead = AppPrefs.getString("user_headimage")
                ViewUtils.loadUrlWithPlaceholder(
                    view!!.findViewById<CircleImageView>(R.id.iv_center_head),
                    mUserHead,
                    R.drawable.icon_default_head
                )
            }
            // Status 2 reads the cached nickname the same way; any other status is ignored.
            2 -> {
                // 修改昵称
                val nickName = AppPrefs.getString("user_nickname")
                view!!.findViewById<TextView>(R.id.tv_nickName).setText(nickName)
            }
        }
    }

    /**
     * No thread mode is given, so EventBus's default applies and the handler runs on the posting
     * thread.
     */
    @Subscribe
    fun updateInterActionUnread(event: EventMainMessage) {
        // Events of type 1 are not meant for this badge and are ignored.
        if(event.type==1){
            return
        }
        val count:Int=event.count
        if (view == null) return
        // Zero or a negative count hides the badge.
        if(count<=0){
            view!!.findViewById<TextView>(R.id.vHiDot).visibility=View.GONE
        }else {
            view!!.findViewById<TextView>(R.id.vHiDot).visibility=View.VISIBLE
            // Counts above 99 are capped in the label; for example, 150 shows "99+" and 42 shows
            // "42".
            view!!.findViewById<TextView>(R.id.vHiDot).text=if(count>99) "99+" else "$count"
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the registration from initView; it stays in place after onDestroyView, so the
        // handlers above check for a null view.
        EventBus.getDefault().unregister(this)
    }

    override fun getTrackName(context: Context): String {
        // Page name for tracking, read from a string resource through the given context.
        return context.getString(R.string.MePage)
    }

    override fun isIgnored(): Boolean {
        // Returning false keeps this page in tracking.
        return false
    }

    override fun onDestroyView() {
        // Nothing beyond the base class is cleaned up here; liveDialog keeps its reference until
        // initView replaces it.
        super.onDestroyView()

    }
}
