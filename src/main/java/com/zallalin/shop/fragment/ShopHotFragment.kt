/*
 * Builds a vertically stacked, pull-to-refresh shop feed in which a DelegateAdapter on a
 * VirtualLayoutManager chains several section adapters: category icons, a flash-sale banner,
 * activity banners, a hot-sale list and a two-column grid of liked goods. A top banner is added at
 * position 0 once banner data arrives. The section adapters are built in initView over lists the
 * fragment owns. Presenter callbacks refill those same list instances in place and then call
 * notifyDataSetChanged, so the lists must never be reassigned. Skin settings, read from
 * preferences or pushed as sticky EventBus messages, restyle the sections by position key.
 */
package com.zallalin.shop.fragment

import android.content.Context
import android.graphics.Color
import com.alibaba.android.arouter.utils.TextUtils
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.fensato.www.bean.BannerClickBean
import com.fensato.www.eventbus.SkinMessage
import com.fensato.www.utils.BrasanixHeader
import com.miteria.common.baseUI.BaseMVPFragment
import com.miteria.common.utils.LogUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.config.bean.SkinConfigData
import com.brasanix.tools.log.Logger
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.zallalin.mitao.network.net.AppConfig
import com.zallalin.shop.R
import com.zallalin.shop.adapter.ShopActivityAdapter
import com.zallalin.shop.adapter.ShopBannerAdapter
import com.zallalin.shop.adapter.ShopHotLikeGoodAdapter
import com.zallalin.shop.adapter.ShopHotSaleAdapter
import com.zallalin.shop.adapter.ShopHotTypeNewsAdapter
import com.zallalin.shop.adapter.ShopSkillBannerAdapter
import com.zallalin.shop.bean.GoodTypeData
import com.zallalin.shop.bean.OperateSubscribeBean
import com.zallalin.shop.bean.SeckillInBean
import com.zallalin.shop.bean.ShopGoodsData
import com.zallalin.shop.bean.ShopHomeIconBean
import com.zallalin.shop.repository.SeckillGoodsRepository
import com.zallalin.shop.presenter.BannerPresenter
import com.zallalin.shop.mvp.view.ShopHotView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.listener.OnBannerListener
import kotlinx.android.synthetic.main.base_swipe_recycle_layout.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedList

//商城信息流页面
class ShopHotFragment : BaseMVPFragment<SeckillGoodsRepository, ShopHotView, BannerPresenter>(), ShopHotView, OnRefreshLoadMoreListener {

    /**
     * Shared pixel offset that is subtracted from every gap, divider and padding computed in this
     * fragment; it can be read from outside but is only written inside this companion.
     */
    companion object {
        var spacingOffset = 32
            private set

        /**
         * The gap is dp2px(10) - spacingOffset and each side's padding is dp2px(15) -
         * spacingOffset / 2; where 1dp is 4px that gives a gap of 40 - 32 = 8px and a padding of
         * 60 - 16 = 44px.
         */
        fun createGridLayoutHelper(context: Context,spanCount: Int): GridLayoutHelper {
            val gridLayoutHelper = GridLayoutHelper(spanCount)
            gridLayoutHelper.setGap(DensityUtils.dp2px(context, 10f) - spacingOffset)
            gridLayoutHelper.setAutoExpand(false)
            var dpValue = DensityUtils.dp2px(context, 15f) - spacingOffset / 2
            gridLayoutHelper.setPadding(dpValue, dpValue, dpValue, dpValue)
            return gridLayoutHelper
        }
    }

    override fun getLayoutUI(): Int {
        return R.layout.base_swipe_recycle_layout
    }

    /**
     * autoRefresh reaches onRefresh through the listener registered in setupRefreshLayout, so that
     * setup must already have run.
     */
    override fun prepareData() {
        swipe_refresh.autoRefresh()
    }

    private var hotSaleAdapter: ShopHotSaleAdapter? = null
    private var typeNewsAdapter: ShopHotTypeNewsAdapter? = null
    private var likeGoodAdapter: ShopHotLikeGoodAdapter? = null

    private var bannerAdapter: ShopBannerAdapter? = null
    private var activityAdapter: ShopActivityAdapter? = null
    var skillBannerAdapter: ShopSkillBannerAdapter? = null

