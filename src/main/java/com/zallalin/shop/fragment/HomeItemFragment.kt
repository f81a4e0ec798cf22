/*
 * Shows one shop category as a single vlayout list: a banner strip that appears once banners
 * arrive, an optional sub-category grid and a paged grid of hot goods. initView reads the category
 * from the arguments and attaches the grid adapters to one DelegateAdapter. prepareData starts an
 * automatic refresh, whose onRefresh asks the presenter for page 1 and the banners. The
 * presenter's callbacks refill the banners and goods lists in place and notify the adapters that
 * hold them.
 */
package com.zallalin.shop.fragment

import android.content.Context
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.fensato.www.bean.BannerClickBean
import com.fensato.www.utils.BrasanixHeader
import com.miteria.common.baseUI.BaseMVPFragment
import com.miteria.common.utils.LogUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.tools.util.DensityUtils
import com.zallalin.mitao.network.net.AppConfig
import com.zallalin.shop.R
import com.zallalin.shop.adapter.ShopBannerAdapter
import com.zallalin.shop.adapter.ShopHomeTypeAdapter
import com.zallalin.shop.adapter.ShopHotLikeGoodAdapter
import com.zallalin.shop.bean.GoodTypeData
import com.zallalin.shop.bean.ShopGoodsData
import com.zallalin.shop.repository.ShopBannerRepository
import com.zallalin.shop.presenter.GoodsPresenter
import com.zallalin.shop.mvp.view.HomeItemView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.base_swipe_recycle_layout.*
import java.util.LinkedList

/**
 * Also serves as the refresh callback for swipe_refresh: onLoadMore() loads the next page and onRefresh() reloads
 * page 1 together with the banners.
 */
