/*
 * Shows a paged, pull-to-refresh list fetched through the presenter's loadNotesByCategory and
 * drawn by GoodAuditionAdapter. prepareData and onRefresh reset page to 1 and send a request,
 * while onLoadMore sends one for the current page. The presenter answers through showData or
 * onError4. showData advances page only after it shows a non-null result, so the next load-more
 * asks for the following page, and a page shorter than 10 items turns load-more off.
 */
package com.brasanix.circle.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.utils.BrasanixHeader
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.miteria.common.utils.LogUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.GoodAuditionAdapter
import com.brasanix.circle.bean.HaoWuBen
import com.brasanix.circle.model.HaoWuRepository
import com.brasanix.circle.presenter.NoteListPresenter
import com.brasanix.circle.view.NoteListView
import kotlinx.android.synthetic.main.fragment_good_audition.*

class GoodAuditionFragment : CircleBaseFragment<HaoWuRepository, NoteListView, NoteListPresenter>(), NoteListView, OnRefreshLoadMoreListener {
    companion object {
        /**
         * Stores both flags, the id and the name in the arguments bundle under the keys shown, and
         * prepareData reads the name back for logging.
         */
        fun newInstance(isRefresh: Boolean = false, isLoadMore: Boolean = false,id:String="10000",tName:String="哈哈"): GoodAuditionFragment {
            val args = Bundle()
            args.putBoolean("is_refresh", isRefresh)
            args.putBoolean("is_loadmore", isLoadMore)
            args.putString("id", id)
            args.putString("name", tName)
            val gaf= GoodAuditionFragment()
            gaf.arguments = args
            return gaf
        }
    }
    var mAdapter: GoodAuditionAdapter?=null
        private set

    // Page to request next: at 1 the response replaces the list, and above 1 it is appended.
    private var page = 1
    // True until the first prepareData, which shows content at once instead of the loading state.
    private var firstLoad = true
    override fun getLayoutUI() = R.layout.fragment_good_audition
    override fun isIgnored() = true
    override fun initView() {
        super.initView()
        val header = BrasanixHeader(context)
        recyclerView.layoutManager = LinearLayoutManager(context!!).apply {
            orientation = LinearLayoutManager.VERTICAL
        }//设置默认的管理者
        smartRefreshLayout.setRefreshHeader(header)
        smartRefreshLayout.setHeaderHeight(50f)
        smartRefreshLayout.setHeaderMaxDragRate(1.5f)
        // This fragment takes both the pull-down refresh and the bottom load-more callbacks.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this@GoodAuditionFragment)
        mAdapter=GoodAuditionAdapter()
        recyclerView.adapter=mAdapter
        mAdapter?.setOnItemClickListener(TopicHomeClickListener(this))
    }

    override fun prepareData() {
        LogUtils.verboseWithTag("DaLongPost_Id","哈哈当前展示的ID为$emptyMessage"+"       名称为${arguments?.get("name")}")
        if (firstLoad) {
            firstLoad = false
            showSuccess()
        } else {
            showLoading()
        }
        // Every prepareData starts again from the first page, so the reply replaces whatever the
        // list held.
        page = 1
        loadData()
    }

    private fun loadData() {
        mPresenter?.loadNotesByCategory(emptyMessage, pageIndex, contentTag, page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        Log.e("onLoadMore", "CaseShareItemFragment")
        loadMoreData()
        Log.e("onLoadMore", "CaseShareItemFragment")

    }

    // Sends the same request as loadData, but page was already advanced by the last successful
    // showData, so it asks for the next page.
    fun loadMoreData() {
        mPresenter?.loadNotesByCategory(emptyMessage, pageIndex, contentTag, page)
    }

    override fun onError4(t: Throwable?) {
        // Only first-page errors replace the screen. A server error with a message shows that
        // message.
        if (page == 1) {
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
        // Both indicators are closed whichever kind of load failed, so neither stays open after an
        // error.
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
    }

    override fun showData(t: HaoWuBen?) {
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
        val result: List<HaoWuBen.ResultBean>?=t?.result
        //没有更多数据
        if (result == null || result.size < 10) {
            // A null result, or fewer than 10 items (for example 7), is treated as the last page.
            // 10 or more keeps load-more on.
            smartRefreshLayout.setEnableLoadMore(false)
        } else {
            smartRefreshLayout.setEnableLoadMore(true)
        }
        // On page 1, a non-empty result replaces the adapter data and moves page to 2. An empty
        // result shows the empty page and leaves page at 1.
        if (page == 1) {
            //第一次加载或者刷新数据时
            if (result != null && result.size> 0) {
                mAdapter?.setNewData(t?.result)
                page++
                showSuccess()
            } else {
                //没数据显示空页面
                showEmpty("暂无内容哦", R.drawable.empty_content)
            }
        } else {
            //追加数据
            t?.let {
                // Later pages append. A null result leaves page unchanged, so the next load-more
                // asks for the same page again, while an empty list still advances it.
                it.result?.let {
                    mAdapter?.addData(it)
                    page++
                }
            }

        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
