/*
 * Builds a paged pull-to-refresh list screen on top of LoadServiceFragment. onCreateView finds the
 * RecyclerView and SmartRefreshLayout in the inflated tree, and initView configures them and
 * installs the subclass adapter. Refresh and load-more gestures call the presenter's loadPage with
 * a page number. Results return through onPageLoaded or onPageError, which stop the header and
 * footer animations, replace or append rows and record the last loaded page in pageNum. The
 * "is_refresh" and "is_loadmore" arguments switch refresh and load-more on.
 */
package com.brasanix.circle.middleUI.list

import com.scwang.smartrefresh.layout.api.RefreshLayout
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fensato.www.utils.BrasanixHeader
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.bean.PageListBaseBean
import com.brasanix.circle.middleUI.LoadServiceFragment

/**
 * 列表（RecyclerView）基类
 *
 * 用于重复的“加载更多”，“刷新”等功能模块的抽取
 * 可以通过 arguments 传入是否需要刷新和加载的标识
 */
abstract class ListBaseFragment<M : BasePageListRepository<*, S>, V : PageListView<S>, P : ListPresenter<M, V, S>, S> : LoadServiceFragment<M, V, P>(), PageListView<S>, OnRefreshLoadMoreListener {

    private var refreshLayout: SmartRefreshLayout? = null

    private var recyclerView: RecyclerView? = null

    var adapter: ListBaseAdapter<S, *>? = null
        private set


    abstract fun createAdapter(): ListBaseAdapter<S, *>

    override fun getLoadTargetView(): View? {
        return refreshLayout
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The cast fails unless the superclass returns a ViewGroup root, and only the root's
        // descendants are searched, not the root itself.
        findViews(view as ViewGroup)
        return view
    }

    /**
     * Searches depth first: each child's subtree is searched before the child itself is checked,
     * so when several views match, the one visited last is kept.
     */
    private fun findViews(viewGroup: ViewGroup) {
        for (i in 0 until viewGroup.childCount) {
            val result = viewGroup.getChildAt(i)
            if (result != null) {
                if (result is ViewGroup) {
                    findViews(result)
                }
                if (result is RecyclerView) {
                    this.recyclerView = result
                }
                if (result is SmartRefreshLayout) {
                    this.refreshLayout = result
                }
            }
        }
    }

    override fun remove(position: Int) {
        adapter?.items?.removeAt(position)
        adapter?.notifyDataSetChanged()
        // Removing the last row reloads the list through prepareData instead of leaving it blank.
        if (adapter?.items?.size == 0) {
            prepareData()
        }
    }

    open fun clearData(refresh: Boolean) {
        adapter?.items?.clear()
        adapter?.notifyDataSetChanged()
        // With refresh true the list reloads; otherwise the empty state shows at once.
        if (refresh) {
            this.prepareData()
        } else {
            this.showEmpty("暂无内容哦", R.drawable.empty_content)
        }

    }

    override fun prepareData() {
        // Requires that a SmartRefreshLayout was found, and throws otherwise. When refresh is
        // enabled, autoRefresh animates the header and the load runs through the onRefresh
        // callback; otherwise the first page loads directly.
        if (refreshLayout?.isEnableRefresh() ?: throw NullPointerException()) {
            refreshLayout?.autoRefresh()
        } else {
            loadFirstPage()
        }

    }

    override fun initView() {
        initRefreshLayout()
        initRecyclerView()
    }

    private fun initRefreshLayout() {
        val header = BrasanixHeader(context)
        refreshLayout?.setRefreshHeader(header)
        refreshLayout?.setHeaderHeight(50f)
        refreshLayout?.setHeaderMaxDragRate(1.5f)
        refreshLayout?.setOnRefreshLoadMoreListener(this)
        // Both switches are off when arguments are absent or the key is missing.
        refreshLayout?.setEnableRefresh(arguments?.getBoolean("is_refresh") ?: false)//刷新
        refreshLayout?.setEnableLoadMore(arguments?.getBoolean("is_loadmore") ?: false)//加载
    }

    private fun initRecyclerView() {
        adapter = createAdapter()
        val spacing = getLineSpacing()
        // A spacing of zero adds no decoration at all.
        if (spacing != 0) {
            recyclerView?.addItemDecoration(SpacesItemDecoration(spacing))
        }
        recyclerView?.adapter = adapter
    }

    /**
     * 行间距(行间距，px为单位，默认是0)
     */
    open fun getLineSpacing(): Int {
        return 0
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadFirstPage()
    }

    /**
     * Loads the first page again (true) or the next page (false).
     */
    open fun onRefresh(isRefresh: Boolean) {
        if (isRefresh) loadFirstPage() else mPresenter?.loadPage(pageNum + 1)
    }

    /**
     * Empties the list before another kind of content loads into it.
     */
    open fun resetData() {
        adapter?.items?.clear()
        adapter?.notifyDataSetChanged()
    }

    fun loadFirstPage() {
        // pageNum stays 0 until page 1 succeeds, and onPageLoaded then sets it to 1.
        pageNum = 0
        mPresenter?.loadPage(1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // For example, after page 2 has loaded, pageNum is 2 and this requests page 3.
        mPresenter?.loadPage(pageNum + 1)
    }

    override fun onPageLoaded(page: Int, t: PageListBaseBean<S>?) {
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
        val list = t?.result
        // Load-more stays on only after a full page of at least 10 rows: 10 rows keep it on, while
        // 7 rows or a null list turn it off.
        refreshLayout?.setEnableLoadMore((list?.size ?: 0)!! >= 10)

        // Page 1 replaces the rows. An empty or null page 1 shows the empty state and returns
        // before pageNum changes.
        if (page == 1) {
            if (list != null) {
                if (list.size == 0) {
                    showEmpty("暂无内容哦", R.drawable.empty_content)
                    return
                }
                adapter?.items?.clear()
                adapter?.items?.addAll(list)
                showSuccess()
            } else {
                showEmpty("暂无内容哦", R.drawable.empty_content)
                return
            }
        } else {
            // Later pages are appended, and a null list here throws.
            adapter?.items?.addAll(list ?: throw NullPointerException())
        }
        adapter?.notifyDataSetChanged()
        // Set only after the rows are applied, so onLoadMore asks for the page after the last one
        // that arrived.
        pageNum = page

    }

    override fun onPageError(t: Throwable) {
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
        // Only a ServerResponseException with a non-empty message shows that message; every other
        // failure shows the generic error view.
        if (t is ServerResponseException) {
            if (!TextUtils.isEmpty(t.message)) {
                t.message?.let { showNetWork(it, R.drawable.empty_dynamic) }
            } else {
                showError()
            }
        } else {
            showError()
        }
    }

    /**
     * Held by each instance, so every list counts its own pages.
     */
    // 最近一次加载成功的页码
    private var pageNum = 0

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
