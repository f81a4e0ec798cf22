/*
 * Hosts the main screen: a pager of three fragments that cannot be swiped and is driven by a
 * bottom tab bar, plus the listeners that send the user to other screens. A pending jump stored in
 * preferences under AppInfo.EXTRA_BUNDLE is consumed in onCreate, onNewIntent and after login, and
 * clipboard commands are parsed on each onResume. The presenter returns message counts through
 * showMessage, which sets the dot on tab 2 and posts the total over EventBus. Version-update,
 * pop-window and error callbacks go to a MainVersionUpdater that exists only after permission
 * request 10000 succeeds, so before then those calls do nothing. The registrations made in
 * initView are undone in onDestroy.
 */
package com.brasanix.zimeihui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.live.linstener.ModelLinsenterHelper
import com.fensato.www.base.ActivityStack
import com.fensato.www.bean.HomePopWindowClickBean
import com.fensato.www.bean.MessageBean
import com.fensato.www.update.UpdateDownloader
import com.fensato.www.eventbus.CircleManagerEvent
import com.fensato.www.eventbus.EventMainMessage
import com.fensato.www.eventbus.GoWxAppletEvent
import com.fensato.www.eventbus.LoginMessage
import com.fensato.www.eventbus.SkinMessage
import com.fensato.www.net.NetStateManager
import com.fensato.www.utils.ViewUtils
import com.fensato.www.utils.config.AppInfo
import com.gyf.barlibrary.ImmersionBar
import com.miteria.common.baseUI.BaseMVPActivity
import com.miteria.common.utils.LogUtils
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.dismantling.HeadViewManager
import com.brasanix.circle.fragment.CircleEntranceFragment
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.login.activity.PhoneLoginActivity
import com.brasanix.personal.entry.VersionUpdateData
import com.brasanix.personal.fragment.PersonalCenterFragment
import com.brasanix.tools.log.Logger
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.DeviceUtil
import com.brasanix.tools.util.ToastUtils
import com.brasanix.zimeihui.R
import com.brasanix.zimeihui.adapter.store.MainViewPagerAdapter
import com.brasanix.zimeihui.appupdate.MainVersionUpdater
import com.brasanix.zimeihui.base.JGBaseApplication
import com.brasanix.zimeihui.entity.WxMiniOrderBean
import com.brasanix.zimeihui.model.UserModel
import com.brasanix.zimeihui.presenter.HomePresenter
import com.brasanix.zimeihui.contract.HomeMessageView
import com.brasanix.zimeihui.service.PushJumpHelper
import com.zallalin.shop.activity.ProductDetailsActivity
import com.zallalin.shop.fragment.ShopHomeFragment
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.utils.FileUtil
import java.util.concurrent.ConcurrentHashMap
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/main")
class ZmhMainActivity :
    BaseMVPActivity<UserModel, HomeMessageView, HomePresenter>(), HomeMessageView,
    ConversationManagerKit.MessageUnreadWatcher {

    /**
     * Glide target base class whose builder starts out holding the given prefix, so subclasses can
     * append to it.
     */
    abstract class PrefixedTarget<Z>(prefix: String) : com.bumptech.glide.request.target.SimpleTarget<Z>() {
        val builder = StringBuilder(prefix)
    }

    /**
     * Default icons, one per tab, in the same order as tabTitles and fragments; the array index is
     * the tab position that switchTab uses.
     */
    private val tabIcons = intArrayOf(
        R.drawable.icon_home_unselect_1,
        R.drawable.icon_home_unselect_2,
        R.drawable.icon_home_unselect_4
    )

    private val tabTitles = arrayOf("首页", "商城", "我的")

    /**
     * The order of this list fixes the tab indices: 0 is the circle entrance, 1 the shop and 2 the
     * personal center, matching tabTitles.
     */
    private val fragments = listOf(
        CircleEntranceFragment.newInstance(),      //圈子
        ShopHomeFragment(),
        PersonalCenterFragment()
    )
    private var pagerAdapter: MainViewPagerAdapter? = null
    /**
     * Set by updateUnread from the IM conversation watcher registered in initView.
     */
    private var unreadCount = 0
    /**
     * Sum of the interaction, notice and focus counts from the last showMessage; it is shown as
     * the dot on tab 2 and posted in EventMainMessage type 0.
     */
    private var messageTotal = 0

    override fun getLayoutUI(): Int {
        return R.layout.activity_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This clear runs before super.onCreate, so it happens before any setup that super
        // performs.
        HeadViewManager.getInstance().clear()
        super.onCreate(savedInstanceState)
        // A jump saved before this activity existed is routed here; handleExtraBundle clears the
        // key first, so onNewIntent or loginEvent cannot route the same jump again.
        val skipExtra = AppPrefs.getString(AppInfo.EXTRA_BUNDLE)
        if (!TextUtils.isEmpty(skipExtra)) {
            handleExtraBundle(skipExtra)
        }

    }

    override fun initData() {
        // Request code 10000 is checked in success(), which creates homeHelper; until the grant
        // arrives, showVersionUpdate, showPopWindowClick and showError have no effect.
        requestPermission(
            10000,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE

        )
        // Message counts load only for a logged-in user, and the result arrives in showMessage.
        if (AppPrefs.isMarked("isLogin")) {
            mPresenter?.loadMessage()
        }
        loadSkinIcons()
    }


    override fun initMustData() {
        // A device is registered only when a token is stored; with an empty token registration is
        // skipped, but phone records still load.
        if (!TextUtils.isEmpty(AppPrefs.getString("device_token"))) {
            mPresenter?.registerDevice(
                "0",
                AppPrefs.getString("device_token")
            )
        }
        mPresenter?.loadPhoneRecord()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val skipExtra = AppPrefs.getString(AppInfo.EXTRA_BUNDLE)
        if (!TextUtils.isEmpty(skipExtra)) {
            handleExtraBundle(skipExtra)
        }
        // Without a "type" extra the new intent is not kept, so getIntent still returns the
        // earlier one; with the extra, that code selects the tab.
        if (null == intent?.getStringExtra("type")) return
        setIntent(intent)
        jumpToTabByCode(intent.getStringExtra("type"))
    }

    /**
     * Maps a string code to a tab index, and any unknown code falls back to tab 0, so "7" selects
     * tab 0. A NullPointerException thrown while switching also lands on tab 0.
     */
    fun jumpToTabByCode(jumptowhere: String) {
        try {
            when (jumptowhere) {
                "0" -> switchTab(0)
                "1" -> switchTab(1)
                "2" -> switchTab(2)
                "3" -> switchTab(3)
                else -> switchTab(0)
            }

        } catch (e: NullPointerException) {
            switchTab(0)
        }
    }

    override fun initView() {
        ActivityStack.getInstance().pushActivity(this)
        ImmersionBar.with(this).init()
        setImListener()
        // Swiping is off, so pages change only through switchTab, which can refuse tab 2 when the
        // user is logged out.
        vp_main.setNoScroll(true)
        EventBus.getDefault().register(this)
        tab_view.setTextStyle(12, com.brasanix.camrea.R.color.color_999999, com.android.live.R.color.color_1fdbc6)
        tab_view.setBadgeCount(3, 0)
        pagerAdapter = MainViewPagerAdapter(supportFragmentManager, fragments)
        tab_view.setData(tabTitles, tabIcons, 0)
        tab_view.build()
        // A limit of 5 is more than the three pages, so every fragment stays alive once it has
        // been created.
        vp_main.setOffscreenPageLimit(5)
        vp_main.setAdapter(pagerAdapter)
        tab_view.setOnItemOnclickListener(TabSelectListener(this))
        vp_main.addOnPageChangeListener(PageChangeListener())
        // 初始化文件目录
        FileUtil.initPath()
        // This watcher is removed again in onDestroy; counts arrive in updateUnread.
        ConversationManagerKit.getInstance().addUnreadWatcher(this)
        GroupChatManagerKit.getInstance()
        NetStateManager.getInstance().register(this)
        ConversationManagerKit.getInstance().loadConversation(null)
    }


    /**
     * Selecting tab 2 while logged out opens the phone login route and returns before the tab bar
     * or pager change, so the current tab stays selected. Each case logs a click event, and tab 2
     * also posts the message total again before it switches.
     */
    internal fun switchTab(index: Int) {
        when (index) {
            0 -> Tracker.trackClick(getString(com.android.live.R.string.SettingModulePage_home))

            1 -> Tracker.trackClick("SearchCoupons")
            2 -> {
                if (!AppPrefs.isLogin()) {
                    ARouter.getInstance().build("/login/phone").navigation(baseContext)
                    return
                }
                EventBus.getDefault().post(EventMainMessage(0, messageTotal))
                Tracker.trackClick(getString(com.android.live.R.string.SettingModulePage_me))
            }
            else -> {
            }
        }
        tab_view.setSelectStyle(index)
        vp_main.setCurrentItem(index, false)
    }


    /** Keeps the tab bar in step with the page shown. */
    inner class PageChangeListener : android.support.v4.view.ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            tab_view.setSelectStyle(position)
        }
    }

    override fun onError(error: String) {
        ToastUtils.showToastIfEnabled(error)
    }


    override fun updateUnread(count: Int) {
        unreadCount = count
    }

    @Subscribe
    fun updateInterActionUnread(messageEvent: EventMainMessage) {
        // Ignoring type 0 matters: showMessage and switchTab post type 0 to this same subscriber,
        // so reloading on it would loop through loadMessage and showMessage.
        when (messageEvent.type) {
            0 -> {
            }
            else -> mPresenter?.loadMessage()
        }
    }

    override fun showMessage(result: MessageBean) {
        homeHelper?.showMessage(result)
        // With a null result the previous total is kept and is still shown and posted again. For
        // example, interaction 3, notice 1 and focus 0 give a dot count of 4 on tab 2.
        result.result?.let {
            messageTotal =
                it.interactionCount + it.noticeCount + it.focusCount
            LogUtils.verboseWithTag(
                "DaLongMsg",
                "    ${it.interactionCount}    ${it.noticeCount}          "
            )
        }
        tab_view.setDotVisible(2, messageTotal)
        EventBus.getDefault().post(EventMainMessage(0, messageTotal))

    }

    private fun setImListener() {
        TUIKit.setIMEventListener(ImEventListener())
    }

    private var lastBackPressTime = 0L

    /**
     * The first back press shows a toast and opens a 2000 ms window, and a second press inside it
     * finishes the stack and restarts the app. Presses at t=0 and t=1500 exit; presses at 0 and
     * 2500 only show the toast again. Returning true consumes the key in both cases.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastBackPressTime >= backPressIntervalMs) {
                ToastUtils.showToast(getString(com.android.live.R.string.again_according_exit))
                lastBackPressTime = currentTime
            } else {
                ActivityStack.finishActivity(this)
                ActivityStack.getInstance().restartApp(this)
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private val backPressIntervalMs = 2000L

    private var homeHelper: MainVersionUpdater? = null

    override fun showVersionUpdate(result: VersionUpdateData) {
        homeHelper?.showVersionUpdate(result)
    }

    /**
     * Only request code 10000 builds homeHelper; mPresenter!! throws if the presenter is null at
     * this point. Each time, is_main_dialog is reset to 0 before the helper is told to release the
     * presenter.
     */
    override fun success(activity: Activity, requestCode: Int) {
        super.success(activity, requestCode)
        if (requestCode == 10000) {
            homeHelper = MainVersionUpdater(this, mPresenter!!)
            AppPrefs.putInt("is_main_dialog", 0)
            homeHelper?.releasePresenter()
        }
    }


    /**
     * Clears any pending jump so a later launch does not replay it, then undoes the registrations
     * from initView. After super.onDestroy, every activity except PhoneLoginActivity is finished.
     */
    override fun onDestroy() {
        AppPrefs.putString(AppInfo.EXTRA_BUNDLE, "")
        NetStateManager.getInstance().unregister(this)
        ConversationManagerKit.getInstance().removeUnreadWatcher(this)
        UpdateDownloader.getInstance(baseContext).cancel()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        ActivityStack.getInstance().finishAllExcept(PhoneLoginActivity::class.java)
        ImmersionBar.with(this).destroy()
    }

    override fun isIgnored(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a command copied in another app is acted on when the user comes
        // back.
        handleSchemeUri()

    }

    //处理以SIMEITOL:开头的跳转口令
    private fun handleSchemeUri() {
        val clipUrl = DeviceUtil.getClipboardText(this)
        // Clipboard text is treated as a command only when it starts with "ZALLALIN:". It is
        // cleared before parsing so the next onResume does not replay the same jump.
        if (clipUrl.startsWith("ZALLALIN:")) {
            DeviceUtil.setClipboardText(this, "")
            // The text splits on "&", then each piece on "=". Pieces that do not give exactly two
            // parts are dropped. For example, "ZALLALIN:productDetails&productId=12" yields only
            // productId -> "12", because the leading piece has no "=".
            val tempValue = clipUrl.split("&")
            if (tempValue.isEmpty()) return
            val map = hashMapOf<String, String>()
            for (item in tempValue) {
                val tempList = item.split("=")
                if (tempList.size == 2) {
                    map[tempList[0]] = tempList[1]
                }
            }
            // Text with no key=value piece stops here and opens nothing.
            if (map.size <= 0) return
            // A branch is chosen by a substring of the whole text and the first match wins, so the
            // order matters: text that contains both "topic" and "circle" opens the topic page.
            when {
                clipUrl.contains("productDetails") -> {
                    // If productId is missing or empty, handling ends without any message to the
                    // user.
                    val productId = if (map.containsKey("productId")) map["productId"] else ""
                    if (TextUtils.isEmpty(productId)) return
                    val parms = ViewUtils.createIntentBuilder(this, ProductDetailsActivity::class.java)
                    parms.putIntentExtra("proId", productId)
                    parms.start()
                }
                // liveId must parse as an Int; a value that is not a number, such as "abc",
                // returns without opening the live room.
                clipUrl.contains("livetest") || clipUrl.contains("replay") -> {
                    val liveId =
                        if (map.containsKey("liveId")) map["liveId"] else ""
                    if (TextUtils.isEmpty(liveId)) return
                    ModelLinsenterHelper.getInstener()
                        .goLive(liveId?.toIntOrNull() ?: return, arrayListOf(), this)
                }
                clipUrl.contains("noteDetail") -> {
                    val postId = if (map.containsKey("id")) map["id"] else ""
                    if (TextUtils.isEmpty(postId)) return
                    // isArticle=1 selects page type 22 and any other value selects 11;
                    // answerDetail below uses the same route with 33.
                    val page_type =
                        if (map.containsKey("isArticle") &&
                            map["isArticle"].equals("1")
                        ) 22 else 11

                    ARouter.getInstance().build("/circle/comment/list")
                        .withString("post_id", postId)
                        .withInt("skip_page_type", page_type).navigation(this)
                }
                clipUrl.contains("topic") -> {
                    val topicId = if (map.containsKey("topicId")) map["topicId"] else ""
                    if (TextUtils.isEmpty(topicId)) return
                    ARouter.getInstance().build("/circle/topic/home").withString("topic_id", topicId)
                        .navigation(this)
                }
                clipUrl.contains("circle") -> {
                    val circleId = if (map.containsKey("communityId")) map["communityId"] else ""
                    if (TextUtils.isEmpty(circleId)) return
                    ARouter.getInstance().build("/circle/detail").withString("circle_id", circleId)
                        .navigation(this)
                }
                // question and noteDetail both read the "id" key but go to different routes.
                clipUrl.contains("question") -> {
                    val askId = if (map.containsKey("id")) map["id"] else ""
                    if (TextUtils.isEmpty(askId)) return
                    ARouter.getInstance().build("/qa/ask/detail").withString("ask_id", askId)
                        .navigation(this)
                }
                clipUrl.contains("answerDetail") -> {
                    val askId = if (map.containsKey("id")) map["id"] else ""
                    if (TextUtils.isEmpty(askId)) return
                    ARouter.getInstance().build("/circle/comment/list")
                        .withString("post_id", askId)
                        .withInt(
                            "skip_page_type",
                            33
                        ).navigation(this)
                }

            }
        }
    }

    /**
     * Because the event is sticky, a skin change posted before initView registers this activity is
     * still delivered after registration, and the icons reload on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventSkinMessage(messageEvent: SkinMessage) {
        Logger.debug("sbKey", "1 -// onEvent")
        loadSkinIcons()
    }

    /**
     * No thread mode is given, so this runs on the posting thread. The mini program type is 0 for
     * a release build and 2 for any other build type.
     */
    @Subscribe
    fun goWxApplet(bean: GoWxAppletEvent) {
        LogUtils.verboseWithTag("DaLongWx", "准备跳转微信小程序")
        var grappid = "YOUR_WX_APP_ID"
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, grappid)
        val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"
        req.path = "bh_step/pages/index/index?isApp=1"
        req.miniprogramType =
            if (JGBaseApplication.getBuildType() == "release") 0
            else 2// 可选打开 开发版，体验版和正式版

        api.sendReq(req)

    }

    @Subscribe
    fun WxAppletCallback(bean: WxMiniOrderBean?) {
        // An event without an order id is ignored; otherwise the order id and mobile go to the
        // presenter along with a listener built on this activity.
        if ((bean?.orderid) == null) return
        mPresenter?.activateOrder(
            bean.orderid,
            bean.mobile,
            MainActivityResultListener(this)
        )
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(messageEvent: LoginMessage) {
        // Repeats the device registration and phone record loading from initMustData for the new
        // session. It then routes any pending jump that was waiting for login and loads adverts
        // for this app version.
        if (!TextUtils.isEmpty(AppPrefs.getString("device_token"))) {
            mPresenter?.registerDevice(
                "0",
                AppPrefs.getString("device_token")
            )
        }
        mPresenter?.loadPhoneRecord()

        if (!TextUtils.isEmpty(AppPrefs.getString(AppInfo.EXTRA_BUNDLE))) {
            handleExtraBundle(AppPrefs.getString(AppInfo.EXTRA_BUNDLE))
        }
        mPresenter?.loadAdvert(DeviceUtil.getVersion(this@ZmhMainActivity))

    }

    @Subscribe
    fun memberEvent(mEvent: CircleManagerEvent) {
        when (mEvent.type) {
            0 -> {
                // Only type 0 loads community info for the event's circle; the presenter is not
                // called for any other type.
                mPresenter?.loadCommunityInfo(mEvent.circleId)
            }
            else -> {
            }
        }
    }

    /**
     * Builds a centered 240×180 dp dialog that can be cancelled by tapping outside; the status
     * goes to the view binder, and btnOk clicks go to DismissOnOkClickListener.
     */
    internal fun showActivateDialog(status: Boolean) {
        val builder = TDialog.Builder(supportFragmentManager)
        builder.setLayoutRes(com.android.live.R.layout.dialog_activate)
        builder.setOnBindViewListener(ActivateResultDialogBinder(this, status))
        builder.addOnClickListener(com.brasanix.camrea.R.id.btnOk)
        builder.setOnViewClickListener(DismissOnOkClickListener)
        builder.setTag("show")
        builder.setScreenWidthAspect(this, 1.0F)
        builder.setGravity(Gravity.CENTER)
        builder.setCancelableOutside(true)
        builder.setHeight(DensityUtils.dp2px(this, 180f))
        builder.setWidth(DensityUtils.dp2px(this, 240f))
        builder.create().show()
    }


    override fun showPopWindowClick(t: HomePopWindowClickBean?) {
        homeHelper?.showPopWindowClick(t)
    }

    override fun showError(result: String) {
        homeHelper?.showError(result)
    }

    /**
     * The stored bundle is cleared before routing, so a later onCreate, onNewIntent or loginEvent
     * finds nothing and does not route the same jump twice.
     */
    private fun handleExtraBundle(skipExtra: String) {
        AppPrefs.putString(AppInfo.EXTRA_BUNDLE, "")
        PushJumpHelper().route(this, skipExtra)
    }


    /**
     * For each configured icon that has both an unselected and a selected URL, two bitmaps load
     * into targets that share mCacheMap and a key made of the position plus "-", so position 1
     * gives "1-". An icon missing either URL is skipped. The map is new on each call, so separate
     * skin loads share no entries.
     */
    private fun loadSkinIcons() {
        var skinData = AppPrefs.getSkinConfig();
        if (skinData != null) {
            skinData.icons?.let {
                val mCacheMap = ConcurrentHashMap<String, StateListDrawable>()
                it.forEach {
                    if (!TextUtils.isEmpty(it.value) && !TextUtils.isEmpty(it.click)) {
                        var imagePrex = it.position
                        val sbKey = StringBuilder(imagePrex).append("-")
                        com.bumptech.glide.Glide.with(this).asBitmap().load(it.value).into(
                            NotSelectedIconTarget(
                                mCacheMap,
                                sbKey,
                                sbKey.toString(),
                                this@ZmhMainActivity
                            )
                        )
                        com.bumptech.glide.Glide.with(this).asBitmap().load(it.click).into(
                            SelectedIconTarget(
                                mCacheMap,
                                sbKey,
                                sbKey.toString(),
                                this@ZmhMainActivity
                            )
                        )
                    }
                }
            }
        }
    }
}
