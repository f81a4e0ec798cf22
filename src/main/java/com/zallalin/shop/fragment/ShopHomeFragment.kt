/*
 * A shop home screen that turns goods categories into a tabbed pager, shows a coupon dialog to
 * logged-in users and restyles its header from a stored skin configuration. prepareData requests
 * categories, and coupons only when logged in, and the ShopHomeView callbacks showGoodTypes and
 * showCoupon take the results. refreshSkin reads the saved skin config and applies each entry to
 * the views. It runs on onActivityCreated and again on each sticky SkinMessage, which needs the
 * EventBus registration made first in onActivityCreated. The pager listener's currentPosition and
 * the stored goodTypes feed getTrackName, and the skin flag picks the status-bar style in
 * setUserVisibleHint.
 */
package com.zallalin.shop.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.text.TextUtils
import com.fensato.www.eventbus.SkinMessage
import com.flyco.tablayout.SlidingTabLayout
import com.gyf.barlibrary.ImmersionBar
import com.bumptech.glide.Glide
import com.miteria.common.baseUI.BaseMVPFragment
import com.miteria.common.utils.LogUtils
import com.brasanix.config.bean.SkinConfigData
import com.brasanix.tools.image.BitmapViewTarget
import com.brasanix.tools.log.Logger
import com.brasanix.tools.pic.PicUtils
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.zallalin.mitao.network.net.AppConfig
import com.zallalin.shop.R
import com.zallalin.shop.adapter.ShopHomeAdapter
import com.zallalin.shop.mvp.view.ShopHomeView
import com.zallalin.shop.bean.CouponData
import com.zallalin.shop.bean.GoodTypeData
import com.zallalin.shop.presenter.CategoryPresenter
import com.zallalin.shop.repository.CouponRepository
import com.zallalin.shop.views.ShopCouponDialog
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.fragment_shop_home.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description: 电商部 - 主页面
 */
class ShopHomeFragment : BaseMVPFragment<CouponRepository, ShopHomeView, CategoryPresenter>(),ShopHomeView {

    /**
     * Built anew by each showGoodTypes call and null until the first one.
     */
    private var pagerAdapter: ShopHomeAdapter? = null
    /**
     * Kept so getTrackName can find the selected tab's categoryId by index; it is null before
     * showGoodTypes runs.
     */
    private var goodTypes: List<GoodTypeData.ResultBean>? = null
    /**
     * Holds a default instance until refreshSkin replaces it; its flag decides the status-bar
     * style in setUserVisibleHint.
     */
    var skinConfig: SkinConfigData  = SkinConfigData()

    override fun getLayoutUI(): Int {
        return R.layout.fragment_shop_home
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The check keeps a repeat onActivityCreated from registering twice, which EventBus
        // answers with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        refreshSkin()
    }

    /***
     * 加载数据
     */
    override fun prepareData() {
        mPresenter?.loadGoodTypes()
        // Categories are always requested, coupons only for a logged-in user.
        if (AppPrefs.isLogin()) {
            mPresenter?.loadCoupons()
        }
    }

    /***
     * 初始化控件
     */
    override fun initView() {
        iv_shop_cart.setOnClickListener(HomeLoginClickListener(this))
        search_layout.setOnClickListener ( HomeSearchClickListener(this))
    }

    fun launchMiniProgram() {
        LogUtils.verboseWithTag("WxLaunch","准备跳转微信小程序")
        val appId = "YOUR_WECHAT_APP_ID" // 填应用AppId
        val path = "/pages/shopCar/shopCar"
        val api = WXAPIFactory.createWXAPI(activity, appId)
        //打开小程序
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID" // 填小程序原始id
        req.path = path ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // Only a build type equal to "release" opens the released mini program; any other value
        // opens the preview one.
        req.miniprogramType =
            if ("release" == AppConfig.buildType) WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE else WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
        api.sendReq(req)
    }


