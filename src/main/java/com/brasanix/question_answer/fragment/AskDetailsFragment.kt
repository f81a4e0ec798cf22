/*
 * Shows a paged list of answers for one question type in a pull-to-refresh layout, and builds
 * share content for single answers. The arguments set in newInstance control the starting refresh
 * and load-more switches and supply the type sent with every presenter request. prepareData and
 * onRefresh start again from page zero, and onLoadMore asks for the next page. onNotesLoaded then
 * replaces or appends adapter items and advances pageIndex, so request and response share that
 * counter.
 */
package com.brasanix.question_answer.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.fensato.www.web.Urls
import com.fensato.www.utils.BrasanixHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.question_answer.R
import com.google.gson.JsonObject
import com.brasanix.question_answer.activity.AskDetailsActivity
import com.brasanix.question_answer.adapter.AskDetailsAdapter
import com.brasanix.question_answer.base.QABaseFragment
import com.brasanix.question_answer.bean.IntegralBean
import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import com.brasanix.question_answer.model.TaskRequest
import com.brasanix.question_answer.presenter.NoteDetailPresenter
import com.brasanix.question_answer.mvp.view.NoteDetailView
import com.zallalin.share.bean.ShareBean
import com.zallalin.share.util.ShareHelper
import com.brasanix.tools.SafeClickListener
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.ToastUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import kotlinx.android.synthetic.main.fragment_ask_details.*

class AskDetailsFragment : QABaseFragment<TaskRequest, NoteDetailView, NoteDetailPresenter>(), NoteDetailView, OnRefreshLoadMoreListener {


    // Pages already shown; zero makes the next reply replace the list instead of appending to it.
    private var pageIndex: Int = 0//分页索引
    // Updated by onIntegralLoaded with the latest total.
    var total = 0//当前金币数目
    var questionTitle = ""

    companion object {
        /**
         * These bundle keys, including the spelling "qusetion_title", must match the keys read in
         * initView, initRefreshLayout and the load calls.
         */
        fun newInstance(title: String, type: String, isRefresh: Boolean, isLoadmore: Boolean): AskDetailsFragment {
            val askDetailsFragment = AskDetailsFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_refresh", isRefresh)
            bundle.putBoolean("is_loadmore", isLoadmore)
            bundle.putString("type", type)
            bundle.putString("qusetion_title", title)
            askDetailsFragment.arguments = bundle
            return askDetailsFragment
        }
    }

    override fun onReady() {

    }

    override fun getLayoutUI(): Int {
        return R.layout.fragment_ask_details
    }

