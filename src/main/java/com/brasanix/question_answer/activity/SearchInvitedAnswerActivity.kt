/*
 * Searches for users to invite as answerers to the question whose ask_id came in the intent,
 * loading pages as the keyword changes and the layout is pulled to refresh. The presenter's
 * results arrive in onInvitesLoaded, onInviteError and markInvited. handleInviteResult replaces or
 * extends the adapter's items depending on page, and counts the pages loaded. keyword is set from
 * outside this class; until it is, initData requests nothing and a refresh ends at once.
 */
package com.brasanix.question_answer.activity

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.BrasanixHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.InvitedAnswerAdapter
import com.brasanix.question_answer.base.QABaseActivity
import com.brasanix.question_answer.base.QABaseAdapter
import com.brasanix.question_answer.bean.InviteListBean
import com.brasanix.question_answer.model.InviteShareRequest
import com.brasanix.question_answer.presenter.InviteSearchPresenter
import com.brasanix.question_answer.mvp.view.InviteView
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.activity_search_invited_answer.*
import kotlin.jvm.internal.Ref

class SearchInvitedAnswerActivity : QABaseActivity<InviteShareRequest, InviteView, InviteSearchPresenter>(), OnRefreshLoadMoreListener, InviteView {

    var keyword: String? = null

    /**
     * Number of pages already shown; 0 means the next result replaces the list, and a load-more
     * asks for page + 1.
     */
    private var page = 0

    private val clickListener = SearchClearClickListener(this)

    override fun getLoadSirView() = smartRefreshLayout

    override fun initView() {
        bindListeners()
        initRefreshLayout()
        recyclerView.adapter = createAdapter(ArrayList())
    }


    override fun getLayoutUI() = R.layout.activity_search_invited_answer

    override fun getTitleBarView(): TitleBar? = null

    /**
     * A first search runs only when a keyword is already set; page is reset so the result replaces
     * the list.
     */
    override fun initData() {
        if (!TextUtils.isEmpty(keyword)) {
            page = 0
            mPresenter?.loadInviteList(1, keyword!!, intent.getStringExtra("ask_id"))
            showLoading()
        }
    }

    private fun bindListeners() {
        ivBack?.setOnClickListener(clickListener)
        tvRight?.setOnClickListener(clickListener)
        ivClearText?.setOnClickListener(clickListener)
        etKey?.addTextChangedListener(InvitedSearchTextWatcher(this))
        etKey?.setOnEditorActionListener(InvitedSearchEditorActionListener(this))
    }

    /**
     * The adapter is kept in a Ref so that the item click listener, built before this method
     * returns, reaches the same adapter instance.
     */
    private fun createAdapter(data: ArrayList<InviteListBean.ResultBean>): QABaseAdapter<*> {
        val adapter = Ref.ObjectRef<InvitedAnswerAdapter>()
        adapter.element = InvitedAnswerAdapter()
        adapter.element.items = data
        adapter.element.setItemClickListener(InvitedAnswerClickListener(this, adapter))
        return adapter.element
    }

    private fun initRefreshLayout() {
        val header = BrasanixHeader(this)
        smartRefreshLayout.run {
            setRefreshHeader(header)
            setHeaderHeight(50f)
            setHeaderMaxDragRate(1.5f)
            setOnRefreshLoadMoreListener(this@SearchInvitedAnswerActivity)
            setEnableRefresh(true)
            // Load more starts disabled and stays off until handleInviteResult receives a full
            // page.
            setEnableLoadMore(false)
        }
    }

    /**
     * Restarts from page 1. With no keyword set, it only ends the refresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (TextUtils.isEmpty(keyword)) {
            refreshLayout.finishRefresh()
            return
        }
        page = 0
        mPresenter?.loadInviteList(1, keyword!!, intent.getStringExtra("ask_id"))
    }

    /**
     * After one loaded page, page is 1, so this asks for page 2.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.loadInviteList(page + 1, keyword!!, intent.getStringExtra("ask_id"))
    }

    fun hideKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }


    /**
     * Only a failure with nothing loaded yet switches to the network-error view; later failures
     * just stop the loading indicators.
     */
    override fun onInviteError(e: Throwable?) {
        if (page == 0) {
            showNetWork()
        }
        smartRefreshLayout?.finishLoadMore()
        smartRefreshLayout?.finishRefresh()
    }

    override fun onInvitesLoaded(bean: InviteListBean?) {
        handleInviteResult(bean)
    }

    override fun onInviteFailed(e: Throwable?) {
        ToastUtils.showToast("邀请失败")
    }

    /**
     * Marks the row at index as invited and redraws the whole list; the data is left unchanged if
     * items is null.
     */
    override fun markInvited(userId: String?, index: Int) {
        val items = (recyclerView.adapter as InvitedAnswerAdapter).items
        if (items != null) {
            val bean = items[index]
            bean?.setIsInvite("1")
        }
        recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Both indicators are stopped first, so they end even when bean is null.
     */
    private fun handleInviteResult(bean: InviteListBean?) {
        smartRefreshLayout?.finishLoadMore()
        smartRefreshLayout?.finishRefresh()
        if (bean != null) {
            var md = bean!!.result
            // 返回满 10 条时才允许继续加载
            smartRefreshLayout?.setEnableLoadMore(md?.size!! >= 10)
            // On the first page, a non-empty result becomes the adapter's items. An empty one
            // clears the list, shows the empty view and returns before page++ and showSuccess, so
            // page stays 0.
            if (page == 0) {
                if (md.size > 0) {
                    (recyclerView.adapter as InvitedAnswerAdapter).items = md
                } else {
                    val items = (recyclerView.adapter as InvitedAnswerAdapter).items
                    if (items != null) {
                        items.clear()
                    }
                    showEmpty("搜索结果为空", R.drawable.empty_search_content)
                    recyclerView.adapter!!.notifyDataSetChanged()
                    return
                }
            } else {
                // Later pages append; e.g. 10 rows plus 4 more gives 14 rows, and load more turns
                // off because 4 is under 10.
                if (md.size > 0) {
                    val items = (recyclerView.adapter as InvitedAnswerAdapter).items
                    if (items != null) {
                        items.addAll(md)
                    }
                }
            }
            recyclerView.adapter!!.notifyDataSetChanged()
        }
        // After the first page page becomes 1, after the second 2, and so on.
        page++
        showSuccess()
    }

}
