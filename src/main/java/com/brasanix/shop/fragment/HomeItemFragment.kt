/*
 * Shows one shop category tab as a pull-to-refresh list built from vlayout sub-adapters: an
 * optional category grid, a hot goods grid, and a banner that is added on top once banners arrive.
 * initView reads the fragment arguments and builds the adapters. prepareData then starts an
 * automatic refresh, and onRefresh asks the presenter for goods page 1 and for banners. Results
 * come back through onGoodsResult and showBanners, which change goodsList and bannerList in place
 * and notify the adapters that hold those lists. initView must run before any refresh, because
 * typeCode, categoryBean and the adapters are set there.
 */
package com.brasanix.shop.fragment

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.BaseLayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.fensato.www.base.BaseDelegateAdapter
import com.fensato.www.bean.BannerClickBean
import com.fensato.www.utils.BrasanixHeader
import com.miteria.common.baseUI.BaseMVPFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.shop.R
import com.brasanix.shop.adapter.ShopBannerAdapter
import com.brasanix.shop.adapter.ShopHomeTypeAdapter
import com.brasanix.shop.adapter.ShopHotLikeGoodAdapter
import com.brasanix.shop.bean.GoodTypeData
import com.brasanix.shop.bean.ShopGoodsData
import com.brasanix.shop.mvp.model.HomeItemModel
import com.brasanix.shop.mvp.presenter.HomeItemPresenter
import com.brasanix.shop.mvp.view.HomeItemView
import com.brasanix.tools.util.DensityUtils
import kotlinx.android.synthetic.main.base_swipe_recycle_layout.*
import java.util.ArrayList
import java.util.LinkedList

class HomeItemFragment : BaseMVPFragment<HomeItemModel, HomeItemView, HomeItemPresenter>(), HomeItemView, OnRefreshLoadMoreListener {
    /**
     * Read from the arguments under the bean key; a category tap sends it with the tapped index,
     * for example position 3 and index 1 send "3,1".
     */
    private var position: Int = 0
    private var hotGoodsAdapter: ShopHotLikeGoodAdapter? = null
    private var bannerAdapter: ShopBannerAdapter? = null
    private var categoryBean: GoodTypeData.ResultBean? = null
    private var typeCode: String? = null
    private var delegateAdapter: DelegateAdapter? = null
    private var adapters: LinkedList<DelegateAdapter.Adapter<*>>? = null

    private val bannerType = 1
    private val typeColumns = 2
    private val hotGoodsLimit = 6
    /**
     * Both lists are passed by reference to their adapters and only cleared or appended, so
     * reassigning them would disconnect the adapters.
     */
    private val bannerList = ArrayList<BannerClickBean.ResultBean>()
    private val goodsList = ArrayList<ShopGoodsData.result>()
    /**
     * pageNum starts at 1; onRefresh resets it to 1 and onLoadMore adds one before loading, so the
     * first onLoadMore call asks for page 2.
     */
    private var pageNum = 1

    /**
     * Registers this fragment as both refresh and load-more listener, so the later autoRefresh and
     * scroll-to-bottom calls go to onRefresh and onLoadMore.
     */
    private fun setupRefresh() {
        swipe_refresh.setEnableRefresh(true)
        var header = BrasanixHeader(context)
        swipe_refresh.setRefreshHeader(header)
        swipe_refresh.setHeaderHeight(50F)
        swipe_refresh.setHeaderMaxDragRate(1.5F)
        swipe_refresh.setOnRefreshLoadMoreListener(HomeItemFragment@ this)
        swipe_refresh.setEnableAutoLoadMore(true)
        context?.resources?.getColor(R.color.color_fafafa)?.let {
            swipe_refresh.setBackgroundColor(it)
        }
    }

    private fun setupTypeAdapter(){
        // five columns only when there are exactly five categories
        var helper = GridLayoutHelper(if ((categoryBean?.goodsCategory?.size?:0) == 5) 5 else 4)
        helper.setBgColor(resources.getColor(R.color.white))
        helper.setPaddingBottom(DensityUtils.dp2px(context!!, 15F))
        var adapterCommon : ShopHomeTypeAdapter = ShopHomeTypeAdapter(helper, context, typeColumns, categoryBean?.goodsCategory)
        // Adapters only collect in the list here; initView hands the list over in one call, so the
        // order of the setup calls sets the order on screen.
        adapters?.add(adapterCommon)
        adapterCommon.setOnItemClickListener(object : BaseDelegateAdapter.OnItemClickListener {
            override fun onItemClick(b: BaseDelegateAdapter?, view: View?, pos: Int) {
                val categories = getCategoryBean()?.goodsCategory
                // Reads the categories again at tap time and ignores indices beyond the list.
                if (categories != null && categories.size > pos){
                    var currentPos = """$position,$pos"""
                    ARouter.getInstance().build("/mall/shop/goods/list")
                            .withString(ShopHomeFragment.getBeanKey(), currentPos)
                            .navigation()
                }
            }
        })
    }

