/*
 * Shows a pull-to-refresh list of circles for one label, and the pageType argument picks which
 * presenter loader is used. initParams reads the tag and pageType arguments. initView sets up the
 * refresh layout and an empty adapter. prepareData, onRefresh and onLoadMore then call the loader
 * that matches pageType. The presenter answers through three pairs of view callbacks, and all of
 * them go to handleListResult or handleError. Those two share the page counter: page 0 replaces
 * the list, later pages append, and load-more stays on only while a result has at least ten items.
 */
package com.brasanix.circle.fragment

import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.utils.BrasanixHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.LabelCircleAdapter
import com.brasanix.circle.base.CircleBaseAdapter
import com.brasanix.circle.bean.CircleListBean
import com.brasanix.circle.model.CircleQueryRepository
import com.brasanix.circle.presenter.LabelCirclePresenter
import com.brasanix.circle.view.LabelCircleView
import kotlinx.android.synthetic.main.fragment_label_circle.*

class LabelCircleFragment : CircleBaseFragment<CircleQueryRepository, LabelCircleView, LabelCirclePresenter>(),
        LabelCircleView,
        OnRefreshLoadMoreListener {
    // Read from the "tag" argument and used only as the category id for "common". If it is null,
    // that type requests nothing.
    private var mTag: String? = null
    private var pageType: String? = null   // 类型 -- String: common 普通, hot 热门, recommended 推荐
    // Number of results handled so far. It is reset to 0 before a first load or refresh and goes
    // up after every handled result except an empty first page.
    private var page = 0           // 页码

    companion object {
    }

    override fun getLayoutUI(): Int { return R.layout.fragment_label_circle }

    override fun initView() {
        super.initView()
        showSuccess()

        initRefreshLayout()
        recyclerView.adapter = createAdapter(arrayListOf()) //初始化adapter
    }

    override fun initParams() {
        super.initParams()
        // If an argument is missing, the value stays null and no when branch below matches.
        mTag = arguments?.getString("tag")
        pageType = arguments?.getString("pageType")
    }

    override fun prepareData() {
        page = 0
        when(pageType){
            "common" -> { mTag?.let { mPresenter?.loadCategoryList(categoryId = it) } }
            "hot" -> { mPresenter?.loadCircles() }
            "recommended" -> { mPresenter?.loadCircleList() }
        }
        // Runs even when no branch matched and no request was made.
        showLoading()
    }

    private fun initRefreshLayout() {
        val header = BrasanixHeader(context)
        smartRefreshLayout.setRefreshHeader(header)
        smartRefreshLayout.setHeaderHeight(50f)
        smartRefreshLayout.setHeaderMaxDragRate(1.5f)
        smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        smartRefreshLayout.setEnableRefresh(true)
        // Load-more stays off until handleListResult sees a result with ten or more items.
        smartRefreshLayout.setEnableLoadMore(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Setting page back to 0 sends the answer through the first-page branch, so the old items
        // are replaced rather than appended.
        page = 0
        when(pageType){
            "common" -> { mTag?.let { mPresenter?.loadCategoryList(categoryId = it) } }
            "hot" -> { mPresenter?.loadCircles() }
            "recommended" -> { mPresenter?.loadCircleList() }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page is not changed here; it only goes up when the result arrives. Example: after the
        // first load, page is 1, so this requests page 2.
        when(pageType){
            "common" -> { mTag?.let { mPresenter?.loadCategoryList(page + 1, it) } }
            "hot" -> { mPresenter?.loadCircles(page + 1) }
            "recommended" -> { mPresenter?.loadCircleList(page + 1) }
        }
    }

    //adapter创建
    private fun createAdapter(beans: ArrayList<CircleListBean.ResultBean>): CircleBaseAdapter<*> {
        val adapter = LabelCircleAdapter().apply { this.items = beans }
        return adapter
    }

    // The success callbacks of all three loaders share one handler, and the three error callbacks
    // share another.
    override fun onListLoaded(t: CircleListBean?) { handleListResult(t) }
    override fun onLoadError(t: Throwable?) { handleError(t) }

    override fun onListRetrieved(t: CircleListBean?) { handleListResult(t) }
    override fun onRefreshError(t: Throwable?) { handleError(t) }

    override fun onListFetched(t: CircleListBean?) { handleListResult(t) }
    override fun onFetchError(t: Throwable?) { handleError(t) }

    //更新列表数据, 并结束刷新和加载
    private fun handleListResult(t: CircleListBean?) {
        // A null result skips the list update but still ends the refresh and load animations and
        // shows the success state.
        t?.apply {
            val list = result
            // Example: 10 items keep load-more on, while 9 turn it off for the next swipe.
            smartRefreshLayout?.setEnableLoadMore(result.size >= 10)

            if(page == 0) {
                // An empty first page clears the old items and shows the empty state. It returns
                // early, so page stays 0, showSuccess is skipped and finishLoadMore is not called.
                if(list.size <= 0){
                    (recyclerView.adapter as LabelCircleAdapter).items?.clear()
                    recyclerView.adapter!!.notifyDataSetChanged()
                    smartRefreshLayout?.finishRefresh()
                    showEmpty("暂无内容哦",R.drawable.empty_content)
                    return
                }
                else { (recyclerView.adapter as LabelCircleAdapter).items = list }
            }
            else {
                // An empty later page adds nothing, but page still goes up below.
                if(list.size >  0)
                    (recyclerView.adapter as LabelCircleAdapter).items?.addAll(list)
            }
            recyclerView.adapter!!.notifyDataSetChanged()
            page ++
        }
        smartRefreshLayout?.finishRefresh()
        smartRefreshLayout?.finishLoadMore()
        showSuccess()
    }

    private fun handleError(t: Throwable?) {
        smartRefreshLayout?.finishRefresh()
        smartRefreshLayout?.finishLoadMore()
        // Only a failed first page replaces the content with the error state. A failed later page
        // keeps the items already shown.
        if(page == 0)
            showError()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
