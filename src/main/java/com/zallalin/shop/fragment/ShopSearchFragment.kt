/*
 * Shows product search results page by page: setContent clears the list and requests page 1,
 * onLoadMore requests the next page, and the presenter answers through showGoods or onError. Each
 * request sends emptyMessage as content with a limit of 10. The shared page counter decides
 * whether a response replaces or extends goodsList. Pull-to-refresh and load-more start disabled
 * and are switched on only by responses.
 */
package com.zallalin.shop.fragment

import android.view.View
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.fensato.www.base.model_circle.ShopBaseFragment
import com.fensato.www.utils.BrasanixHeader
import com.miteria.common.utils.LogUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.tools.util.ToastUtils
import com.zallalin.mitao.network.net.AppConfig
import com.zallalin.shop.R
import com.zallalin.shop.adapter.ShopHotLikeGoodAdapter
import com.zallalin.shop.bean.ShopGoodsData
import com.zallalin.shop.presenter.ShopSearchPresenter
import com.zallalin.shop.repository.ShopSearchRepository
import com.zallalin.shop.mvp.view.ShopSearchView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.base_swipe_recycle_layout.*

class ShopSearchFragment : ShopBaseFragment<ShopSearchRepository, ShopSearchView,
        ShopSearchPresenter>(), ShopSearchView, OnRefreshLoadMoreListener {
    private var delegateAdapter: DelegateAdapter? = null
    private var goodsAdapter: ShopHotLikeGoodAdapter? = null
    val goodsList = ArrayList<ShopGoodsData.result>()
    // Page last requested, starting at 1; it is raised before a load-more request and lowered
    // again if that request fails.
    private var page: Int = 1

    override fun getLayoutUI(): Int {
        return R.layout.base_swipe_recycle_layout
    }

    override fun prepareData() {

    }

    override fun initView() {
        initRefreshLayout()

        goodsAdapter = ShopHotLikeGoodAdapter(activity, ShopHotFragment.createGridLayoutHelper(context!!, 2),
                1, goodsList, 0)
        // Taps on result items go to GoodsItemClickListener, which receives this fragment.
        goodsAdapter?.setItemClickListener(GoodsItemClickListener(this))

        val layoutManager = VirtualLayoutManager(context!!)
        base_recycler.setLayoutManager(layoutManager)
        delegateAdapter = DelegateAdapter(layoutManager, true)
        delegateAdapter?.addAdapter(goodsAdapter)
        base_recycler.setAdapter(delegateAdapter)
    }

    //启动微信小程序
    fun launchMiniProgram(virtualGoodsCode: String) {
        LogUtils.verboseWithTag("MingWx", "准备跳转微信小程序")
        var appId = "YOUR_WECHAT_APP_ID"
        var api: IWXAPI? = null
        api = WXAPIFactory.createWXAPI(activity, appId)
        var request = WXLaunchMiniProgram.Req()
        request.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"
        // The product code is appended directly to the mini program path as productId.
        request.path = "/pages/product_details/product_details?productId=" + virtualGoodsCode
        // Release builds open the released mini program; any other AppConfig.buildType opens the
        // preview version.
        request.miniprogramType = if (AppConfig.buildType == "release") WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE else WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW //小程序版本
        api.sendReq(request)
    }

    override fun setContent(content: String) {
        super.setContent(content)
        goodsList.clear()
        goodsAdapter?.notifyDataSetChanged()
        onRefresh(swipe_refresh)
    }

    /**
     * 初始化刷新
     */
    private fun initRefreshLayout() {
        val header = BrasanixHeader(context)
        swipe_refresh.setRefreshHeader(header)
        swipe_refresh.setHeaderHeight(50F)
        swipe_refresh.setHeaderMaxDragRate(1.5F)
        swipe_refresh.setOnRefreshLoadMoreListener(this)
        swipe_refresh.setEnableRefresh(false)
        // Both stay off until showGoods or onError turns refresh on; load-more is enabled only by
        // a full page.
        swipe_refresh.setEnableLoadMore(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before sending, so showGoods sees the page it asked for; onError steps it
        // back.
        page++
        var params = HashMap<String, Any>()
        params["content"] = emptyMessage
        params["page"] = page
        params["limit"] = 10
        mPresenter?.searchShops(params)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes the next showGoods replace goodsList instead of appending.
        page = 1
        var params = HashMap<String, Any>()
        params["content"] = emptyMessage
        params["page"] = page
        params["limit"] = 10
        mPresenter?.searchShops(params)
    }

    override fun getContentView(): View {
        return swipe_refresh
    }

    override fun showGoods(result: ShopGoodsData) {
        swipe_refresh.finishRefresh()
        swipe_refresh.finishLoadMore()
        swipe_refresh.setEnableRefresh(true)
        if (result.result != null && result.result.size > 0) {
            if (page == 1) {
                goodsList.clear()
                goodsList.addAll(result.result)
                goodsAdapter?.notifyDataSetChanged()
            } else {
                goodsList.addAll(result.result)
                goodsAdapter?.notifyDataSetChanged()
            }
            // A full page of 10 means more may follow; for example, 7 results turn load-more off.
            swipe_refresh.setEnableLoadMore(result.result.size == 10)
        } else {
            // An empty later page leaves the list, page and load-more setting as they were.
            if (page == 1) {
                showEmpty("搜索结果为空", R.drawable.empty_search_content)
            }
        }
    }

    override fun onError(error: String) {
        ToastUtils.showToastIfEnabled(error)
        // Example: load-more for page 3 fails and page returns to 2, so the next load-more asks
        // for 3 again; page never drops below 1.
        if (page > 1) {
            page--
        }
        swipe_refresh.finishRefresh()
        swipe_refresh.finishLoadMore()
        swipe_refresh.setEnableRefresh(true)
        // The empty view appears only when nothing was ever loaded, so a failed load-more keeps
        // earlier results visible.
        if (goodsList.size <= 0) {
            showEmpty("暂无内容哦", R.drawable.empty_content)
        }
    }

    override fun isIgnored(): Boolean {
        return true
    }
}
