/*
 * Shows a paged list of circle items for the id passed in the arguments, with pull-to-refresh and
 * load-more. prepareData triggers autoRefresh, which reaches onRefresh(RefreshLayout). That method
 * and onLoadMore ask the presenter for a page, and the presenter answers through
 * onCircleListLoaded or onCircleListError. pageIndex5 is reset to 0 on refresh and advanced by
 * handleResult after each accepted page.
 */
package com.brasanix.circle.fragment

import android.text.TextUtils
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.utils.BrasanixHeader
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleOtherListAdapter
import com.brasanix.circle.bean.CircleListBean
import com.brasanix.circle.model.CircleOtherListRepository
import com.brasanix.circle.presenter.CirclePresenter
import com.brasanix.circle.view.CircleOtherListView
import kotlinx.android.synthetic.main.fragment_circle_list.*

class CircleOtherListFragment : CircleBaseFragment<CircleOtherListRepository, CircleOtherListView, CirclePresenter>(), OnRefreshLoadMoreListener, CircleOtherListView {

    // Number of pages shown so far; load-more asks for pageIndex5 + 1. It is unchanged on errors,
    // so a retry asks for the same page again.
    private var pageIndex5 = 0

    companion object {
        private var idKey = "id"
    }


    override fun getLayoutUI(): Int {
        return R.layout.fragment_circle_list
    }

    override fun prepareData() {
        showSuccess()
        swipeRefreshView.autoRefresh()

    }
    override fun initView() {
        super.initView()
        initRefreshLayout()
        initRecyclerView()
    }

    override fun onRefresh(isRefreash: Boolean) {
        super.onRefresh(isRefreash)
        if (swipeRefreshView == null) return
        if (swipeRefreshView.isEnableRefresh() != isRefreash) {
            swipeRefreshView.setEnableRefresh(isRefreash)
        }
    }

    private fun initRefreshLayout() {
        val header = BrasanixHeader(context)
        swipeRefreshView.setRefreshHeader(header)
        swipeRefreshView.setHeaderHeight(50f)
        swipeRefreshView.setHeaderMaxDragRate(1.5f)
        swipeRefreshView.setOnRefreshLoadMoreListener(this)//刷新和加载的监听事件
        // When a flag or the whole bundle is missing, refresh and load-more start disabled.
        swipeRefreshView.setEnableRefresh(arguments?.getBoolean("is_refresh") ?: false)
        swipeRefreshView.setEnableLoadMore(arguments?.getBoolean("is_loadmore") ?: false)
    }

    private fun initRecyclerView() {
        listRecyclerView.adapter = createAdapter(arrayListOf<CircleListBean.ResultBean>())
    }

    private fun createAdapter(beans: ArrayList<CircleListBean.ResultBean>): CircleOtherListAdapter {
        return CircleOtherListAdapter(beans).apply { setTag2(this@CircleOtherListFragment.javaClass.name) }
    }


    /**
     * 下拉刷新。在下拉刷新的时候会回调这个方法
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex5 = 0
        // Refresh always asks for page 1. The "id" string argument must be present, because the !!
        // throws without it.
        mPresenter?.loadCircleList(1, arguments?.getString(idKey)!!)
    }

    /**
     * 回调的方法。在列表滑动到底部的时候回调这个方法，一般在这个方法里请求数据。
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.loadCircleList(pageIndex5 + 1, arguments?.getString(idKey)!!)
    }

    override fun onCircleListError(t: Throwable?) {
        handleError(t)
    }

    override fun onCircleListLoaded(t: CircleListBean?) {
        handleResult(t)
    }



    // Both animations are stopped first, whichever request failed, so the layout does not keep
    // spinning.
    private fun handleError(t: Throwable?) {
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()
        if (t is ServerResponseException) {//判断是否是我们录入的异常，我们也只处理我们自己的异常
            if (!TextUtils.isEmpty(t.message)) {
                t.message?.let {
                    showNetWork(it, R.drawable.empty_dynamic)//显示服务端异常
                }
            } else {
                showError()//显示未知异常
            }
            mPresenter?.onDestroy()//主动释放
            return
        }
        showError()//显示未知异常
    }

    private fun handleResult(t: CircleListBean?) {
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()
        val result = t?.result
        // Load-more stays on only while a page returns at least 10 items: 10 items keep it on,
        // while 7 items or a null result turn it off.
        swipeRefreshView.setEnableLoadMore((result?.size ?: 0) >= 10)
        // A zero counter means this answer belongs to a refresh, so it replaces the list; later
        // pages are appended to the adapter's current beans.
        if (pageIndex5 == 0) {
            if (result == null || result.size <= 0) {
                showEmpty("暂无内容哦", R.drawable.empty_content)
                // Returns before pageIndex5++, so after an empty refresh the counter stays 0.
                return
            }
            (listRecyclerView.adapter as CircleOtherListAdapter).beans = result
        } else {
            result?.let { (listRecyclerView.adapter as CircleOtherListAdapter).beans.addAll(it) }
        }
        listRecyclerView.adapter!!.notifyDataSetChanged()
        // Trace: refresh requests page 1, the result replaces the list and the counter becomes 1;
        // load-more then requests page 2, appends it and the counter becomes 2.
        pageIndex5++
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun isIgnored(): Boolean {
        return true
    }
}
