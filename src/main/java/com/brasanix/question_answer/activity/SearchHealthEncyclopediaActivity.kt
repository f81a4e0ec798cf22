/*
 * Searches health encyclopedia entries by keyword and pages through the results. The text watcher,
 * the editor action and the clear button are separate listener classes that act on this activity,
 * which holds the keyword, page counter and selected ids. search resets to page 1 and asks the
 * presenter for a list. The presenter answers through onLoadSuccess or onLoadError, which replace
 * or append the adapter's items. Load-more fetches later pages, and pull-to-refresh is off.
 */
package com.brasanix.question_answer.activity

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.fensato.www.custom.TitleBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.HealthEncyclopediaAdapter
import com.brasanix.question_answer.base.QABaseActivity
import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import com.brasanix.question_answer.model.HistoryRequest
import com.brasanix.question_answer.presenter.NoteListPresenter
import com.brasanix.question_answer.mvp.view.NoteListView
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.activity_search_health.*

/**
 * @Description 健康百科搜索Activity
 */
class SearchHealthEncyclopediaActivity : QABaseActivity<HistoryRequest, NoteListView, NoteListPresenter>(), NoteListView {

    override fun getTitleBarView(): TitleBar? = null
    override fun getLoadSirView(): Any? = smartRefreshLayout

    override fun getLayoutUI(): Int {
        return R.layout.activity_search_health
    }

    override fun initData() {

    }

    override fun initView() {
        initRefreshLayout()
        initRightClick()
        setClick()
        initLayoutManager()
        initAdapter()
        val ids = intent.getIntArrayExtra("list")
        // If the intent has no "list" extra, the array is null and iterating it throws; the catch
        // then leaves selectedIds empty.
        try {
            for (i in ids) {
                selectedIds.add(i)
            }
        } catch (e: Throwable) {
        }
    }

    private fun initRightClick(){
        findViewById<TextView>(R.id.tvRight).setOnClickListener(BackClickListener(this))
    }

    private var mPage = 1
    var keyword: String? = null
    private lateinit var adapter: HealthEncyclopediaAdapter
    val selectedIds:MutableList<Int> = mutableListOf()

    // Requires keyword to be non-null; an empty keyword only shows a prompt and sends no request.
    fun search() {
        if (TextUtils.isEmpty(keyword!!)) {
            ToastUtils.showToast("请输入您要搜索的关键词")
            return
        }
        findViewById<EditText>(R.id.etKey).also ({
            hideKeyboard(it)
        })
        // A new search always restarts at page 1, so onLoadSuccess replaces the list instead of
        // appending to it.
        mPage = 1
        mPresenter?.loadNoteList(keyword!!,mPage,selectedIds)
        showLoading()
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken,0)
    }

    private fun setClick(){
        findViewById<ImageView>(R.id.ivClearText)?.setOnClickListener(clearTextClickListener)
        findViewById<EditText>(R.id.etKey)?.addTextChangedListener(SearchTextWatcher(this))
        findViewById<EditText>(R.id.etKey)?.setOnEditorActionListener(SearchEditorActionListener(this))
    }

    private fun initAdapter(){
        adapter = HealthEncyclopediaAdapter()
        findViewById<RecyclerView>(R.id.rlContent).adapter = adapter
    }

    private fun initLayoutManager(){
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.rlContent).layoutManager = layoutManager
    }

    private var clearTextClickListener = ClearTextClickListener(this)
    /**
     * 初始化RefreshLayout
     * */
    private fun initRefreshLayout() {
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener(RefreshListener(this))
    }

    // Gives code outside this class read access to the page counter.
    fun getMPage():Int = mPage

    override fun onLoadError(t: Throwable?) {
        // Only a failed first page clears the list and shows the network error state. A failed
        // later page keeps the loaded items and does not advance mPage, so the next load-more asks
        // for the same page again.
        if (mPage == 1) {
            findViewById<RecyclerView>(R.id.rlContent).let {
                (it.adapter as HealthEncyclopediaAdapter).items?.clear()
                showNetWork()
                it.adapter?.notifyDataSetChanged()
            }
        }
        smartRefreshLayout?.also { it.finishLoadMore() }
    }

    override fun onLoadSuccess(t: ListItemUnifiedBeans?) {
        t?.let {
            val beans = it.result
            // A page with fewer than 10 results is treated as the last one: 7 results turn
            // load-more off, while 10 keep it on.
            smartRefreshLayout?.setEnableLoadMore(beans.size >= 10)

            // On page 1 the results replace the items. An empty first page clears the list, shows
            // the empty state and returns before mPage advances, so mPage stays 1.
            if (mPage == 1) {
                if (beans.size > 0) {
                    findViewById<RecyclerView>(R.id.rlContent).let {
                        (it.adapter as HealthEncyclopediaAdapter).items = beans
                    }
                } else {
                    findViewById<RecyclerView>(R.id.rlContent).let {
                        (it.adapter as HealthEncyclopediaAdapter).items?.clear()
                    }
                    showEmpty("暂无内容哦", R.drawable.empty_content)
                    findViewById<RecyclerView>(R.id.rlContent).adapter?. let {
                        it.notifyDataSetChanged()
                    }
                    return
                }
            } else {
                // Later pages are appended; an empty later page adds nothing but still advances
                // the page.
                if (beans.size > 0) {
                    findViewById<RecyclerView>(R.id.rlContent).let {
                        (it.adapter as HealthEncyclopediaAdapter).items?.addAll(beans)
                    }
                }
            }
        }
        // This line is also reached when t is null, so the page advances even when no result body
        // arrives.
        mPage ++
        findViewById<RecyclerView>(R.id.rlContent).adapter?. let {
            it.notifyDataSetChanged()
        }
        smartRefreshLayout?.also { it.finishLoadMore() }
        showSuccess()
    }

}
