/*
 * Searches brand goods and shows the results in a two-column grid that loads more pages as the
 * user scrolls. search() resets paging, and the presenter answers through onSearchResult or
 * showError. Those methods use mPage to treat a first-page result differently from an appended
 * one. Filter values come from the launching intent, and helper listener classes receive this
 * activity as their argument.
 */
package com.zallalin.shop.activity

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.zallalin.shop.R
import com.zallalin.shop.adapter.SearchBrandAdapter
import com.zallalin.shop.mvp.view.BrandSearchView
import com.brasanix.shop.bean.SearchBrandBean
import com.zallalin.shop.presenter.BrandSearchPresenter
import com.zallalin.shop.repository.BrandSearchModel

class SearchBrandActivity : ZmtMvpActivity<BrandSearchModel, BrandSearchView, BrandSearchPresenter>(),
        BrandSearchView {

    var mAdapter: SearchBrandAdapter? = null
        private set
    /**
     * Read from the "isGood" extra and defaulting to 0. It is passed with every search along with
     * brandId.
     */
    var goodFlag: Int = 0
        private set
    /**
     * Holds the page to request next. search resets it to 1, and only a non-empty result advances
     * it.
     */
    var mPage = 1
        private set
    var brandId = ""
        private set
    /**
     * One listener instance serves both the right-hand text and the clear icon.
     */
    private var clickListener = SearchBrandClickListener(this)

    override fun getTitleBarView(): TitleBar? = null

    override fun getLoadSirView(): Any? = findViewById<RecyclerView>(R.id.recyclerView)

    override fun getLayoutUI(): Int = R.layout.activity_search_brand

    override fun initData() {

    }

    override fun initView() {
        goodFlag = intent.getIntExtra("isGood", 0)
        // A missing extra becomes an empty string rather than null.
        brandId = intent.getStringExtra("brandId") ?: ""
        this.let { mImmersionBar?.titleBar(findViewById<LinearLayout>(R.id.title_layout))?.statusBarColor(R.color.white)?.fitsSystemWindows(true)?.init() }
        setClick()
        mAdapter = SearchBrandAdapter()
        mAdapter?.setOnItemClickListener(SearchBrandItemClickListener(this))
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(baseContext, 2)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        mAdapter?.setOnLoadMoreListener(SearchBrandLoadMoreListener(this), findViewById<RecyclerView>(R.id.recyclerView))
    }

    private fun setClick() {
        findViewById<TextView>(R.id.right)?.setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.clearText)?.setOnClickListener(clickListener)
        findViewById<EditText>(R.id.edit)?.addTextChangedListener(SearchBrandTextWatcher(this))
        findViewById<EditText>(R.id.edit)?.setOnEditorActionListener(SearchBrandEditorActionListener(this))
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(v: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * 搜索
     */
    fun search(searchStr: String) {
        // Starting a new query always goes back to page 1, so the next result replaces the list
        // instead of being appended to it.
        mPage = 1
        showLoading()
        mPresenter?.searchBrands(mPage, searchStr, goodFlag, brandId)
    }

    /**
     * On page 1, an empty result shows the empty view and returns without advancing mPage. Fewer
     * than 20 items ends load-more. For example, 20 items leaves load-more on and moves mPage to
     * 2. A later empty page ends load-more, and a non-empty page is appended.
     */
    override fun onSearchResult(t: SearchBrandBean?) {
        showSuccess()
        if (mPage == 1) {
            if (t == null || t.result == null || t.result!!.isEmpty()) {
                showEmpty("抱歉，没有找到您需要的商品", R.drawable.empty_tbgoods)
                return
            }
            mAdapter?.setNewData(t.result)
            if (t.result!!.size < 20) {
                mAdapter?.loadMoreEnd()
            } else {
                mAdapter?.loadMoreComplete()
            }
        } else {
            if (t == null || t.result == null || t.result!!.isEmpty()) {
                mAdapter?.loadMoreEnd()
                return
            }
            mAdapter?.addData(t.result)
            mAdapter?.loadMoreComplete()
        }
        mPage++
    }

    /**
     * A failed first page shows the network-error view. A failed later page only marks load-more
     * as failed, keeping what is already listed.
     */
    override fun showError() {
        if (mPage == 1) {
            showNetWork()
        } else {
            mAdapter?.loadMoreFail()
        }
    }
}
