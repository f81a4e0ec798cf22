/*
 * Shows the VIP card center: the presenter loads level data and gift-pack data, and the results
 * come back through showVipCenter and showVipCenterGift, which fill the current card, the progress
 * bar toward the next level, a swipeable pager of levels and a gift banner. vipList feeds the
 * pager adapter, nowVipLevelSort decides whether the selected page's upgrade button is enabled,
 * and userInfo collects values from both callbacks for the upgrade screen. The data is reloaded
 * when a started screen returns result code 0 and on EventBus messages with status 1 or 9. The
 * EventBus subscription is registered in initView and removed in onDestroy.
 */
package com.brasanix.personal.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.EventMessage
import com.fensato.www.utils.ViewUtils
import com.brasanix.circle.api.WebUrls
import com.brasanix.circle.other.GlideImageLoader
import com.brasanix.customviews.RoundImageView
import com.brasanix.personal.R
import com.brasanix.personal.adapter.VipCenterPagerAdapter
import com.brasanix.personal.entry.VipCenterData
import com.brasanix.personal.entry.VipCenterGiftData
import com.brasanix.personal.entry.VipUserInfo
import com.brasanix.personal.model.VipCenterRepository
import com.brasanix.personal.presenter.VipCenterPresenter
import com.brasanix.personal.mvp.view.VipCenterView
import com.brasanix.personal.utils.CardTransformer
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ScreenUtils
import com.brasanix.tools.util.ToastUtils
import com.brasanix.tools.utils.WebPageLauncher
import com.youth.banner.Banner

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/my/vip/center")
class VipCenterActivity : ZmtMvpActivity<VipCenterRepository, VipCenterView, VipCenterPresenter>(), VipCenterView, View.OnClickListener {
    /**
     * Built once in initViewPager; null until then, which is why callers use safe calls.
     */
    private var pagerAdapter: VipCenterPagerAdapter? = null
    /**
     * Level on the current pager page; set by onPageSelected and by showVipCenter, and read by the
     * confirm button handler.
     */
    private var selectedVip: VipCenterData.ResultBean.ListBean? = null
    private var nextVipLevelSort = 0
    /**
     * Sort value of the user's current level; a pager page whose vipLevelSort is at or below it
     * shows a disabled button.
     */
    private var nowVipLevelSort = 0 //当前会员等级

    @Autowired(name = "user_icon")
    @JvmField
    var userIcon = ""