    private var goodsType: GoodTypeData.ResultBean? = null
    private var delegateAdapter: DelegateAdapter? = null
    private var adapters: LinkedList<DelegateAdapter.Adapter<*>>? = null
    /**
     * Each section needs its own view type so DelegateAdapter never hands one section's view
     * holders to another.
     */
    private val bannerViewType = 1
    private val typeNewsViewType = 2
    private val placeholderViewType = 4
    private val hotSaleViewType = 5
    private val likeGoodViewType = 6
    private val activityViewType = 7
    private val skillBannerViewType = 8

    private val pageSize = 20
    /**
     * Page number sent to loadPage; onRefresh resets it to 1 and onLoadMore advances it.
     */
    private var currentPage = 1
    /**
     * These lists are passed by reference to their adapters, so they are cleared and refilled
     * rather than replaced.
     */
    val hotSaleGoods: ArrayList<ShopGoodsData.result> = arrayListOf()
    val likeGoods: ArrayList<ShopGoodsData.result> = arrayListOf()
    private val bannerItems: ArrayList<BannerClickBean.ResultBean> = arrayListOf()

    private var activityBanners: ArrayList<BannerClickBean.ResultBean> = arrayListOf()
    var iconList: ArrayList<ShopHomeIconBean.ResultBean.IconListBean> = arrayListOf()
    var seckillList: ArrayList<SeckillInBean.ResultBean> = arrayListOf()
    /**
     * Caches the "topBody" skin image so that a banner adapter created later in showBanners can
     * still receive it.
     */
    private var bannerImageUrl = ""

    private var seckillBannerListener: OnBannerListener = HotSeckillBannerListener(this)

    val bannerPresenter: BannerPresenter?
        get() = mPresenter

    /**
     * The order of additions to adapters is the on-screen order: type news, flash-sale banner,
     * activity, hot sale, then the liked-goods grid. addAdapters appends them all at once, and
     * refreshSkinConfig runs last so the skin reaches adapters that already exist.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        setupRefreshLayout()
        // arguments!! throws if the fragment was created without an arguments bundle.
        goodsType = arguments!!.getParcelable(ShopHomeFragment.getTypeKey())
        adapters = LinkedList()
        val context = context!!
        val virtualLayoutManager = VirtualLayoutManager(context)
        base_recycler.layoutManager = virtualLayoutManager

        delegateAdapter = DelegateAdapter(virtualLayoutManager, true)
        base_recycler.adapter = delegateAdapter

        initTypeNewsAdapter()
        initSkillBanner()
        initActivityAdapter()

        val linerLayoutHelper = LinearLayoutHelper()
        // Uses the same side padding as createGridLayoutHelper; the divider is dp2px(13) -
        // spacingOffset.
        val dpValue = DensityUtils.dp2px(context, 15f) - spacingOffset / 2
        linerLayoutHelper.setPadding(dpValue, 0, dpValue, 0)
        linerLayoutHelper.setDividerHeight(DensityUtils.dp2px(context, 13f) - spacingOffset)
        hotSaleAdapter = ShopHotSaleAdapter(context, linerLayoutHelper, hotSaleViewType, R.layout.shop_hot_sale, hotSaleGoods)
        adapters?.add(hotSaleAdapter!!)
        initLikeGoodAdapter()

        delegateAdapter?.addAdapters(adapters)
        hotSaleAdapter?.setItemClickListener(HotGoodsClickListener(this))
        refreshSkinConfig()
    }

    /**
     * Creates the flash-sale section over the shared seckillList, so showSeckill only needs to
     * refill that list.
     */
    private fun initSkillBanner() {
        val bannerHelper = SingleLayoutHelper()
        var bean = SeckillInBean.ResultBean()
        skillBannerAdapter = ShopSkillBannerAdapter(seckillList, context, bannerHelper, R.layout.activity_shop_kill_banner, skillBannerViewType,seckillBannerListener)
        adapters?.add(skillBannerAdapter!!)
    }


