/*
 * Shows circle search results for a keyword as a paged list with pull-to-refresh and load-more.
 * setContent records the keyword and, once prepareData has marked the fragment prepared, restarts
 * from the first page; a keyword that arrives earlier is loaded by prepareData instead. Requests
 * go through the presenter's searchCircles with a one-based page number. The view callbacks
 * showResult and showError feed handleResult and handleError, which replace or append adapter
 * items and advance page after each successful non-empty first load and after every later load.
 */
package com.brasanix.circle.fragment

import android.os.Bundle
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
 * Description: 搜索结果列表
 */
class CircleSearchListFragment : CircleBaseFragment<CircleSearchListRepository, CircleSearchListView, CircleSearchListPresenter>(),OnRefreshLoadMoreListener,CircleSearchListView{

    // Becomes true in prepareData; until then setContent only stores the keyword.
    private var prepared = false
    // Number of pages already shown; zero means the next result replaces the list, and requests
    // ask for page + 1.
    private var page = 0
    private var keyword = ""

    companion object {
        /**
         * Both flags default to false and are read back in setupRefreshLayout, so a caller must
         * pass true to allow the matching gesture.
         */
        fun newInstance(isRefresh: Boolean = false, isLoadMore: Boolean = false): CircleSearchListFragment {
            val bundle = Bundle()
            bundle.putBoolean("is_refresh", isRefresh)
            bundle.putBoolean("is_loadmore", isLoadMore)
            val circleSearchListFragment = CircleSearchListFragment()
            circleSearchListFragment.arguments = bundle
            return circleSearchListFragment
        }
    }
    override fun getLayoutUI(): Int {
        return R.layout.fragment_circle_list
    }

    override fun prepareData() {
        // An empty keyword leaves the list idle; a keyword set before preparation is loaded here.
        if(!TextUtils.isEmpty(keyword)){
            // The presenter's onDestroy is called before each new first-page search, as in
            // setContent.
            mPresenter?.onDestroy()
            showLoading()
            onRefresh(swipeRefreshView)
        }
        prepared =true
    }

    override fun setContent(content: String) {
        super.setContent(content)
        // Repeating the current keyword triggers no request.
        if(content == keyword){
            return
        }
        this.keyword = content
        if(!prepared){
            return
        }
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
        // Missing arguments or keys fall back to false, disabling the gesture.
        swipeRefreshView.setEnableRefresh(arguments?.getBoolean("is_refresh")?:false)
        swipeRefreshView.setEnableLoadMore(arguments?.getBoolean("is_loadmore")?:false)
    }

    private fun setupRecyclerView(){
        val adapter = createAdapter(ArrayList())
        listRecyclerView.adapter = adapter
    }

    private fun createAdapter(beans: ArrayList<CircleSearchListBean.ResultBean>): CircleSearchListAdapter{
        return CircleSearchListAdapter(beans).apply {
            setTag2(this@CircleSearchListFragment.javaClass.name)
            exitVisible = false
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting page makes handleResult replace instead of append, and the request is for page
        // 1.
        page = 0
        mPresenter?.searchCircles(page+1, keyword)

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the page after the last one shown, e.g. page 2 after one successful load.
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
        // Only a failed first page changes the screen; a failed load-more just stops the footer
        // spinner and keeps page, so the same page is requested again.
        if(page == 0){
            if (t is ServerResponseException) {
                if (!TextUtils.isEmpty(t.message)) {
                    // A server error with a message shows that message with an empty-state image.
                    t.message?.let { showNetWork(it, R.drawable.empty_dynamic) }
                } else {
                    showError()
                }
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
        // A page of fewer than 10 items is taken as the last one, e.g. 10 items keep load-more on
        // and 7 turn it off.
        swipeRefreshView.setEnableLoadMore((list?.size?:0) >= 10)
        if(page == 0) {
            // An empty first page shows the empty state and returns before page++, so page stays
            // 0.
            if (list == null || list.size <= 0) {
                showEmpty("搜索结果为空", R.drawable.empty_search_content)
                return
            }
            val adapter = listRecyclerView.adapter as CircleSearchListAdapter
            adapter.beans = list
        } else {
            val adapter = listRecyclerView.adapter as CircleSearchListAdapter
            val list2 = adapter.beans
            // Later pages are appended to the adapter's existing list.
            list?.let { list2.addAll(it) }
        }
        showSuccess()
        listRecyclerView.adapter!!.notifyDataSetChanged()
        // Counts the page just shown; e.g. after the first result page is 1 and the next load-more
        // requests page 2.
        page++
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
