/*
 * Runs a keyword search and shows the results in a paged, pull-to-refresh list. The keyword
 * arrives through setContent, possibly before the view is ready. prepared records whether
 * prepareData has run: a keyword set early is searched by prepareData, and one set later is
 * searched immediately. Each new search calls the presenter's onDestroy, shows the loading state
 * and calls onRefresh directly, which resets pageIndex4 and requests page 1; load-more requests
 * pageIndex4 + 1. Results go to showResults and errors to showError, which both finish the refresh
 * layout's animations first.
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
import com.brasanix.circle.adapter.CircleMainSearchAdapter
import com.brasanix.circle.bean.SearchUserListBean
import com.brasanix.circle.model.SearchUserRequest
import com.brasanix.circle.presenter.SearchPresenter
import com.brasanix.circle.view.CircleSearchView
import kotlinx.android.synthetic.main.fragment_circle_list.*

/*
* 圈子搜索页面的fragment
* */
class CircleMainSearchFragment : CircleBaseFragment<SearchUserRequest, CircleSearchView, SearchPresenter>(),
    OnRefreshLoadMoreListener, CircleSearchView{
    //是否准备完成
    private var prepared: Boolean = false
    //页面索引
    private var pageIndex4 = 0
    // While this is empty, prepareData starts no search.
    private var keyword: String = ""

    override fun getLayoutUI(): Int {
        return R.layout.fragment_circle_list
    }


    override fun prepareData() {
        if (!TextUtils.isEmpty(keyword)) {
            mPresenter?.onDestroy()
            showLoading()
            onRefresh(swipeRefreshView)
        }
        // Set even when no search ran, so any later keyword from setContent is searched straight
        // away.
        prepared = true
    }

    override fun setContent(content: String) {
        super.setContent(content)
        // Repeating the current keyword is ignored, so the list is not reloaded.
        if (content == keyword) {
            return
        }
        keyword = content
        // Before prepareData has run, the keyword is only stored, and prepareData searches it
        // later.
        if (prepared) {
            mPresenter?.onDestroy()
            showLoading()
            onRefresh(swipeRefreshView)
        } else {
            return
        }
    }


    override fun initView() {
        super.initView()
        setupRefreshLayout()
        setupRecyclerView()
    }

    private fun setupRefreshLayout() {
        swipeRefreshView.setRefreshHeader(BrasanixHeader(context))
        swipeRefreshView.setHeaderHeight(50f)  //刷新Header高度
        swipeRefreshView.setHeaderMaxDragRate(1.5f)
        swipeRefreshView.setOnRefreshLoadMoreListener(this)
        swipeRefreshView.setEnableRefresh(arguments?.getBoolean("is_refresh") ?: false)
        swipeRefreshView.setEnableLoadMore(arguments?.getBoolean("is_loadmore") ?: false)
    }

    private fun setupRecyclerView() {
        listRecyclerView.adapter = createAdapter(ArrayList())
    }

    private fun createAdapter(beans: ArrayList<SearchUserListBean.ResultBean>): CircleMainSearchAdapter {
        return CircleMainSearchAdapter(beans)
    }

    /*****************************
     * 下拉刷新
     ********************************/
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex4 = 0
        // Always uses the latest keyword stored by setContent.
        mPresenter?.searchPosts(pageIndex4 + 1, keyword)
    }

    /*****************************
     * 上拉加载更多
     ********************************/
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.searchPosts(pageIndex4 + 1, keyword)
    }

    /*****************************
     * 数据请求失败
     ********************************/
    override fun onError(throwable: Throwable?) {
        showError(throwable)
    }

    /*****************************
     * 数据请求成功
     ********************************/
    override fun onSuccess(bean: SearchUserListBean?) {
        showResults(bean)
    }

    private fun showError(throwable: Throwable?) {
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()
        // Errors on later pages only stop the animations, leaving the pages already shown in
        // place.
        if (pageIndex4 == 0) {
            if (throwable is ServerResponseException) {
                if (!TextUtils.isEmpty(throwable.message)) {
                    throwable.message?.also {
                        showNetWork(it, R.drawable.empty_dynamic)
                    }
                } else {
                    showError()
                }
                // After a server error on the first page, the presenter's onDestroy is called as
                // well.
                mPresenter?.onDestroy()
            } else {
                showError()
            }
        }
    }

    private fun showResults(bean: SearchUserListBean?) {
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()
        val result = bean?.result
        // Load-more stays enabled only for pages of 10 or more results; a null result counts as 0.
        swipeRefreshView.setEnableLoadMore(result?.size ?: 0 >= 10)
        if (pageIndex4 == 0) {
            if (result != null && result.size > 0) {
                (listRecyclerView.adapter as CircleMainSearchAdapter).beans = result
            } else {
                // Returns before showSuccess and before advancing pageIndex4, so the empty state
                // stays visible and the next refresh asks for page 1.
                showEmpty("搜索结果为空", R.drawable.empty_search_content)
                return
            }
        } else {
            // A null result on a later page appends nothing, but still reaches the notify and
            // advances pageIndex4.
            result?.let { (listRecyclerView.adapter as CircleMainSearchAdapter).beans.addAll(it) }
        }
        // Replaces the loading state shown by prepareData or setContent once results exist.
        showSuccess()
        listRecyclerView.adapter!!.notifyDataSetChanged()
        pageIndex4++
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun isIgnored():Boolean {
        return true
    }


    companion object {
        /**
         * The refresh and load-more flags are read by setupRefreshLayout; netType is stored under
         * "net_type" only when it is non-empty.
         */
        fun newInstance(netType: String = "", isRefresh: Boolean = false, isLoadMore: Boolean = false): CircleMainSearchFragment {
            val b = Bundle()
            b.putBoolean("is_refresh", isRefresh)
            b.putBoolean("is_loadmore", isLoadMore)
            if (!TextUtils.isEmpty(netType)) {
                b.putString("net_type", netType)
            }
            return CircleMainSearchFragment().apply {
                arguments = b
            }
        }
    }
}