class HomeItemFragment : BaseMVPFragment<ShopBannerRepository, HomeItemView, GoodsPresenter>(), HomeItemView,
    OnRefreshLoadMoreListener {
    private var argPosition: Int = 0
    private var hotAdapter: ShopHotLikeGoodAdapter? = null
    private var bannerAdapter: ShopBannerAdapter? = null
    var goodType: GoodTypeData.ResultBean? = null
        private set
    private var categoryCode: String? = null

    private var delegateAdapter: DelegateAdapter? = null
    private var adapters: LinkedList<DelegateAdapter.Adapter<*>>? = null
    private val bannerType: Int = 1
    private val typeColumns = 2
    private val hotGoodsCount = 6
    /**
     * The same list instance is handed to ShopBannerAdapter, so showBanners refills it in place
     * rather than replacing it.
     */
    private val banners = arrayListOf<BannerClickBean.ResultBean>()
    /**
     * Page last requested from the presenter: onRefresh resets it to 1 and onLoadMore increments
     * it before each request.
     */
    private var currentPage = 1
    /**
     * Shared with hotAdapter; showGoods clears it for page 1 and appends to it for later pages.
     */
    val goods = arrayListOf<ShopGoodsData.result>()

    override fun getLayoutUI(): Int {
        return R.layout.base_swipe_recycle_layout
    }

    /**
     * Triggers the refresh header in code, which calls onRefresh and so makes the first goods and
     * banner requests.
     */
    override fun prepareData() {
        swipe_refresh.autoRefresh()
    }

    override fun initView() {
        setupRefresh()

        // The arguments must carry these keys from ShopHomeFragment; goodType and categoryCode are
        // later dereferenced with !!, so a missing value throws in initView or onRefresh.
        goodType = arguments!!.getParcelable(ShopHomeFragment.getTypeKey())
        categoryCode = arguments!!.getString(ShopHomeFragment.getCodeKey())
        argPosition = arguments!!.getInt(ShopHomeFragment.getBeanKey())
        adapters = LinkedList()
        val layoutManager = VirtualLayoutManager(context!!)
        base_recycler.layoutManager = layoutManager //绑定布局管理器
        delegateAdapter = DelegateAdapter(layoutManager, true)
        base_recycler.adapter = delegateAdapter //绑定适配器代理

        // Adapters are queued in display order and attached together below; with no sub-categories
        // the type grid is skipped and only the hot goods remain.
        if (goodType!!.goodsCategory != null && goodType!!.goodsCategory.size > 0) {
            setupGoodTypes()
        }
        setupHotGoods()

        //绑定子适配器
        delegateAdapter?.addAdapters(adapters)

    }

    override fun onError(t: Throwable?) {

    }

    override fun showBanners(result: BannerClickBean?) {
        if (result?.result != null && result?.result!!.isNotEmpty()) {
            if (result?.result != null) {
                banners.clear()
                banners.addAll(result.result!!)
                // The banner adapter is created once, on the first non-empty result, and inserted
                // at index 0 so it sits above the grids; later results only refill banners, and an
                // empty result keeps the old ones.
                if (bannerAdapter == null) {
                    val bannerHelper = SingleLayoutHelper()
                    bannerHelper.bgColor = resources.getColor(R.color.white)
                    bannerAdapter = ShopBannerAdapter(banners, context, bannerHelper, R.layout.shop_hot_banner, bannerType)
                    delegateAdapter?.addAdapter(0, bannerAdapter!!)
                }
                bannerAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun setupGoodTypes() {
        //商品分类
        var span = 4
        // Example: 5 sub-categories give one row of 5, while 3, 4 or 8 give rows of 4.
        if (goodType?.goodsCategory != null && goodType?.goodsCategory!!.size == 5) {
            //五个商品分类时每行显示五个
            span = 5
        }
        val gridHelper = GridLayoutHelper(span)
        gridHelper.bgColor = resources.getColor(R.color.white)
        gridHelper.paddingBottom = DensityUtils.dp2px(context!!, 15f)

        val variableWidthAdapter = ShopHomeTypeAdapter(gridHelper, context, typeColumns, goodType?.goodsCategory)
        adapters?.add(variableWidthAdapter)
        variableWidthAdapter.setItemClickListener(GoodTypeClickListener(this))
    }

    /**
     * Page 1 replaces the goods and ends the refresh; any other page appends and ends the
     * load-more; a non-empty page turns paging back on after an earlier empty page turned it off.
     */
    override fun showGoods(page: Int, result: ShopGoodsData) {
        if (result?.result != null && result?.result!!.size > 0) {
            if (page == 1) {
                goods.clear()
                swipe_refresh.finishRefresh()
                goods.addAll(result.result!!)
                hotAdapter?.notifyDataSetChanged()
            } else {
                swipe_refresh.finishLoadMore()
                goods.addAll(result.result!!)
                hotAdapter?.notifyDataSetChanged()
            }
            swipe_refresh.setEnableLoadMore(true)
        } else {
            // An empty page ends the matching refresh or load state and passes false to setEnableLoadMore().
            if (page == 1) {
                goods.clear()
                hotAdapter?.notifyDataSetChanged()
                swipe_refresh.finishRefresh()
            } else {
                swipe_refresh.finishLoadMore()
            }
            swipe_refresh.setEnableLoadMore(false)
        }
    }

    /**
     * Ends both the refresh and load-more states, whichever is active, and blocks paging until a
     * later non-empty page.
     */
    override fun showError(error: String) {
        swipe_refresh.setEnableLoadMore(false)
        swipe_refresh.finishRefresh()
        swipe_refresh.finishLoadMore()
    }

    private fun setupRefresh() {
        swipe_refresh.setEnableRefresh(true)
        swipe_refresh.setRefreshHeader(BrasanixHeader(context))
        swipe_refresh.setHeaderHeight(50F)
        swipe_refresh.setHeaderMaxDragRate(1.5F)
        swipe_refresh.setOnRefreshLoadMoreListener(this)
        // With auto load-more on, reaching the end of the list calls onLoadMore without a pull.
        swipe_refresh.setEnableAutoLoadMore(true)
        context?.resources?.getColor(R.color.color_fafafa)?.let { swipe_refresh.setBackgroundColor(it) }
    }

    /**
     * Example: after page 1, successive load-mores request pages 2, 3 and so on; showGoods uses
     * the page it is given to choose between replacing and appending.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        currentPage++
        mPresenter?.loadGoods(currentPage, categoryCode!!)
    }

    /**
     * Resets paging and reloads the banners as well, so a pull refreshes the whole list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        currentPage = 1
        mPresenter?.loadGoods(currentPage, categoryCode!!)
        mPresenter?.loadBanners(goodType!!.categoryId)
    }

    private fun setupHotGoods() {
        //热销商品
        val gridLayoutHelper = ShopHotFragment.createGridLayoutHelper(context!!, 2)
        hotAdapter = ShopHotLikeGoodAdapter(activity, gridLayoutHelper, hotGoodsCount, goods, 2)
        hotAdapter?.setItemClickListener(GoodLikeClickListener(this))
        adapters?.add(hotAdapter!!)
    }

    /**
     * Opens a WeChat mini program page through the WeChat Open SDK, appending the goods code as
     * the productId query parameter.
     */
    fun launchMiniProgram(virtualGoodsCode: String) {
        LogUtils.verboseWithTag("ShopWx", "准备跳转微信小程序")
        val APP_ID = "YOUR_WECHAT_APP_ID"
        val api = WXAPIFactory.createWXAPI(activity, APP_ID)

        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID" // 填小程序原始id
        req.path = "/pages/product_details/product_details?productId=" + virtualGoodsCode  //拉起小程序页面的可带参路径
        // Release builds request mini program type 0, and every other build type requests type 2.
        req.miniprogramType = if (AppConfig.buildType == "release") 0 else 2// 可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }


    /**
     * Example: a categoryId of 12 gives the SettingModulePage text followed by "_12", and a null
     * goodType gives a "_null" suffix.
     */
    override fun getTrackName(context: Context): String? {
        return context.getString(R.string.SettingModulePage) + "_" + goodType?.categoryId
    }

    override fun isIgnored(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
