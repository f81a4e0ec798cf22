/*
 * Hosts the shop's home screen, which has a tab strip over a ViewPager of category pages, a cart
 * button, a search bar and an optional coupon dialog. After setup, prepareData asks the presenter
 * for categories and, for logged-in users, coupons. The presenter answers through showGoodTypes,
 * which fills the pager, and showCoupons, which opens the dialog. Page changes update
 * selectedPosition, and getTrackName reads it to name the current screen. A skin config read from
 * AppPrefs drives the header colors and background, and its flag decides how the status bar is
 * drawn when the fragment becomes visible.
 */
package com.brasanix.shop.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.fensato.www.eventbus.SkinMessage
import com.gyf.barlibrary.ImmersionBar
import com.miteria.common.baseUI.BaseMVPFragment
import com.miteria.common.utils.LogUtils
import com.brasanix.config.bean.SkinConfigData
import com.zallalin.mitao.network.net.AppConfig
import com.brasanix.shop.R
import com.brasanix.shop.adapter.ShopHomeAdapter
import com.brasanix.shop.bean.CouponData
import com.brasanix.shop.bean.GoodTypeData
import com.brasanix.shop.mvp.model.ShopHomeContract
import com.brasanix.shop.mvp.presenter.ShopHomePresenter
import com.brasanix.shop.mvp.view.ShopHomeView
import com.brasanix.shop.views.ShopCouponDialog
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.image.BitmapViewTarget
import com.brasanix.tools.log.Logger
import com.brasanix.tools.pic.PicUtils
import com.brasanix.tools.prefs.AppPrefs
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.fragment_shop_home.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopHomeFragment : BaseMVPFragment<ShopHomeContract, ShopHomeView, ShopHomePresenter>(), ShopHomeView {

    /**
     * The fragment never reads these keys itself; other code gets them only through the getters
     * below.
     */
    companion object {
        private var typeKey = "type"
        private var codeKey = "CODE"
        private var beanKey = "BEAN"

        fun getBeanKey(): String? {
            return beanKey
        }

        fun getCodeKey(): String? {
            return codeKey
        }

        fun getTypeKey(): String? {
            return typeKey
        }
    }

    private var goodTypes: List<GoodTypeData.ResultBean>? = null

    private var pagerAdapter: ShopHomeAdapter? = null

    private var selectedPosition: Int = 0

    /**
     * Starts as an empty config, so setUserVisibleHint can read flag before loadSkinConfig has
     * run.
     */
    private var skinConfig: SkinConfigData = SkinConfigData()
    override fun getLayoutUI(): Int {
        return R.layout.fragment_shop_home
    }

    override fun initView() {

        iv_shop_cart.setOnClickListener(CartClickListener(this))
        search_layout.setOnClickListener(SearchClickListener(this))
    }

    /**
     * Coupons are requested only when AppPrefs reports a login, so guests trigger just the
     * category load.
     */
    override fun prepareData() {
        mPresenter?.loadGoodTypes()
        if (AppPrefs.isLogin())
            mPresenter?.loadCoupons()
    }

    override fun isIgnored(): Boolean {
        return false
    }

    override fun showGoodTypes(result: List<GoodTypeData.ResultBean>) {
        goodTypes = result
        // Each call builds a fresh adapter from the result. The tabs are bound after the adapter
        // is set, so the strip reads the new page count.
        pagerAdapter = ShopHomeAdapter(childFragmentManager, result)
        viewpager.adapter = pagerAdapter
        tabs.setViewPager(viewpager)
        // Keeps every page but the current one alive. For example, 5 categories give a limit of 4,
        // so switching tabs does not rebuild the pages.
        viewpager.offscreenPageLimit = result.size - 1
        tabs.setSnapOnTabClick(true)
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // Only page selection matters here; it records the index that getTrackName uses.
            override fun onPageSelected(p0: Int) {
                selectPosition(p0)
            }
        })
    }

    fun selectPosition(position: Int) {
        selectedPosition = position
    }

    override fun showCoupons(result: CouponData) {
        // The dialog opens only when the list holds at least one coupon, and the coupons are
        // handed over after show().
        if (result != null && result.result != null && result.result!!.size > 0) {
            var dialog = ShopCouponDialog(activity!!)
            dialog.show()
            dialog.setCoupons(result.result)
        }
    }

    /**
     * Index 0 is tracked as the sale page. Any other index gives the setting-module name plus that
     * category's id, so index 2 with categoryId 17 yields the module name followed by "_17".
     */
    override fun getTrackName(context: Context): String {
        return if (selectedPosition != 0)
            (context.getString(R.string.SettingModulePage)) + "_" + this.goodTypes?.get(selectedPosition)?.categoryId
        else context.getString(R.string.SalePage)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isViewInitiated) {
            // Flag 1 pads the search header down by the status bar height so its skinned
            // background shows under a transparent status bar. Any other flag gives a white status
            // bar that fits the system windows.
            if (1 == skinConfig.flag) {
                search_tab_layout.setPadding(0, ImmersionBar.getStatusBarHeight(activity!!), 0, 0)
                ImmersionBar.with(this)
                    .transparentStatusBar()
                    .init();

            } else {
                ImmersionBar.with(this).statusBarColor(R.color.white)
                    .b(rootView)
                    .fitsSystemWindows(true)
                    .init();
            }
        }
    }

    fun openMiniProgram() {

        LogUtils.d("ShopWx", "准备跳转微信小程序");

        val miniProgramWxapi: IWXAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        val launchMiniProgramReq: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
        launchMiniProgramReq.userName = "YOUR_MINI_PROGRAM_ID" //原始ID
        launchMiniProgramReq.path = "/pages/shopCar/shopCar"    //拉起小程序页面的路径
        launchMiniProgramReq.miniprogramType = if (AppConfig.buildType == "release") 0 else 2 //正式环境打开正式版，否则打开体验版

        miniProgramWxapi.sendReq(launchMiniProgramReq)
    }

    /**
     * The subscription is sticky, so a SkinMessage posted before register in onActivityCreated is
     * still delivered right after registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun skinEvent(messgae: SkinMessage) {
        Logger.log("ShopHomeFragment  ---->  eventMessage")
        loadSkinConfig()
    }

    fun loadSkinConfig() {
        // The config is stored even without a view, so the status bar logic sees the latest flag;
        // UI entries are applied only while a view exists.
        skinConfig = AppPrefs.getSkinConfig()
        if (view == null) return
        skinConfig?.config?.let {
            for (configBean in it) {
                applySkinConfig(configBean)
            }
        }
    }

    fun applySkinConfig(configBean: SkinConfigData.ConfigBean) {
        // Entries with empty values are skipped, and positions not listed leave the UI untouched.
        if (!TextUtils.isEmpty(configBean.value)) {
            when (configBean.position) {
                "topBgroud" -> {
                    // The header image skips Glide's memory cache and is drawn into
                    // search_tab_layout through BitmapViewTarget.
                    val request = Glide.with(activity!!).load(configBean.value).asBitmap()
                    request.skipMemoryCache(true)
                    request.into(BitmapViewTarget(search_tab_layout))
                }
                "topTab" -> {
                    // Color values must be strings that Color.parseColor accepts, such as
                    // "#FF0000"; otherwise the call throws.
                    tabs.setTextUnselectColor(Color.parseColor(configBean.value))
                }
                "topTabBar" -> {
                    tabs.setIndicatorColor(Color.parseColor(configBean.value))
                }
                "topTabFocus" -> {
                    tabs.setTextSelectColor(Color.parseColor(configBean.value))
                }
                "search" -> {
                    search_layout_icon.background =
                        PicUtils.roundedBackground(DensityUtils.dp2px(activity, 25F), configBean.value)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration here pairs with unregister in onDestroy, so events can arrive after
        // onDestroyView; the view check in loadSkinConfig covers that gap.
        EventBus.getDefault().register(this)
        loadSkinConfig()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
