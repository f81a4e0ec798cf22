/*
 * Shows a paged list of question-and-answer posts in a RecyclerView inside a SmartRefreshLayout,
 * with loading driven by a PostPresenter. prepareData and onRefresh reset page to 0 and request
 * page 1, and onLoadMore requests page + 1. onListLoaded either replaces or appends adapter items
 * and then advances page, so page counts the pages loaded so far. The adapter's item listener and
 * the share helper are both built with this fragment as their argument, and buildShareBean turns
 * one list item into share content.
 */
package com.brasanix.question_answer.fragment

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import com.fensato.www.web.Urls
import com.fensato.www.utils.BrasanixHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.question_answer.R
import com.google.gson.JsonObject
import com.brasanix.question_answer.adapter.AskAnswerAdapter
import com.brasanix.question_answer.base.QABaseFragment
import com.brasanix.question_answer.mvp.view.AskAnswerView
import com.brasanix.question_answer.bean.IntegralBean
import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import com.brasanix.question_answer.model.PointsRequest
import com.brasanix.question_answer.presenter.PostPresenter
import com.zallalin.share.bean.ShareBean
import com.zallalin.share.util.ShareHelper
import com.brasanix.tools.log.Logger
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.ToastUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

/**
 * Paged list of question-and-answer posts with pull-to-refresh, load-more and sharing.
 */

class AskAnswerFragment : QABaseFragment<PointsRequest, AskAnswerView, PostPresenter>(), AskAnswerView, OnRefreshLoadMoreListener {

    companion object {
        /**
         * The flags go into the arguments Bundle because initRefreshLayout reads them back with
         * !!, so a fragment created without arguments throws there.
         */
        fun newInstance(type: String = "", isRefresh: Boolean = false, isLoadmore: Boolean = false): AskAnswerFragment {
            val askAnswerFragment = AskAnswerFragment()
            val bun = Bundle()
            bun.putBoolean("is_refresh", isRefresh)
            bun.putBoolean("is_loadmore", isLoadmore)
            bun.putString("type", type)
            askAnswerFragment.arguments = bun
            return askAnswerFragment
        }
    }

    /**
     * Passed unchanged into every loadPostList call, and set only through setType.
     */
    private var type: String? = null

    fun setType(type: String?) {
        this.type = type
    }

    override fun getLayoutUI(): Int {
        return R.layout.fragment_ask_answer
    }

    /**
     * Uses view!!, so it must run after the view exists, as it does from initView.
     */
    private fun initRefreshLayout() {
        val brasanixHeader = BrasanixHeader(context)
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setRefreshHeader(brasanixHeader)
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setHeaderHeight(50f)
        // This is only the initial state: onListLoaded later switches load-more on or off based on
        // the size of each page.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(
                arguments?.getBoolean("is_loadmore")!!)
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableRefresh(
                arguments?.getBoolean("is_refresh")!!)
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshLoadMoreListener(this)
    }

    /**
     * A value of 0 means the next result replaces the list. For example, after the first 10 items
     * page becomes 1, and load-more then requests page 2.
     */
    private var page = 0

    /**
     * Written by onIntegralLoaded, while onShareIntegral works from its own local value instead.
     */
    var updateTotal = 0

    val helper = AskAnswerShareListener(this)

    private fun createAdapter(lists: ArrayList<ListItemUnifiedBean>): AskAnswerAdapter {
        val adapter = AskAnswerAdapter()
        adapter.items = lists
        adapter.listener = AskAnswerItemListener(this)
        return adapter
    }

    override fun initView() {
        super.initView()
        initRefreshLayout()
        // Starts with an empty list so that the first result can replace the items by assignment.
        val adapter = createAdapter(arrayListOf())
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    override fun prepareData() {
        showLoading()
        page = 0
        mPresenter?.loadPostList(1, type)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 0
        mPresenter?.loadPostList(1, type)
    }

    /**
     * Page is not reset here, so the next page index follows the count of pages already loaded.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.loadPostList(page + 1, type)
    }

    override fun onListLoaded(t: ListItemUnifiedBeans?) {
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMore()
        if (t != null) {
            val data = t.result
            // A full page of 10 items means more may follow
            view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                    ?.setEnableLoadMore(data.size >= 10)
            // An empty first page clears the items, shows the empty state and returns before
            // page++ and showSuccess, so page stays 0.
            if (page == 0) {
                if (data != null && data.size > 0) {
                    (view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter
                            as AskAnswerAdapter).items = data
                } else {
                    ((view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter
                            as AskAnswerAdapter).items)?.clear()
                    showEmpty("暂无内容哦", R.drawable.empty_content)
                    view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged()
                    return
                }
            } else {
                // Later pages only append, and an empty page adds nothing but still advances page
                // below.
                if (data.isNotEmpty()) {
                    ((view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter
                            as AskAnswerAdapter).items)?.addAll(data)
                }
            }
            view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged()
        }
        page++
        showSuccess()
    }

    override fun onEmpty() {

    }

    override fun onShareIntegral(position: Int, t: IntegralBean?) {
        // Returns early if the bean, its result or updateTotal is null, and calls ShareHelper only
        // while a context is attached.
        val updateTotal = t?.result?.updateTotal ?: return
        context?.let { ShareHelper.requireContext(it, updateTotal) }
    }


    override fun onFinish() {

    }

    override fun onCollectSuccess(cells: JsonObject?, position: Int) {
        ToastUtils.showToast("收藏成功")
    }

    override fun notImplemented() {
        TODO("not implemented")
    }

    override fun onIntegralLoaded(t: IntegralBean?) {
        // A missing value leaves the previous updateTotal unchanged.
        t?.result?.updateTotal?.let { updateTotal = it }
    }

    override fun onRequestFailed(t: Throwable?) {

        Logger.info("jdoe", ">>>shi bai le >>>>>")
        // The error view appears only when nothing has been loaded yet. A failed load-more keeps
        // the list and leaves page unchanged, so a retry asks for the same page again.
        if (page == 0) showError()
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMore()
    }

    /**
     * When the article title is empty, the title falls back to a fixed text, and otherwise it is
     * wrapped in # marks. Content stays empty unless an extract exists. The image uses the first
     * media entry, or an empty URL when there is none. The link appends the answer id, empty if
     * missing, and the stored userID.
     */
    fun buildShareBean(result: ListItemUnifiedBean, media: SHARE_MEDIA): ShareBean {
        val shareBean = ShareBean()
        shareBean.share_media = media
        shareBean.title = if (TextUtils.isEmpty(result.articleTitle)) "快来看我在乐享社区发现了什么" else "#${result.articleTitle}#"
        shareBean.content = ""
        result.answerRes?.articleExtractContent?.let { shareBean.content=it }
        var mediaUrl = ""
        val media = result.answerRes?.media
        if (media != null && media.size > 0) {
            mediaUrl = media.get(0).imageUrl
        }
        shareBean.image = UMImage(context, mediaUrl)
        shareBean.shareUrl = Urls.answerDetailUrl + "id=${result.answerRes?.id ?: ""}&userReferrer=" + AppPrefs.getString("userID")
        return shareBean
    }

    /**
     * Overrides the is_refresh argument at runtime, and does nothing while there is no view.
     */
    fun setRefreshEnabled(isRefreash: Boolean) {
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setEnableRefresh(isRefreash)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
