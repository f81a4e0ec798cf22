/*
 * Shows a paged, pull-to-refresh list of circle posts: either the "hot" feed (loadFollowPage) or
 * one category (loadPageByCategory), chosen by the type string that newInstance puts in the
 * arguments. initView reads the type and sets up the refresh layout and an empty adapter;
 * prepareData then starts an automatic refresh, but only for the two known types. Refresh and
 * load-more both request page pageIndex3 + 1. The view callbacks onSuccess, onLoadSuccess, onError
 * and onLoadError all lead into showList or showError. pageIndex3 counts the pages already shown:
 * at 0 the next result replaces the list, and otherwise it is appended.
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
import com.brasanix.circle.adapter.CircleListTwoAdapter
import com.brasanix.circle.bean.CircleListBean
import com.brasanix.circle.model.CircleQueryRequest
import com.brasanix.circle.presenter.CircleListTwoPresenter
import com.brasanix.circle.view.CircleListTwoView
import kotlinx.android.synthetic.main.fragment_circle_list_two.*

/*
* 圈子列表的子fragment，按type加载热门或分类内容
* */
class CircleListTwoFragment : CircleBaseFragment<CircleQueryRequest, CircleListTwoView, CircleListTwoPresenter>(), CircleListTwoView, OnRefreshLoadMoreListener
{
    //页面索引
    private var pageIndex3 = 0
    // Null if the arguments lack "type". For any value other than the hot or category type, no
    // request is ever made and prepareData does not start a refresh.
    private var type: String? = ""

    override fun getLayoutUI(): Int {
        return R.layout.fragment_circle_list_two
    }

    override fun initView() {
        super.initView()
        // Must be read before setupRecyclerView, because createAdapter uses type to decide
        // tagVisible.
        type = arguments?.getString("type")
        setupRefreshLayout()
        setupRecyclerView()
    }

    private fun setupRefreshLayout() {
        swipeRefreshView.setRefreshHeader(BrasanixHeader(context))
        swipeRefreshView.setHeaderHeight(50f)
        swipeRefreshView.setHeaderMaxDragRate(1.5f)
        swipeRefreshView.setOnRefreshLoadMoreListener(this)
        // Both flags fall back to false when the fragment has no arguments, so newInstance's
        // defaults disable refresh and load-more.
        swipeRefreshView.setEnableRefresh(arguments?.getBoolean("is_refresh")?:false)
        swipeRefreshView.setEnableLoadMore(arguments?.getBoolean("is_loadmore")?:false)
    }

    private fun setupRecyclerView() {
        listRecyclerView.adapter = createAdapter(ArrayList())
    }

    /*****************************
    私有方法
     ********************************/
    private fun createAdapter(beans: ArrayList<CircleListBean.ResultBean>): CircleListTwoAdapter {
        return CircleListTwoAdapter(beans).apply {
            setTag2(this@CircleListTwoFragment.javaClass.name)
            showOwner = true
            useFirstLine = false
            // Tags are shown for the hot feed and hidden for a category; any other type leaves the
            // adapter's own default.
            if (type == hotType){
                tagVisible = true
            }else if(type == allItemType){
                tagVisible = false
            }

        }
    }

    override fun prepareData() {
        if (type == hotType || type == allItemType) {
            showSuccess()
            // autoRefresh reaches onRefresh through the listener set in setupRefreshLayout, so
            // initView must have run first.
            swipeRefreshView.autoRefresh()
        }
    }

    /*****************************
    下拉刷新
     ********************************/
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 0 makes the request ask for page 1 and makes showList replace the list
        // rather than append to it.
        pageIndex3 = 0
        if (type == hotType){
            mPresenter?.loadFollowPage(pageIndex3 + 1)
        }else if (type == allItemType){
            arguments?.also {
                // The category id comes from the arguments. newInstance stores it only when it is
                // non-empty; otherwise getString returns null here.
                mPresenter?.loadPageByCategory(pageIndex3 + 1,it.getString(allItemIdKey))
            }
        }
    }

    /*****************************
    上拉加载更多
     ********************************/
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageIndex3 is not changed here; showList advances it only after a successful page, so a
        // failed load-more retries the same page.
        if (type == hotType){
            mPresenter?.loadFollowPage(pageIndex3 + 1)
        }else if (type == allItemType) {
            arguments?.also {
                mPresenter?.loadPageByCategory(pageIndex3 + 1,it.getString(allItemIdKey))
            }
        }
    }

    /*****************************
    数据请求失败
     ********************************/
    override fun onError(throwable: Throwable?) {
        showError(throwable)
    }

    /*****************************
    数据请求成功
     ********************************/
    override fun onSuccess(bean: CircleListBean?) {
        showList(bean)
    }

    /*****************************
    加载请求失败
     ********************************/
    override fun onLoadError(throwable: Throwable?) {
        showError(throwable)
    }

    /*****************************
    加载请求成功
     ********************************/
    override fun onLoadSuccess(bean: CircleListBean?) {
        showList(bean)
    }

    private fun showError(throwable: Throwable?){
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()
        // Only a server error with a non-empty message shows that message with the empty-dynamic
        // image; every other failure shows the generic error state.
        if (throwable is ServerResponseException) {
            if (!TextUtils.isEmpty(throwable.message)){
                throwable.message?.also {
                    showNetWork(it, R.drawable.empty_dynamic)
                }
            }else{
                showError()
            }
        }else{
            showError()
        }
    }

    private fun showList(bean: CircleListBean?){
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()
        val result = bean?.result
        // Load-more stays enabled only when the page returned at least 10 items. For example, 7
        // items disables it, and a null result counts as 0.
        swipeRefreshView.setEnableLoadMore(result?.size?:0 >= 10)
        // For the first page, an empty or null result shows the empty state and returns without
        // advancing pageIndex3, so the next request asks for page 1 again.
        if (pageIndex3 ==0) {
            if (result != null && result.size>0){
                (listRecyclerView.adapter as CircleListTwoAdapter).beans = result
            } else{
                showEmpty("暂无内容哦", R.drawable.empty_content)
                return
            }
        }else{
            (listRecyclerView.adapter as CircleListTwoAdapter).beans.addAll(result ?: return)
        }
        // Reached only after a replace or an append; a null result on a later page has already
        // returned above.
        listRecyclerView.adapter!!.notifyDataSetChanged()
        // For example, after the first page pageIndex3 is 1, so the next load-more requests page
        // 2.
        pageIndex3++
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private var hotType = "hot"
        private var allItemType = "all_item"
        private var allItemIdKey = "all_item_id"

        /**
         * These getters let callers build arguments with the same type values and id key that this
         * fragment compares against.
         */
        fun getAllItemType(): String {
            return allItemType
        }

        fun getAllItemIdKey(): String {
            return allItemIdKey
        }

        fun getHotType(): String {
            return hotType
        }

        /**
         * type is stored as given, and id only when non-empty. The refresh and load-more flags are
         * read by setupRefreshLayout.
         */
        fun newInstance(type: String = "",id: String = "", isRefresh: Boolean = false,isLoadMore: Boolean = false): CircleListTwoFragment {
            val b = Bundle()
            b.putString("type", type)
            b.putBoolean("is_refresh", isRefresh)
            b.putBoolean("is_loadmore", isLoadMore)
            if (!TextUtils.isEmpty(id)){
                b.putString(allItemIdKey, id)
            }
            return CircleListTwoFragment().apply {
                arguments = b
            }
        }
    }
}