    // 下拉刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting first makes onNotesLoaded treat the reply as a first page and replace the
        // items, while the request itself names page 1.
        pageIndex = 0
        mPresenter?.loadNotes(
                arguments?.getString("type")!!,
                1
        )
    }

    // 上拉加载更多
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // After two successful loads pageIndex is 2, so this asks for page 3.
        mPresenter?.loadNotes(
                arguments?.getString("type")!!,
                pageIndex + 1
        )
    }

    override fun onUnsupported() {
        TODO("not implemented")
    }

    override fun onNotesLoaded(t: ListItemUnifiedBeans?) {
        finishLoading()
        // Load-more stays off for a null reply and is switched back on below only for a full page.
        smartRefreshLayout.setEnableLoadMore(false)
        t?.let {
            val dataList = it.result
            // 满10条时才允许继续加载
            smartRefreshLayout.setEnableLoadMore(dataList.size >= 10)
            //第一页数据
            if (pageIndex == 0) {
                // An empty first page clears old items and returns early, so pageIndex stays 0 and
                // the next reply still counts as a first page.
                if (dataList.size <= 0) {
                    (recyclerView.adapter as AskDetailsAdapter).items?.clear()
                    recyclerView.adapter!!.notifyDataSetChanged()
                    showNoAnswer()
                    return
                }
                (recyclerView.adapter as AskDetailsAdapter).items = dataList
            } else {
                if (dataList.size > 0) {
                    (recyclerView.adapter as AskDetailsAdapter).items?.addAll(dataList)
                }
            }
            recyclerView.adapter?.notifyDataSetChanged()
        }
        hideNoAnswer()
        // Example: a first page of 10 items turns load-more on and sets pageIndex to 1, so
        // load-more then requests page 2. A reply of 4 items is appended and turns load-more off.
        pageIndex += 1
    }

    override fun initView() {
        super.initView()
        initRefreshLayout()
        recyclerView.adapter = createAdapter(arrayListOf())
        questionTitle = arguments?.getString("qusetion_title").toString()
        bindWriteAnswer(AskDetailsWriteAnswerClickListener(this))
    }

    private fun bindWriteAnswer(onToolClickListener: SafeClickListener) {
        writeAnswer?.setOnClickListener(onToolClickListener)
    }


    /**
     * 创建适配器
     * @param beans ArrayList<ListItemUnifiedBean>
     * @return AskDetailsAdapter
     */
    private fun createAdapter(beans: ArrayList<ListItemUnifiedBean>): AskDetailsAdapter {
        val adapter = AskDetailsAdapter()
        adapter.apply {
            items = beans
            listener = (
                    AskDetailsItemClickListener(this@AskDetailsFragment)
            )
        }
        return adapter
    }

    override fun prepareData() {
        pageIndex = 0
        // The loading page appears only while the list is empty, so a repeat call keeps the
        // current items visible.
        if ((recyclerView.adapter as AskDetailsAdapter).items?.size == 0) {
            showLoading()
        }
        // A missing type argument returns from prepareData before any request is sent.
        mPresenter?.loadNotes(
                arguments?.getString("type") ?: return
        )
    }

    /**
     * 初始化刷新控件
     */
    private fun initRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(BrasanixHeader(context))
        smartRefreshLayout.setHeaderHeight(50f)
        // This is only the starting state, because onNotesLoaded resets load-more after each
        // reply.
        smartRefreshLayout.setEnableLoadMore(arguments!!.getBoolean("is_loadmore"))
        smartRefreshLayout.setEnableRefresh(arguments!!.getBoolean("is_refresh"))
        smartRefreshLayout.setOnRefreshLoadMoreListener(this)
    }

    /**
     * 完成刷新
     */
    private fun finishLoading() {
        smartRefreshLayout?.finishLoadMore()
        // Finishing the refresh is left to a hosting AskDetailsActivity, so other hosts only get
        // load-more finished here.
        if (context is AskDetailsActivity) {
            (context as AskDetailsActivity).finishRefresh()
        }
    }

    override fun onCollected(t: JsonObject?, position: Int) {
        ToastUtils.showToast("收藏成功")
    }

    override fun onIntegralLoaded(t: IntegralBean?) {
        t?.result?.let { total = it.updateTotal }
    }

    override fun onIntegralUpdated(position: Int, t: IntegralBean?) {
        // ShareHelper is called only when both the updated total and the context are non-null.
        t?.result?.updateTotal?.let {
            context?.let { it1 ->
                ShareHelper.requireContext(it1, it)
            }
        }
    }

    override fun onError(t: Throwable?) {
        // 首页错误页
        if (pageIndex == 0) {
            showError2()
        }
        finishLoading()
    }

    /**
     * 显示无回答布局
     */
    private fun showNoAnswer() {
        noAnswer.visibility = View.VISIBLE
        showSuccess()
    }

    /**
     * 隐藏无回答布局
     */
    private fun hideNoAnswer() {
        noAnswer.visibility = View.GONE
        showSuccess()
    }

    /**
     * 错误页显示调用
     */
    private fun showError2() {
        // Hiding the empty-answer view keeps it from showing over the error page.
        noAnswer.visibility = View.GONE
        showError()
    }

    override fun onCleared() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 回调
     */
    val callbacks = AskDetailsShareListener(this)

    /**
     * 创建分享的内容
     * @param result ListItemUnifiedBean
     * @param shareMedia SHARE_MEDIA
     * @return ShareBean
     */
    fun createShareBean(result: ListItemUnifiedBean, shareMedia: SHARE_MEDIA): ShareBean {
        val shareData = ShareBean()
        shareData.share_media = shareMedia
        // Without a question title a fixed prompt is used; otherwise the title is wrapped in #
        // signs, as in "#Title#".
        if (TextUtils.isEmpty(questionTitle)) {
            shareData.title = "快来看我在乐享圈发现了什么"
        } else {
            shareData.title = "#${questionTitle}#"
        }
        // Content stays an empty string unless the answer has extracted text.
        shareData.content = ""
        result.articleExtractContent?.run {
            shareData.content = this
        }
        var imageUrl = ""
        val media = result.media
        // Only the first media entry supplies the image, and with no media the image URL stays
        // empty.
        if (media != null && media.size > 0) {
            val mediaBean = media[0]
            imageUrl = mediaBean.imageUrl
        }
        shareData.image = UMImage(
                context,
                imageUrl
        )
        // Example: id 42 gives answerDetailUrl followed by "id=42&userReferrer=" and the userID
        // stored in AppPrefs.
        shareData.shareUrl = Urls.answerDetailUrl  + "id=" + result.id + "&userReferrer=" + AppPrefs.getString("userID")
        return shareData
    }
}