    private fun setupHotGoodsAdapter(){
        var helper: GridLayoutHelper = ShopHotFragment.createGridHelper(context!!, typeColumns)
        hotGoodsAdapter = ShopHotLikeGoodAdapter(activity, helper, hotGoodsLimit, goodsList, typeColumns)
        adapters?.add(hotGoodsAdapter!!)
        hotGoodsAdapter?.setOnItemClickListener(object : BaseDelegateAdapter.OnItemClickListener{
            override fun onItemClick(b: BaseDelegateAdapter?, view: View?, pos: Int) {
                // Indexes the same goodsList the adapter displays, so pos lines up with the shown
                // item.
                var goods: ShopGoodsData.result = goodsList[pos]
                ARouter.getInstance().build("/mall/shop/product/details")
                    .withString(ShopHomeFragment.getCodeKey(), goods.product.code)
                    .navigation()
            }
        })

    }

    fun getCategoryBean(): GoodTypeData.ResultBean? {
        return categoryBean
    }

    /**
     * Type 1 is a refresh and replaces the list, and any other type appends a page. A non-empty
     * page stops the matching indicator and enables load more. An empty or null page only stops
     * the indicator and turns load more off, so an empty page 3 ends paging until the next
     * refresh.
     */
    override fun onGoodsResult(type: Int, result: ShopGoodsData) {
        if (result.result != null && result.result!!.size > 0) {
            if (type == 1){
                goodsList.clear()
                swipe_refresh.finishRefresh()
                goodsList.addAll(result.result)
                hotGoodsAdapter?.notifyDataSetChanged()
            } else {
                swipe_refresh.finishLoadMore()
                goodsList.addAll(result.result)
                hotGoodsAdapter?.notifyDataSetChanged()
            }
            swipe_refresh.setEnableLoadMore(true)
        } else {
            if (type == 1){
                swipe_refresh.finishRefresh()
            } else {
                swipe_refresh.finishLoadMore()
            }
            swipe_refresh.setEnableLoadMore(false)
        }
    }

    override fun getLayoutUI(): Int {
        return R.layout.base_swipe_recycle_layout
    }

    override fun getTrackName(context: Context): String {
        // A null category id shows up in the name as the text "null", through Kotlin string
        // templating.
        return "${context.getString(R.string.SettingModulePage)}_${categoryBean?.categoryId}"
    }

    override fun initView() {
        setupRefresh()
        // Throws if the arguments are missing; categoryBean must also be present, since it is
        // force-unwrapped below.
        var args = arguments!!
        categoryBean = args.getParcelable(ShopHomeFragment.getTypeKey())
        typeCode = args.getString(ShopHomeFragment.getCodeKey())
        position = args.getInt(ShopHomeFragment.getBeanKey())

        adapters = LinkedList()
        var layoutManager = VirtualLayoutManager(context!!)
        base_recycler.layoutManager = layoutManager
        delegateAdapter = DelegateAdapter(layoutManager, true)
        base_recycler.adapter = delegateAdapter
        // The category grid is added only when the category list is non-empty.
        if (categoryBean!!.goodsCategory != null && categoryBean!!.goodsCategory!!.size > 0) {
            setupTypeAdapter()
        }
        setupHotGoodsAdapter()
        // Adds the collected adapters once; the banner adapter is inserted later on its own.
        delegateAdapter?.addAdapters(adapters)
    }

    /**
     * Stops both indicators and disables load more until a later non-empty page enables it again.
     */
    override fun showError(error: String) {
        swipe_refresh.setEnableLoadMore(false)
        swipe_refresh.finishRefresh()
        swipe_refresh.finishLoadMore()
    }

    override fun prepareData() {
        // autoRefresh leads to onRefresh through the listener set in setupRefresh.
        swipe_refresh.autoRefresh()
    }

    override fun showBanners(bean: BannerClickBean?) {
        // A null or empty banner result leaves the current banners as they are.
        if (bean?.result?.isNotEmpty() == true) {
            bean?.result?.let {
                bannerList.clear()
                bannerList.addAll(it)
                // Created on the first non-empty result and inserted at index 0, above the
                // category grid; later results reuse it and only renotify.
                if (bannerAdapter == null) {
                    var bannerHelper: BaseLayoutHelper = SingleLayoutHelper()
                    bannerHelper.setBgColor(resources.getColor(R.color.white))
                    bannerAdapter = ShopBannerAdapter(bannerList,
                        context,
                        bannerHelper, R.layout.shop_hot_banner, bannerType)
                    delegateAdapter?.addAdapter(0, bannerAdapter!!)
                }
                bannerAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh resets paging and reloads banners, while load more fetches only the next goods
        // page; typeCode!! throws if the code argument was missing.
        pageNum = 1
        mPresenter?.loadGoods(pageNum, typeCode!!)
        mPresenter?.loadBanners(categoryBean?.categoryId)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum += 1
        mPresenter?.loadGoods(pageNum, typeCode!!)
    }

    override fun onLoadFailed(e: Throwable) {
    }

    override fun isIgnored(): Boolean {
        return false
    }


}