    override fun showGoodTypes(result : List<GoodTypeData.ResultBean>) {
        goodTypes = result
        pagerAdapter = ShopHomeAdapter(childFragmentManager, result)
        viewpager.adapter = pagerAdapter
        tabs.setViewPager(viewpager)
        // Keeps every other page attached: with 5 categories the limit is 4, so all five pages
        // stay loaded.
        viewpager.offscreenPageLimit = result.size - 1

        tabs.setSnapOnTabClick(true)
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Changes only when a page is selected; the default 0 matches the first tab shown
                // after setViewPager.
                currentPosition = position
            }

        })
    }

    /**
     * Sticky delivery hands over the last posted SkinMessage when registering. MAIN runs
     * refreshSkin on the UI thread, which it needs because it changes views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun skinEvent(messgae: SkinMessage) {
        Logger.debug("ShopHomeFragment  ---->  eventMessage")
        refreshSkin()
    }

    override fun showCoupon(result : CouponData) {
        // A null or empty list shows nothing; the dialog is shown before setCoupons fills it.
        if (result.result != null && result.result.size > 0) {
            var shopCouponDialog = ShopCouponDialog(activity!!)
            shopCouponDialog.show()
            shopCouponDialog.setCoupons(result.result)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // isViewInitiated skips hints that arrive before the views exist. With flag 1 the status
        // bar turns transparent and the header gets top padding equal to its height, so the skin
        // background shows behind it. Otherwise the status bar is white and rootView acts as the
        // title bar.
        if (isVisibleToUser && isViewInitiated) {
            //只在用户可见时调用
            if (skinConfig.getFlag() == 1) {
                search_tab_layout.setPadding(0, ImmersionBar.getStatusBarHeight(activity!!), 0, 0)
                val immersionBar = ImmersionBar.with(this)
                immersionBar.transparentStatusBar()
                immersionBar.init()

            } else {
                val immersionBar = ImmersionBar.with(this)
                immersionBar.statusBarColor(R.color.white)
                immersionBar.titleBar(rootView)
                immersionBar.fitsSystemWindows(true)
                immersionBar.init()
            }
        }
    }

    var currentPosition = 0       // 当前Tab的位置

    override fun getTrackName(context: Context): String {
        // Tab 0 reports the sale page name. Any other tab joins the module page name with that
        // tab's categoryId, so position 2 with categoryId 15 gives the module name followed by
        // "_15".
        return if (currentPosition != 0) {
            context.getString(R.string.SettingModulePage) + "_" + goodTypes?.get(currentPosition)?.categoryId
        } else {
            context.getString(R.string.SalePage)
        }
    }

    override fun isIgnored(): Boolean {
        return false
    }
    // 刷新皮肤
    fun refreshSkin() {
        // Each call replaces the whole config. Entries apply in list order, so a later entry for
        // the same position wins.
        skinConfig = AppPrefs.getSkinConfig()
        //设置皮肤
        skinConfig?.getConfig()?.run{
            for(config in this){
                applySkinConfig(config)
            }
        }
    }
    // 应用皮肤配置
    fun applySkinConfig(bean: SkinConfigData.ConfigBean) {
        // Empty values leave the current styling in place, and unknown positions match no branch.
        // Color values go through Color.parseColor, which throws on a string it cannot parse.
        if(TextUtils.isEmpty(bean.getValue()))return
        when (bean.getPosition()) {
            "search" ->{
                //搜索框颜色
                search_layout_icon.background = PicUtils.roundedBackground(DensityUtils.dipToPx(activity, 25F),bean.getValue())
            }
            "topTab" -> {
                //顶部一级Tab字体颜色
                tabs.setTextUnselectColor(Color.parseColor(bean.getValue()))
            }
            "topBgroud" -> {
                //顶部背景
                val request = Glide.with(activity!!)
                    .asBitmap()
                    .load(bean.getValue())
                // The bitmap is decoded again on each refresh rather than taken from Glide's
                // memory cache.
                request.skipMemoryCache(true)
                request.into(BitmapViewTarget(search_tab_layout))
            }
            "topTabBar" -> {
                //顶部一级Tab下面的指示器颜色
                tabs.setIndicatorColor(Color.parseColor(bean.getValue()))
            }
            "topTabFocus" -> {
                //顶部一级Tab选中后的字体颜色
                tabs.setTextSelectColor(Color.parseColor(bean.getValue()))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration lasts from onActivityCreated until the fragment itself is destroyed, not
        // just its view.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Constant key strings reachable from outside only through the getters below.
     */
    companion object {
        private val typeKey = "type"
        private val codeKey = "CODE"
        private val beanKey = "BEAN"

        fun getTypeKey(): String {
            return typeKey
        }

        fun getCodeKey(): String {
            return codeKey
        }

        fun getBeanKey(): String {
            return beanKey
        }
    }
}
