/*
 * Shows a paged list of circles to choose from, with the circle id passed as "selected_circle"
 * marked in the adapter (-1 when absent). `initData` triggers `autoRefresh`, which calls
 * `onRefresh` and asks the presenter for page 1. `showCircleList` replaces the adapter's `beans`
 * on the first page and appends to them on later pages. It uses `pageIndex` to know which page
 * comes next.
 */
package com.brasanix.circle.activity

import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.BrasanixHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.SelectCircleAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.CircleListBean
import com.brasanix.circle.model.SelectCircleRepository
import com.brasanix.circle.presenter.SelectCirclePresenter
import com.brasanix.circle.view.SelectCircleView
import kotlinx.android.synthetic.main.activity_selected_circle.*

/**
 * 选择圈子
 * */
class SelectCircleActivity : CircleBaseActivity<SelectCircleRepository, SelectCircleView, SelectCirclePresenter>(),
        SelectCircleView, OnRefreshLoadMoreListener {

    companion object {

    }

    override fun getLayoutUI(): Int = R.layout.activity_selected_circle

    private var pageIndex = 0

    override fun initView() {
        initTitle()
        initList()
    }

    private fun initTitle() {
        initTitleBar("选择圈子")
        initRefresh()
    }

    private fun initRefresh() {
        swipeRefreshView.setRefreshHeader(BrasanixHeader(this))
        swipeRefreshView.setHeaderHeight(50f)
        swipeRefreshView.setHeaderMaxDragRate(1.5f)
        // Load-more is not set here; `showCircleList` enables it only after a full page.
        swipeRefreshView.setOnRefreshLoadMoreListener(this)
    }

    override fun initData() {
        swipeRefreshView.autoRefresh()
    }

    private fun initList() {
        //这里使用的是Adapter
        selectRecyclerView.adapter = createAdapter(arrayListOf())
    }

    //创建adapter
    private fun createAdapter(mData: ArrayList<CircleListBean.ResultBean>): SelectCircleAdapter {
        return SelectCircleAdapter(mData).apply {
            // -1 is the default when the caller passed no preselected id.
            selectedId = intent.getIntExtra("selected_circle", -1)
            setTag2(this@SelectCircleActivity.javaClass.name)
        }
    }

    // Empty-state views are drawn over `llContent`.
    override fun getLoadSirView(): Any = llContent

    override fun getTitleBarView(): TitleBar = titleBar

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 0 makes the next reply replace the list instead of being appended to it.
        pageIndex = 0
        mPresenter?.loadList(1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // After one page `pageIndex` is 1, so page 2 is requested.
        mPresenter?.loadList(pageIndex + 1)
    }

    // Only stops the spinners; no empty view is shown and the current list stays.
    override fun showCircleListEmpty() {
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()
    }

    override fun showCircleList(circleListBean: CircleListBean) {
        val result = circleListBean.result
        //若小于limit个则无更多数据
        swipeRefreshView.setEnableLoadMore((result?.size ?: 0) >= 10)
        //加载完成关闭刷新
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()

        if (pageIndex == 0) {
            // Returns before `pageIndex++`, so a later refresh still starts from page 1.
            if (result == null || result.size <= 0) {
                //若为空值或长度为0
                showEmpty("暂无圈子哦", R.drawable.empty_dynamic)
                return
            }
            selectRecyclerView.adapter.let {
                //第一次进入
                (it as SelectCircleAdapter).beans = circleListBean.result
            }
        } else {
            selectRecyclerView.adapter.let {
                //向adapter追加数据
                (it as SelectCircleAdapter).beans.addAll(circleListBean.result)
            }
        }
        selectRecyclerView.adapter?.notifyDataSetChanged()
        // Counts only pages that were applied, including appended ones.
        pageIndex++

    }
}
