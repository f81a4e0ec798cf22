/*
 * Shows a paged search result list of goods that the user can pick from, and shares the picks with
 * the hosting LiveGoodsSearchActivity. searchStr(search) resets to page 1 and asks the presenter
 * for results, which come back in showLiveGoodsSearchZy; load-more asks again with the same text
 * and the current mPage. Each tap toggles an item's isSelect, updates selectList by numIid and
 * pushes the list to the activity. The other show callbacks of the view interface do nothing here.
 */
package com.android.live.fragment

import android.support.v7.widget.LinearLayoutManager
import com.android.live.R
import com.android.live.adapter.LivelGoodsSearchAdapter
import com.android.live.bean.LiveGoodBean
import com.android.live.mvp.model.LiveGoodsModel
import com.android.live.mvp.presenter.LiveGoodsPresenter
import com.android.live.mvp.viewI.LiveGoodsViewI
import com.android.live.prepare.LiveGoodsSearchActivity
import com.miteria.common.baseUI.BaseMVPFragment
import kotlinx.android.synthetic.main.fragment_livegoodtb.*

class LiveGoodZySearchFragment : BaseMVPFragment<LiveGoodsModel, LiveGoodsViewI, LiveGoodsPresenter>(), LiveGoodsViewI {

    override fun getLayoutUI(): Int = R.layout.fragment_livegoodtb


    // Picks made under earlier searches stay here, because no code in this class clears this list.
    // Items are matched by numIid when deciding whether to add or remove.
    var selectList = mutableListOf<LiveGoodBean.ResultBean>()

    override fun prepareData() {
    }

    var mAdapter: LivelGoodsSearchAdapter? = LivelGoodsSearchAdapter()

    override fun initView() {
        // Throws if the fragment has no activity when its view is set up.
        rvContent.layoutManager = LinearLayoutManager(this.activity ?: throw NullPointerException())
        rvContent.adapter = mAdapter

        // Load-more requests page mPage with the stored search text. mPage was already moved past
        // the last page that returned items.
        mAdapter?.setOnLoadMoreListener({
            mPresenter?.searchShopList(mPage, searchStr)
        }, rvContent)


        mAdapter?.setOnItemClickListener { adapter, view, position ->
            var isAdd = false
            // isAdd becomes true when any picked item has the same numIid as the tapped item.
            selectList?.forEachIndexed { index, mapDataBean ->
                if (mapDataBean.numIid == mAdapter?.getItem(position)?.numIid) {
                    isAdd = true
                }
            }
            // Throws if the position has no item.
            if (mAdapter?.getItem(position)?.isSelect ?: throw NullPointerException()) {
                //之前是选中的 点击事件 是移除
                mAdapter?.getItem(position)?.isSelect = false
                if (isAdd) {
                    // The list is only changed when it disagrees with the new state, so a tap
                    // never adds a second entry with the same numIid.
                    selectList.remove(mAdapter?.getItem(position) ?: throw NullPointerException())
                }
            } else {
                //之前是未选中的 点击事件 选中
                mAdapter?.getItem(position)?.isSelect = true
                // Items marked as selected on a new search are already in selectList. The isAdd
                // check stops them from being added twice.
                if (!isAdd) {
                    selectList.add(mAdapter?.getItem(position) ?: throw NullPointerException())
                }
            }
            // Every row is redrawn. Then the activity receives the same list reference and
            // setTitleSize is called on it. The cast throws if the host is not a
            // LiveGoodsSearchActivity.
            mAdapter?.notifyDataSetChanged()
            (activity as LiveGoodsSearchActivity).selectZyList = selectList
            (activity as LiveGoodsSearchActivity).setTitleSize()
        }
    }

    // The next page to request. At 1, the next response replaces the list instead of appending to
    // it.
    var mPage = 1

    var searchStr = ""

    // A new search starts again at page 1, so its first response replaces the old results.
    fun searchStr(search: String) {
        mPage = 1
        searchStr = search
        mPresenter?.searchShopList(mPage, searchStr)
    }

    companion object {
        /**
         * Returns a new fragment each time, with no arguments.
         */
        fun getInstance(): LiveGoodZySearchFragment {
            val fragment = LiveGoodZySearchFragment()
            return fragment
        }
    }

    override fun showLiveGoodsTb(data: LiveGoodBean) {

    }

    override fun showLiveGoodsZy(data: LiveGoodBean) {

    }

    override fun showLiveGoodsSearchTb(data: LiveGoodBean) {

    }

    override fun showLiveGoodsSearchZy(data: LiveGoodBean) {
        // Results whose numIid is already in selectList are flagged before display, so earlier
        // picks stay checked across searches and pages. This costs selected-count × result-count
        // comparisons.
        selectList?.forEach { mapDataBean ->
            data?.result?.forEach {
                if (it.numIid == mapDataBean.numIid) {
                    it.isSelect = true
                }
            }
        }
        // Page 1 replaces the list and later pages append. An empty first page clears the list and
        // returns early. mPage advances only after a non-empty page, so the
        // next load-more asks for the following page.
        if (mPage == 1) {
            if (data.result == null || data.result.size <= 0) {
                mAdapter?.setNewData(mutableListOf())
                return
            } else {
                mAdapter?.setNewData(data.result)
            }
        } else {
            if (data.result == null || data.result.size <= 0) {
                mAdapter?.loadMoreEnd()
                return
            } else {
                mAdapter?.addData(data.result)
                mAdapter?.loadMoreComplete()
            }
        }
        /******************************正常添加******************************/
        mPage++
        /******************************正常添加******************************/
    }

    // A failed first page leaves the adapter unchanged. Only a failed later page marks the
    // load-more as failed.
    override fun showError() {
        if (mPage != 1) {
            mAdapter?.loadMoreFail()
        }
    }

}