    /**
     * Does nothing when no skin is stored or its config is null. Otherwise each entry is applied
     * through applySkinConfig and the banner, type news, activity and hot-sale adapters are
     * redrawn.
     */
    fun refreshSkinConfig() {
        var skinConfigData = AppPrefs.getSkinConfig()
        if (skinConfigData != null) {
            skinConfigData.config?.run {
                forEach {
                    applySkinConfig(it)
                }
                bannerAdapter?.notifyDataSetChanged()
                typeNewsAdapter?.notifyDataSetChanged()
                activityAdapter?.notifyDataSetChanged()
                hotSaleAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun showOperateSubscribe(result: OperateSubscribeBean?) {
    }

    /**
     * A null or empty result leaves the current banners untouched. The first non-empty result
     * creates the banner adapter and inserts it at index 0, above every other section. It also
     * applies any cached skin image, which may have arrived before the adapter existed.
     */
    override fun showBanners(result: BannerClickBean?) {
        if (!result?.result.isNullOrEmpty()) {
            var src = result?.result

            src?.run {
                bannerItems.clear()
                bannerItems.addAll(this)
                if (bannerAdapter == null) {
                    val bannerHelper = SingleLayoutHelper()
                    bannerHelper.bgColor = resources.getColor(R.color.white)
                    bannerAdapter = ShopBannerAdapter(bannerItems, context, bannerHelper, R.layout.shop_hot_banner, bannerViewType)
                    delegateAdapter?.addAdapter(0, bannerAdapter!!)
                    if (!TextUtils.isEmpty(bannerImageUrl)) {
                        bannerAdapter!!.setImageUrl(bannerImageUrl)
                    }
                }
                bannerAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Replaces the liked-goods list wholesale with the new result rather than appending to it.
     */
    override fun showHotGoods(result: ShopGoodsData) {
        likeGoods.clear()
        likeGoods.addAll(result.result)
        likeGoodAdapter?.notifyDataSetChanged()
    }

    /**
     * A non-empty result replaces seckillList, while a null or empty result clears it. In both
     * cases the adapter is notified afterwards, so an empty result leaves the section with no
     * items.
     */
    override fun showSeckill(result: SeckillInBean?) {
        if (!result?.result.isNullOrEmpty()) {
            var src = result?.result
            src?.run {
                seckillList.clear()
                seckillList.addAll(this)
                if (skillBannerAdapter == null) {
                    val bannerHelper = SingleLayoutHelper()
                    skillBannerAdapter = ShopSkillBannerAdapter(seckillList, context, bannerHelper, R.layout.activity_shop_kill_banner, skillBannerViewType,seckillBannerListener)
                    adapters?.let {
                        // insert right after the type news section
                        var index = 0
                        for (i in 0..it.size) {
                            // A later match overwrites an earlier one, so index ends one past the
                            // last type-news adapter, or stays 0 when none is found.
                            if (it[i] is ShopHotTypeNewsAdapter) {
                                index = i + 1
                            }
                        }
                        delegateAdapter?.addAdapter(index, skillBannerAdapter!!)
                    }
                }
            }
        }else{
            seckillList.clear()
        }
        skillBannerAdapter?.notifyDataSetChanged()
    }

    override fun getTrackName(context: Context) = context.getString(R.string.SalePage)

    override fun isIgnored() = false

    /**
     * Despite the variable name, this section uses a LinearLayoutHelper; icon clicks go to
     * HotIconClickListener, which holds this fragment.
     */
    private fun initTypeNewsAdapter() {
        val gridLayoutHelper = LinearLayoutHelper()
        typeNewsAdapter = ShopHotTypeNewsAdapter(activity!!, gridLayoutHelper, typeNewsViewType, iconList)
        adapters?.add(typeNewsAdapter!!)
        typeNewsAdapter!!.setItemClickListener(HotIconClickListener(this))
    }

    /**
     * The activity banners list starts empty and is shared by reference with the adapter.
     */
    private fun initActivityAdapter() {
        val context = context!!
        val helper = LinearLayoutHelper()
        activityAdapter = ShopActivityAdapter(context, helper, activityBanners, activityViewType, HotBannerClickListener(this))
        adapters?.add(activityAdapter!!)
    }


    /**
     * Page 1 with data replaces the hot-sale list and ends the refresh. A later page appends its
     * items and ends load-more: if page 1 held 20 goods and page 2 returns 20, the list then holds
     * 40. An empty page 1 clears the list, while an empty later page leaves it unchanged.
     */
    override fun showGoodsPage(page: Int, result: ShopGoodsData) {
        if (result.result?.isNotEmpty() == true && result.result.size > 0) {
            if (page == 1) {
                hotSaleGoods.clear()
                swipe_refresh.finishRefresh()

                hotSaleGoods.addAll(result.result)
                hotSaleAdapter?.notifyDataSetChanged()
            } else {
                swipe_refresh.finishLoadMore()

                hotSaleGoods.addAll(result.result)
                hotSaleAdapter?.notifyDataSetChanged()
            }
        } else {
            if (page == 1) {
                hotSaleGoods.clear()
                hotSaleAdapter?.notifyDataSetChanged()
                swipe_refresh.finishRefresh()
            } else {
                swipe_refresh.finishLoadMore()
            }
        }
    }

    /**
     * Both finish calls are made so that whichever indicator is running stops; the lists are left
     * as they were.
     */
    override fun showError(error: String) {
        swipe_refresh.finishRefresh()
        swipe_refresh.finishLoadMore()
    }

    /**
     * Load-more and auto load-more are both disabled, so of the two listener callbacks only
     * onRefresh is reached, by a pull-down or by autoRefresh.
     */
    private fun setupRefreshLayout() {
        swipe_refresh.setEnableRefresh(true)
        val header = BrasanixHeader(context)
        swipe_refresh.setRefreshHeader(header)
        swipe_refresh.setHeaderHeight(50f)
        swipe_refresh.setHeaderMaxDragRate(1.5f)
        swipe_refresh.setOnRefreshLoadMoreListener(this)
        swipe_refresh.setEnableAutoLoadMore(false)
        swipe_refresh.setEnableLoadMore(false)
        context?.resources?.getColor(R.color.color_fafafa)?.let { swipe_refresh.setBackgroundColor(it) }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        currentPage++
        mPresenter?.loadPage(currentPage)
    }

    /**
     * Resets to page 1 so that showGoodsPage takes its replace path, then requests banners as
     * well. Operate data is requested only for a logged-in user.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.recordBannerClick("0")
        currentPage = 1
        mPresenter?.loadPage(currentPage)
        mPresenter?.loadBanners()
        if (AppPrefs.isLogin()) {
            mPresenter?.loadOperateList()
        }
    }

    /**
     * A two-column grid built from the shared helper factory, filled from likeGoods.
     */
    private fun initLikeGoodAdapter() {
        val context = context!!
        val gridLayoutHelper = createGridLayoutHelper(context,2)
        likeGoodAdapter = ShopHotLikeGoodAdapter(activity, gridLayoutHelper, likeGoodViewType, likeGoods, 1)
        adapters?.add(likeGoodAdapter!!)
        likeGoodAdapter?.setItemClickListener(HotLikeClickListener(this))

    }

    /**
     * Builds a WeChat mini-program launch request whose path carries virtualGoodsCode as the
     * productId query value. When AppConfig.buildType equals "release" it opens the release build,
     * otherwise the preview build.
     */
    fun launchMiniProgram(virtualGoodsCode:String){
        LogUtils.debugWithTag("DaLongWx","准备跳转微信小程序")
        val appId = "YOUR_WECHAT_APP_ID" // 填应用AppId
        val api = WXAPIFactory.createWXAPI(activity, appId)
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
        req.path = "/pages/product_details/product_details?productId="+virtualGoodsCode  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = if (AppConfig.buildType=="release")WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE else WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW // 可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }

    /**
     * Because the subscription is sticky, a skin message posted before register() in initView is
     * still delivered on registration. MAIN mode keeps the adapter updates on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun skinEvent(messgae: SkinMessage) {
        Logger.debug("ShopHotFragment  ---->  eventMessage")
        refreshSkinConfig()
    }

    /**
     * Entries with an empty value and unknown position keys are ignored. "topBody" is also cached
     * in bannerImageUrl, and "pageBgroud" makes Color.parseColor throw IllegalArgumentException if
     * its value is not a parsable colour.
     */
    fun applySkinConfig(bean: SkinConfigData.ConfigBean) {
        if (!TextUtils.isEmpty(bean.value)) {
            when (bean.position) {
                "topBody" -> {
                    bannerImageUrl = bean.value
                    bannerAdapter?.setImageUrl(bannerImageUrl)
                }
                "topBodyMiddle" -> {//限时抢部分
                    typeNewsAdapter?.setImageUrl(bean.value)
                }

                "topBodyBottom" -> {
                    //修改会所后面的图片
                    activityAdapter?.setImageUrl(bean.value)
                }
                "centerTitleColor" -> {
                    activityAdapter?.setTitleColor(bean.value)
                }

                "shopIconTitleColor" -> {
                    typeNewsAdapter?.setItemColor(bean.value)
                }
                "buyCar" -> {
                    hotSaleAdapter?.setBuyActionUrl(bean.value)
                }
                "pageBgroud" -> {
                    base_recycler.setBackgroundColor(Color.parseColor(bean.value))
                }
            }
        }
    }

    /**
     * Pairs with the register call in initView; unregistering here keeps the sticky skin
     * subscription alive until the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