    /**
     * The same list object is handed to the pager adapter, so it is refilled in place rather than
     * replaced.
     */
    private val vipList = ArrayList<VipCenterData.ResultBean.ListBean>()
    val giftPackList = ArrayList<VipCenterGiftData.ResultBean.GiftPackerListBean>()
    private val cardTransformer = CardTransformer()
    /**
     * Accumulates card image, level names, user name and icon from both data callbacks; it is sent
     * as a Parcelable by navigateToUpgrade.
     */
    private val userInfo = VipUserInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the flag already holds false during the base class's
        // own onCreate; initTitleBar2 then sets up the status bar here.
        isConfigStatusBar = false
        super.onCreate(savedInstanceState)
        initTitleBar2()
    }

    override fun getTitleBarView(): TitleBar? {
        return findViewById(R.id.vip_center_titleBar)
    }

    override fun getLoadSirView(): Any {
        TODO("not implemented")
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_vip_center
    }

    override fun initData() {
        mPresenter?.loadVipCenter()
        mPresenter?.loadVipCenterGift()
    }


    override fun initView() {
        // Must run before userIcon is copied into userInfo below, otherwise the injected extra
        // would not be there yet.
        ARouter.getInstance().inject(this)

        // Vertical gradient from white to color_e6d1a9 over the first 20 dp; REPEAT makes it start
        // over every 20 dp of text height, and one shader instance is shared by both titles.
        val shader = LinearGradient(0f, 0f, 0f
                , DensityUtils.dp2px(20, this@VipCenterActivity)
                    .toFloat(), Color.WHITE, resources.getColor(R.color.color_e6d1a9), Shader.TileMode.REPEAT)
        findViewById<TextView>(R.id.item_vip_center_by_shop_title).paint.shader = shader
        findViewById<TextView>(R.id.item_vip_center_pager_title).paint.shader = shader

        userInfo.userIcon = userIcon
        userInfo.userName = AppPrefs.getString("user_nickname")
        initViewPager()
        initBanner()
        bindClickListeners()
        EventBus.getDefault().register(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initBanner() {
        findViewById<Banner>(R.id.item_vip_center_by_shop_banner)?.setBannerStyle(1)
        findViewById<Banner>(R.id.item_vip_center_by_shop_banner)?.setIndicatorGravity(6)
        findViewById<Banner>(R.id.item_vip_center_by_shop_banner)?.setImageLoader(GlideImageLoader())
        // Auto-turn interval of 5000 ms between banner pages.
        findViewById<Banner>(R.id.item_vip_center_by_shop_banner)?.setDelayTime(5000)
        findViewById<Banner>(R.id.item_vip_center_by_shop_banner)?.setBannerAdapter(VipBannerAdapter(this@VipCenterActivity))
        findViewById<Banner>(R.id.item_vip_center_by_shop_banner).setOnBannerListener(VipBannerListener(this@VipCenterActivity))
    }

    /**
     * Linear scan over vipList; with duplicate names the last match wins, and 0 comes back when no
     * name matches or the list is still empty. For example, with levels A(sort 1) and B(sort 2),
     * "B" gives 2 and "C" gives 0.
     */
    private fun findVipSortByName(vipName: String): Int {
        var vipSort = 0
        vipList.forEach {
            if (vipName == it.vipLevelName) {
                vipSort = it.vipLevelSort
            }
        }
        return vipSort
    }

    /**
     * Public entry into the same upgrade navigation the all-shop link uses.
     */
    fun requestUpgrade(position: Int) {
        navigateToUpgrade()
    }

    /**
     * nextVipName is written by showVipCenterGift; before that callback has run, the lookup uses
     * whatever value VipUserInfo starts with.
     */
    private fun navigateToUpgrade() {
        val next = userInfo.nextVipName
        userInfo.upgradeLevelSort = findVipSortByName(next)
        ARouter.getInstance().build("/my/vip/update/").withParcelable("userInfo", userInfo).navigation()
    }

    private fun initTitleBar2() {
        // Each builder step runs only when the previous call returned non-null, so init() is
        // reached only if the whole chain succeeds.
        mImmersionBar?.run {
            this?.statusBarColor(com.fensato.www.R.color.transparent)?.run {
                this?.statusBarDarkFont(false)?.run {
                    this?.fitsSystemWindows(false)?.run {
                        this?.init()
                    }
                }
            }
        }

        findViewById<TitleBar>(R.id.vip_center_titleBar)?.setTitle("贵宾卡中心")
        findViewById<TitleBar>(R.id.vip_center_titleBar)?.setTitleColor(Color.WHITE)
        findViewById<TitleBar>(R.id.vip_center_titleBar)?.setBackgroundColor(resources.getColor(R.color.transparent))
        findViewById<TitleBar>(R.id.vip_center_titleBar)?.setDividerColor(resources.getColor(R.color.transparent))
        findViewById<TitleBar>(R.id.vip_center_titleBar)?.setLeftImageResource(com.fensato.www.R.drawable.back_white_p)
        findViewById<TitleBar>(R.id.vip_center_titleBar)?.setLeftClickListener(VipCenterCloseListener(this@VipCenterActivity))
    }

    /**
     * Non-members get the progress views as INVISIBLE, so they still take up layout space, but the
     * name label is GONE.
     */
    private fun updateProgressVisibility(isVip: Boolean) {
        if (isVip) {
            findViewById<TextView>(R.id.item_vip_center_progress_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.item_vip_center_progress_title_next).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.item_vip_center_progress_top_icon).visibility = View.VISIBLE
            findViewById<ProgressBar>(R.id.item_vip_center_progress).visibility = View.VISIBLE
            findViewById<TextView>(R.id.item_vip_center_progress_count_num).visibility = View.VISIBLE
            findViewById<TextView>(R.id.item_vip_center_progress_start_num).visibility = View.VISIBLE
            findViewById<TextView>(R.id.item_vip_center_progress_name).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.item_vip_center_progress_title).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.item_vip_center_progress_title_next).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.item_vip_center_progress_top_icon).visibility = View.INVISIBLE
            findViewById<ProgressBar>(R.id.item_vip_center_progress).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.item_vip_center_progress_count_num).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.item_vip_center_progress_start_num).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.item_vip_center_progress_name).visibility = View.GONE
        }
    }

    /**
     * offscreenPageLimit 2 keeps two pages on each side alive, the negative page margin makes
     * neighbouring cards overlap, and clipChildren false lets them draw outside the pager bounds
     * so CardTransformer can show them beside the centre card.
     */
    private fun initViewPager() {
        pagerAdapter = VipCenterPagerAdapter(this@VipCenterActivity, findViewById(R.id.vip_content_pager), vipList, R.layout.item_vip_center_pager)
        findViewById<ViewPager>(R.id.vip_content_pager).adapter = pagerAdapter
        findViewById<ViewPager>(R.id.vip_content_pager).offscreenPageLimit = 2
        findViewById<ViewPager>(R.id.vip_content_pager).pageMargin = -15
        findViewById<ViewGroup>(R.id.vip_content_pager).clipChildren = false
        findViewById<ViewPager>(R.id.vip_content_pager).setPageTransformer(true, cardTransformer)
        findViewById<ViewPager>(R.id.vip_content_pager)
                .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    // Levels at or below the current one lock the button. For example, with
                    // nowVipLevelSort 2, a page with sort 2 shows the hint and a disabled grey
                    // button, while sort 3 enables it with the level name in its text.
                    override fun onPageSelected(position: Int) {
                        selectedVip = vipList[position]
                        if (selectedVip?.vipLevelSort!! <= nowVipLevelSort) {
                            findViewById<TextView>(R.id.item_vip_center_ok_hint_text).visibility = View.VISIBLE
                            findViewById<Button>(R.id.item_vip_center_ok_btn).isEnabled = false
                            findViewById<Button>(R.id.item_vip_center_ok_btn).setTextColor(resources.getColor(R.color.color_e7e7e7))
                            findViewById<Button>(R.id.item_vip_center_ok_btn).setBackgroundResource(R.drawable.bg_ffffff_r50)
                        } else {
                            findViewById<TextView>(R.id.item_vip_center_ok_hint_text).visibility = View.GONE
                            findViewById<Button>(R.id.item_vip_center_ok_btn).isEnabled = true
                            findViewById<Button>(R.id.item_vip_center_ok_btn).text = "升级${selectedVip?.vipLevelName}"
                            findViewById<Button>(R.id.item_vip_center_ok_btn).setTextColor(resources.getColor(R.color.white))
                            findViewById<Button>(R.id.item_vip_center_ok_btn).setBackgroundResource(R.drawable.bg_e1b46f_r50)
                        }
                    }
                })
    }

    /**
     * Stores the level sorts, sizes and loads the current card, fills the progress section, then
     * fills the pager and picks its starting page; userInfo is updated at the end.
     */
    override fun showVipCenter(data: VipCenterData) {

        val result = data.result
        nextVipLevelSort = result.nextVipLevelSort
        nowVipLevelSort = result.nowVipLevelSort
        userInfo.nowVipLevelSort = result.nowVipLevelSort

        // Card width is the screen width minus 15 dp on each side, and the height is half of it
        // (2:1). For example, a 1080 px screen at density 3 gives 1080 − 90 = 990 px wide and 495
        // px high.
        val allWidth = ScreenUtils.getScreenWidth(this@VipCenterActivity) - ScreenUtils.dpToPx(15f + 15f)
        val cardHeight: Int = allWidth / 2
        findViewById<RoundImageView>(R.id.item_vip_center_vip_card).layoutParams.height = cardHeight
        Glide.with(this).load(result.nowVipLevelCardImg).into(findViewById<RoundImageView>(R.id.item_vip_center_vip_card))
        // A positive vipLevelId counts as holding a card; otherwise a placeholder name is shown
        // and the progress views are hidden.
        if (result.vipLevelId > 0) { //是v贵宾卡
            findViewById<TextView>(R.id.item_vip_center_vip_name).text = result.nowVipLevelName
            updateProgressVisibility(true)
        } else { //非VIP
            findViewById<TextView>(R.id.item_vip_center_vip_name).text = "您还没有贵宾卡哦"
            updateProgressVisibility(false)
        }

        findViewById<TextView>(R.id.item_vip_center_progress_title_next).text = "下一等级：" + result.nextVipLevelName
        // When the threshold string is empty, the progress bar and its labels keep their previous
        // values.
        if (!TextUtils.isEmpty(result.nextLevelVipNeedMoney)) {
            // Percentage of the threshold reached, truncated: a cost of 250 against "1000" gives
            // 25. The threshold string must parse as a number.
            val progress = (result.vipOrderCost / result.nextLevelVipNeedMoney.toDouble() * 100).toInt()
            updateProgress(progress, result.vipOrderCost)
            findViewById<TextView>(R.id.item_vip_center_progress_count_num).text = result.nextLevelVipNeedMoney
            findViewById<TextView>(R.id.item_vip_center_progress_start_num).text = "0"

        }
        // Fall back to the stored head image when no icon was passed in
        if (userIcon.isEmpty()) {
            userIcon = AppPrefs.getString("user_headimage")
        }
        ViewUtils.loadUrlWithPlaceholder(findViewById<RoundImageView>(R.id.item_vip_center_user_icon), userIcon, R.drawable.icon_default_head)
        findViewById<TextView>(R.id.item_vip_center_user_name).text = result.nickName

        //---------------------------------card list---------------------------
        var defaultPosition = -1
        // The last item with defaultShow "1" wins; if no item has it, the pager falls back to the
        // last item.
        if (!data.result?.list.isNullOrEmpty()) {
            for (index in 0 until result.list.size) {
                val lvItem = result.list[index]
                if (lvItem.defaultShow == "1") {
                    defaultPosition = index
                }
            }
            findViewById<RelativeLayout>(R.id.vip_center_layout_pager).visibility = View.VISIBLE

            // Refilled before notifyDataSetChanged so the adapter sees the new items before
            // setCurrentItem is called.
            vipList.clear()
            vipList.addAll(data.result.list)
            pagerAdapter?.notifyDataSetChanged()
            // For a default at index 0, the pager is moved to index 1 first, and
            // DelayedScrollRunnable is posted to run on the pager 50 ms later.
            if (defaultPosition == 0){
                findViewById<ViewPager>(R.id.vip_content_pager)?.setCurrentItem(1)
                findViewById<ViewGroup>(R.id.vip_content_pager)?.postDelayed(DelayedScrollRunnable(this), 50)
            }else if(defaultPosition == -1){
                findViewById<ViewPager>(R.id.vip_content_pager)?.setCurrentItem(result.list.size - 1)
            }else{
                findViewById<ViewPager>(R.id.vip_content_pager)?.setCurrentItem(defaultPosition)
            }

            // Uses the same index the pager was moved to, except that case 0 uses index 0
            // directly. The button handler therefore has a level even when no page-change callback
            // runs.
            selectedVip = data.result?.list?.get(if (defaultPosition == -1) result.list.size - 1 else defaultPosition)
        } else {
            findViewById<RelativeLayout>(R.id.vip_center_layout_pager).visibility = View.GONE
        }

        // Overwrites the prefs-based user name set in initView with the server nickname; userIcon
        // may by now hold the stored head image.
        userInfo.bgIcon = result.nowVipLevelCardImg
        userInfo.vipName = result.nowVipLevelName
        userInfo.userName = result.nickName
        userInfo.userIcon = userIcon
    }

    /**
     * giftPackList is cleared first so stale packs never survive a reload. The banner section is
     * hidden for null or empty data, and nextVipName and nextVipCard are only updated when packs
     * exist.
     */
    override fun showVipCenterGift(data: VipCenterGiftData) {
        giftPackList.clear()
        if (data.result?.giftPackerList == null || data.result.giftPackerList.isEmpty()) {
            findViewById<ConstraintLayout>(R.id.item_vip_center_buy_vip).visibility = View.GONE
        } else {
            giftPackList.addAll(data.result.giftPackerList)
            userInfo.nextVipName = data?.result?.vipLevelName ?: ""
            userInfo.nextVipCard = data?.result?.vipLevelCardImg ?: ""
            if (giftPackList.isEmpty()) {
                findViewById<ConstraintLayout>(R.id.item_vip_center_buy_vip).visibility = View.GONE
            } else {
                findViewById<ConstraintLayout>(R.id.item_vip_center_buy_vip).visibility = View.VISIBLE
                findViewById<Banner>(R.id.item_vip_center_by_shop_banner)?.update(giftPackList, R.layout.item_vip_center_banner)
            }
        }
    }

    /**
     * Errors from either load are only shown as a toast, and the views keep their previous
     * content.
     */
    override fun onError(error: String) {
        ToastUtils.showToast(error)
    }

    /**
     * 跳会员等级规则说明页面
     */
    private fun openRulesPage() {
        // Opens WebUrls.vipRules through WebPageLauncher, with the address passed under the "url"
        // key.
        val bundles = Bundle()
        bundles.putString("url", WebUrls.vipRules)
        WebPageLauncher.start(this, bundles)
    }

    /**
     * Centres the name label and the marker icon over the point the bar has reached: x = bar x +
     * bar width × fraction − half the view's width. For example, bar x 40, width 600 and progress
     * 25 put the point at 190, so an 80 px label starts at 150.
     */
    private fun updateProgress(progress: Int, vipOrderCost: Double) {
        val pF = progress.toFloat() / 100
        findViewById<TextView>(R.id.item_vip_center_progress_name).text = vipOrderCost.toString()
        findViewById<ProgressBar>(R.id.item_vip_center_progress).progress = progress
        val pWidth = findViewById<ProgressBar>(R.id.item_vip_center_progress).measuredWidth
        val nWidth = findViewById<TextView>(R.id.item_vip_center_progress_name).measuredWidth
        val iWidth = findViewById<ImageView>(R.id.item_vip_center_progress_top_icon).measuredWidth
        val startX = findViewById<ProgressBar>(R.id.item_vip_center_progress).x

        val nameX = startX + pWidth * pF - nWidth / 2f
        val iconX = startX + pWidth * pF - iWidth / 2f

        findViewById<TextView>(R.id.item_vip_center_progress_name).x = nameX
        findViewById<ImageView>(R.id.item_vip_center_progress_top_icon).x = iconX
    }

    /**
     * All six targets share this activity's onClick, which dispatches on the view id.
     */
    private fun bindClickListeners() {
        findViewById<ConstraintLayout>(R.id.item_vip_center_balance_constrain).setOnClickListener(this@VipCenterActivity)
        findViewById<ConstraintLayout>(R.id.item_vip_center_record_constrain).setOnClickListener(this@VipCenterActivity)
        findViewById<Button>(R.id.item_vip_center_ok_btn).setOnClickListener(this@VipCenterActivity)
        findViewById<TextView>(R.id.item_vip_center_by_all_shop).setOnClickListener(this@VipCenterActivity)
        findViewById<TextView>(R.id.item_vip_center_pager_title_rules).setOnClickListener(this@VipCenterActivity)
        findViewById<ImageView>(R.id.iv_vip_explain).setOnClickListener(this@VipCenterActivity)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.item_vip_center_balance_constrain -> {//我的余额
                ViewUtils.createIntentBuilder(this@VipCenterActivity, MyWalletActivity::class.java)?.start()
            }
            R.id.item_vip_center_record_constrain -> {
                ARouter.getInstance().build("/my/vip/update/history").navigation()
            }
            R.id.item_vip_center_by_all_shop -> {
                navigateToUpgrade()
            }
            // A giftBuyWay of "1" goes through the gift upgrade flow. Any other value opens the
            // pay route with request code 0, so its result comes back to onActivityResult.
            R.id.item_vip_center_ok_btn -> {
                if (selectedVip?.giftBuyWay == "1") {
                    navigateToUpgrade()
                } else {
                    ARouter.getInstance()
                            .build("/my/vip/pay/")
                            .withString("vip_level", selectedVip?.id.toString())
                            .withParcelable("updateVipData", selectedVip)
                            .navigation(this@VipCenterActivity, 0)
                }
            }
            // The info icon and the rules link both open the same rules page.
            R.id.iv_vip_explain, R.id.item_vip_center_pager_title_rules -> {
                openRulesPage()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 0 equals Activity.RESULT_CANCELED; in that case both loads run again through
        // initData.
        if (resultCode == 0)
            initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so no events reach this instance after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(status: EventMessage) {
        // Only status values 1 and 9 trigger a reload; every other message is ignored.
        // ThreadMode.MAIN delivers the event on the UI thread, so the view updates in the
        // callbacks run there.
        if (status.status == 1 || status.status == 9) {
            initData()
        }
    }
}
