/*
 * Shows goods search results as a two-column grid inside a pull-to-refresh list, one page of 10
 * items at a time. search() clears the list and calls onRefresh, which resets page to 1 before
 * asking the presenter for results; onLoadMore advances page first. The presenter answers through
 * showSearchResult or onError, and both read page to decide whether to replace or append.
 * goodsList is the list handed to the adapter; it is changed in place, and notifyDataSetChanged
 * follows each change.
 */
package com.brasanix.shop.fragment

import android.view.View
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.fensato.www.base.model_circle.ShopBaseFragment
import com.fensato.www.utils.BrasanixHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.shop.R
import com.brasanix.shop.adapter.ShopHotLikeGoodAdapter
import com.brasanix.shop.mvp.model.ShopSearchModel
import com.brasanix.shop.mvp.presenter.ShopSearchPresenter
import com.brasanix.shop.mvp.view.ShopSearchView
import com.brasanix.shop.bean.ShopGoodsData
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.base_swipe_recycle_layout.*

class ShopSearchFragment : ShopBaseFragment<ShopSearchModel,ShopSearchView,ShopSearchPresenter>(),ShopSearchView,
        OnRefreshLoadMoreListener {
    override fun prepareData() {

    }

    override fun isIgnored(): Boolean {
        return true
    }

    override fun getRefreshLayout(): View {
        return swipe_refresh
    }

    // Rows shown by hotLikeAdapter. They are cleared on a new search or a page-1 result and grown
    // on later pages.
    private val goodsList = ArrayList<ShopGoodsData.result>()
    // One-based page of the latest request. showSearchResult uses 1 to mean "replace", and onError
    // rolls it back after a failed load-more.
    private var page = 1
    private var hotLikeAdapter: ShopHotLikeGoodAdapter?=null
    private var delegateAdapter:DelegateAdapter?=null

    override fun getLayoutUI(): Int {
        return R.layout.base_swipe_recycle_layout
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun initView() {
        initRefreshLayout()
        // Two columns per row for the goods grid.
        val gridHelper = ShopHotFragment.helper.createGridHelper(context!!,2)
        hotLikeAdapter = ShopHotLikeGoodAdapter(activity,gridHelper,1,goodsList,0)
        hotLikeAdapter?.setOnItemClickListener(SearchClickListener(this))

        val layoutManager = VirtualLayoutManager(context!!)
        base_recycler.layoutManager = layoutManager
        delegateAdapter = DelegateAdapter(layoutManager,true)

        delegateAdapter?.addAdapter(hotLikeAdapter)

        base_recycler.adapter = delegateAdapter

    }

    private fun initRefreshLayout() {
        val header = BrasanixHeader(context)
        swipe_refresh.setRefreshHeader(header)
        swipe_refresh.setHeaderHeight(50f)
        swipe_refresh.setHeaderMaxDragRate(1.5f)
        swipe_refresh.setOnRefreshLoadMoreListener(this)
        // Refresh and load-more both stay off until the first result arrives. showSearchResult
        // then turns refresh on, and turns load-more on only for a full page.
        swipe_refresh.setEnableRefresh(false)
        swipe_refresh.setEnableLoadMore(false)
    }

    override fun search(content: String) {
        super.search(content)
        goodsList.clear()
        hotLikeAdapter?.notifyDataSetChanged()
        // Runs the page-1 request directly; onRefresh does not use its argument.
        onRefresh(swipe_refresh)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request. For example, if page goes from 2 to 3 and the call
        // fails, onError sets it back to 2 so the next pull asks for page 3 again.
        page++
        val paramsMap = HashMap<String,Any>()
        paramsMap["content"] = getSearchContent()
        paramsMap["page"] = page
        paramsMap["limit"] = 10
        mPresenter?.searchGoods(paramsMap)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        val paramsMap = HashMap<String,Any>()
        paramsMap["content"] = getSearchContent()
        paramsMap["page"] = page
        paramsMap["limit"] = 10
        mPresenter?.searchGoods(paramsMap)
    }

    override fun showSearchResult(result: ShopGoodsData) {
        swipe_refresh.finishRefresh()
        swipe_refresh.finishLoadMore()
        swipe_refresh.setEnableRefresh(true)
        // A null or empty result skips both the replace and append paths.
        if (result.getResult() != null && result.getResult().size>0){
            if (page == 1){
                goodsList.clear()
                goodsList.addAll(result.getResult())
                hotLikeAdapter?.notifyDataSetChanged()
            }else {
                goodsList.addAll(result.getResult())
                hotLikeAdapter?.notifyDataSetChanged()
            }
            // Only a full page of 10 suggests there is more. With 7 items, load-more is turned
            // off.
            swipe_refresh.setEnableLoadMore(result.getResult().size == 10)
        }else if (page == 1){
            // Only an empty first page shows the empty view; an empty later page leaves the
            // current rows in place.
            showEmptyView("搜索结果为空",R.drawable.empty_search_content)
        }
    }

    override fun onError(error: String) {
        ToastUtils.showToast(error)
        if (page > 1) page--
        swipe_refresh.finishLoadMore()
        swipe_refresh.setEnableRefresh(true)
        // The generic empty view appears only when no rows are on screen, so a failed load-more
        // keeps earlier results visible.
        if (goodsList.size<=0){
            showEmptyView("暂无内容哦",R.drawable.empty_content)

        }
    }
}
