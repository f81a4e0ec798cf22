/*
 * Lists circles through the same search presenter, repository and adapter types used for keyword
 * search, paging results with pull-to-refresh and load-more. Content passed to setContent becomes
 * the query; it is loaded at once if prepareData has already run, and otherwise prepareData loads
 * it. The companion object is empty, so the refresh and load-more flags come only from arguments a
 * caller attaches. Results and errors arrive through showResult and showError, which replace the
 * list on the first page, append on later ones, and track progress in page.
 */
package com.brasanix.circle.fragment

import android.text.TextUtils
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.utils.BrasanixHeader
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleSearchListAdapter
import com.brasanix.circle.bean.CircleSearchListBean
import com.brasanix.circle.model.CircleSearchListRepository
import com.brasanix.circle.presenter.CircleSearchListPresenter
import com.brasanix.circle.view.CircleSearchListView
import kotlinx.android.synthetic.main.fragment_circle_list.*

/**
 * Description: 使用历史列表
 */
class CircleUseHistoryListFragment : CircleBaseFragment<CircleSearchListRepository, CircleSearchListView, CircleSearchListPresenter>(),OnRefreshLoadMoreListener,CircleSearchListView{

    // Set by prepareData; setContent defers loading until it is true.
    private var prepared = false
    // Pages shown so far; the server is asked for page + 1, so page 0 requests page 1.
    private var page = 0
    private var keyword = ""

    companion object {}

    override fun getLayoutUI(): Int {
        return R.layout.fragment_circle_list
    }

    override fun prepareData() {
        // Starts the first load only when a non-empty keyword was stored earlier.
        if(!TextUtils.isEmpty(keyword)){
            mPresenter?.onDestroy()
            showLoading()
            onRefresh(swipeRefreshView)
        }
        prepared =true
    }

    override fun setContent(content: String) {
        super.setContent(content)
        // The same content as before causes no reload.
        if(content == keyword){
            return
        }
        this.keyword = content
        if(!prepared){
            return
        }
        // Calls the presenter's onDestroy before the new first-page request.
        mPresenter?.onDestroy()
        showLoading()
        onRefresh(swipeRefreshView)
    }

    override fun initView() {
        super.initView()
        setupRefreshLayout()
        setupRecyclerView()
    }

    private fun setupRefreshLayout(){
        swipeRefreshView.setRefreshHeader(BrasanixHeader(context))
        swipeRefreshView.setHeaderHeight(50F)
        swipeRefreshView.setHeaderMaxDragRate(1.5F)
        swipeRefreshView.setOnRefreshLoadMoreListener(this)
        // With no arguments both gestures stay disabled, since the lookups fall back to false.
        swipeRefreshView.setEnableRefresh(arguments?.getBoolean("is_refresh")?:false)
        swipeRefreshView.setEnableLoadMore(arguments?.getBoolean("is_loadmore")?:false)
    }

    private fun setupRecyclerView(){
        val adapter = createAdapter(ArrayList())
        listRecyclerView.adapter = adapter
    }

    private fun createAdapter(beans: ArrayList<CircleSearchListBean.ResultBean>): CircleSearchListAdapter{
        return CircleSearchListAdapter(beans).apply {
            setTag2(this@CircleUseHistoryListFragment.javaClass.name)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // page 0 tells handleResult to replace the adapter's items.
        page = 0
        mPresenter?.searchCircles(page+1, keyword)

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Leaves page unchanged; it advances only in handleResult.
        mPresenter?.searchCircles(page+1, keyword)
    }

    override fun isIgnored(): Boolean {
        return true
    }

    override fun showError(t: Throwable?) {
        handleError(t)
    }

    override fun showResult(t: CircleSearchListBean?) {
        handleResult(t)
    }

    private fun handleError(t: Throwable?){
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()
        // Errors after the first page only close the indicators, so the next load-more asks for
        // the same page again.
        if(page == 0){
            if (t is ServerResponseException) {
                if (!TextUtils.isEmpty(t.message)) {
                    t.message?.let { showNetWork(it, R.drawable.empty_dynamic) }
                } else {
                    showError()
                }
                // The presenter's onDestroy follows a server error on the first page.
                mPresenter?.onDestroy()
            } else {
                showError()
            }
        }
    }

    private fun handleResult(t: CircleSearchListBean?){
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()
        val list = t?.result
        // Fewer than 10 items ends paging: 10 keep load-more enabled and 3 disable it.
        swipeRefreshView.setEnableLoadMore((list?.size?:0) >= 10)
        if(page == 0) {
            if (list == null || list.size <= 0) {
                // An empty first page returns before page++, leaving page at 0 for the next
                // refresh.
                showEmpty("搜索结果为空", R.drawable.empty_search_content)
                return
            }
            val adapter = listRecyclerView.adapter as CircleSearchListAdapter
            adapter.beans = list
        } else {
            val adapter = listRecyclerView.adapter as CircleSearchListAdapter
            val list2 = adapter.beans
            // A null later page appends nothing but still advances page.
            list?.let { list2.addAll(it) }
        }
        showSuccess()
        listRecyclerView.adapter!!.notifyDataSetChanged()
        // After the first page this makes page 1, so the next load-more requests page 2.
        page++
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
