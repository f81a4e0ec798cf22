/*
 * Searches brands by the text typed into edit and shows the results in a two-column grid that
 * loads further pages on demand. Pressing the keyboard's search action hides the keyboard and
 * calls search, which resets to page 1 and asks the presenter. The presenter answers through
 * showSearchResult or showError. mPage, mSearchStr, goodFlag and brandId form the state sent with
 * every request, and mPage advances only after a page of data was shown.
 */
package com.brasanix.shop.activity

import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.brasanix.shop.R
import com.brasanix.shop.adapter.SearchBrandAdapter
import com.brasanix.shop.bean.SearchBrandBean
import com.brasanix.shop.mvp.model.SearchBrandModel
import com.brasanix.shop.mvp.presenter.SearchBrandPresenter
import com.brasanix.shop.mvp.view.SearchBrandView
import kotlinx.android.synthetic.main.activity_search_brand.*

/**
 * 说明：品牌搜索
 */
class SearchBrandActivity:ZmtMvpActivity<SearchBrandModel,SearchBrandView,SearchBrandPresenter>(),SearchBrandView{

    // Read from the isGood extra in initView, default 0, and sent unchanged with each search.
    var goodFlag = 0
        private set

    // Empty when the brandId extra is missing.
    var brandId = ""
        private set

    var mAdapter: SearchBrandAdapter? = null
        private set
    // Number of the next page to request; starts at 1, and search puts it back to 1.
    var mPage = 1
        private set

    private var mSearchStr = ""

    override fun getLayoutUI(): Int = R.layout.activity_search_brand

    override fun getLoadSirView(): Any? = recyclerView

    override fun getTitleBarView(): TitleBar? = null

    override fun initData() {}

    override fun initView() {
        goodFlag = intent.getIntExtra("isGood", 0)
        brandId = intent.getStringExtra("brandId") ?: ""
        getMImmersionBar()?.titleBar(title_layout)?.statusBarColor(R.color.white)?.fitsSystemWindows(true)?.init()
        setClick()
        mAdapter = SearchBrandAdapter()
        // Item clicks are accepted but do nothing.
        mAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, _ ->
        }
        recyclerView.layoutManager = GridLayoutManager(baseContext, 2)
        recyclerView.adapter = mAdapter
        // Later pages read the text last passed to search(), not the current text of edit,
        // together with the current mPage.
        mAdapter?.setOnLoadMoreListener({
            mPresenter?.searchBrand(mPage, mSearchStr, goodFlag, brandId)
        }, recyclerView)

    }

    // On the first page, a failure replaces the list with the network-error view; on later pages
    // only the load-more footer shows the failure and the loaded items stay.
    override fun showError() {
        if (mPage == 1) {
            showNetWork()
        } else {
            mAdapter?.loadMoreFail()
        }
    }

    override fun showSearchResult(bean: SearchBrandBean?) {
        showSuccess()
        val result = bean?.result
        // Page 1 replaces the data. Fewer than 20 items, e.g. 12, counts as the last page and ends
        // load-more, while exactly 20 lets another page be requested.
        if (mPage == 1) {
            if (result == null || result.isEmpty()) {
                showEmpty("抱歉，没有找到您需要的商品",R.drawable.empty_tbgoods)
                // Returning here skips the increment, so mPage stays at 1.
                return
            }
            mAdapter?.setNewData(result)
            if (result.size < 20) {
                mAdapter?.loadMoreEnd()
            } else {
                mAdapter?.loadMoreComplete()
            }
        } else {//加载更多
            // An empty later page ends load-more without advancing mPage, so no further requests
            // are made for this query.
            if (result == null || result.isEmpty()) {
                mAdapter?.loadMoreEnd()
                return
            }
            mAdapter?.addData(result)
            mAdapter?.loadMoreComplete()
        }
        // Reached only after data was shown; e.g. after a first page of 20 items, mPage becomes 2
        // for the next load-more request.
        mPage++
    }

    /**
     * 搜索
     */
    fun search(searchStr:String) {
        // Reset before the request so that showSearchResult treats the reply as a first page and
        // replaces the old results.
        mPage = 1
        mSearchStr = searchStr
        showLoading()
        mPresenter?.searchBrand(mPage, searchStr, goodFlag, brandId)
    }


    private fun hideKeyboard(view: View) {//隐藏软键盘
        val service = getSystemService(INPUT_METHOD_SERVICE)
        val imm = service as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0) //强制隐藏键盘
    }

    private var clickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.right -> finish()
                // Clearing the text also hides clearText through the text watcher set in setClick.
                R.id.clearText -> edit?.setText("")
            }
        }
    }

    private fun setClick() {
        right?.setOnClickListener(clickListener)
        clearText?.setOnClickListener(clickListener)
        edit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                clearText?.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Returning false leaves the action unconsumed, so the field's default handling still
        // runs.
        edit?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(v)
                // The text is trimmed, so a blank query is sent as an empty string.
                search(v.text.toString().trim())
            }
            false
        }
    }

}
