/*
 * Shows a titled screen of categories fetched by the presenter, each as a pager tab backed by its
 * own fragment, with an extra "全部" tab first. initData shows loading and asks the presenter for
 * categories using the intent's modelFlag. The presenter answers through showCategories, which
 * builds the pager, the tab strip and a four-column grid of the same tab names. It also wires up
 * the listeners for tab selection, the more icon and the drawer.
 */
package com.brasanix.circle.activity

import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.brasanix.circle.R
import com.brasanix.circle.adapter.NovicePageAdapter
import com.brasanix.circle.adapter.NoviceTabAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.TabSelectBean
import com.brasanix.circle.bean.ZmhSelectCategoryData
import com.brasanix.circle.fragment.NoviceItemFragment
import com.brasanix.circle.model.CategoryModel
import com.brasanix.circle.presenter.NoviceMustPresenter
import com.brasanix.circle.view.CategoryView
import kotlinx.android.synthetic.main.activity_novice_must.*

class NoviceMustActivity : CircleBaseActivity<CategoryModel, CategoryView, NoviceMustPresenter>(), CategoryView {
    override fun showCategories(result: ZmhSelectCategoryData) {
        showSuccess()
        val list = arrayListOf<String>()
        val listBean = arrayListOf<TabSelectBean>()
        val frlist = arrayListOf<NoviceItemFragment>()
        var keyword = ""
        result.result.forEach {
            // Each id is followed by a comma, so ids 3 and 7 give keyword "3,7," with a trailing
            // comma, and that string goes to the all fragment.
            keyword += "${it.id},"
            list.add(it.categoryName)
            val fr = NoviceItemFragment()
            fr.keyword = it.id
            frlist.add(fr)
            val bean = TabSelectBean()
            bean.tabName = it.categoryName
            listBean.add(bean)
        }
        val frAll = NoviceItemFragment()
        frAll.keyword = keyword
        val pa = NovicePageAdapter(supportFragmentManager)
        // Inserting at index 0 in both lists keeps titles and fragments aligned, so pager position
        // 0 is the all tab and position n+1 is category n.
        list.add(0, "全部")
        frlist.add(0,frAll)
        pa.tabs = list
        pa.fragments = frlist
        viewpager.adapter = pa
        tabs.setViewPager(viewpager)
        tabs.setOnTabSelectListener(NoviceMustTabListener(this))
        iv_more.setOnClickListener(DrawerToggleClickListener(this))
        vertical_layout.setDrawerClickListener(DrawerIconRotationListener(this))
        rvContent.layoutManager = GridLayoutManager(baseContext, 4)
        val bean = TabSelectBean()
        bean.tabName = "全部"
        bean.isSelect = true
        // Here list already includes the all tab, so the more icon appears only with five or more
        // tabs, for example four categories plus all.
        if (list.size <= 4) {
            iv_more.visibility = View.GONE
        } else {
            iv_more.visibility = View.VISIBLE
        }
        // The all entry is added pre-selected at index 0, so the grid starts out matching the
        // pager's first page.
        listBean.add(0, bean)
        tabAdapter.addData(listBean)
        rvContent.adapter = tabAdapter
        tabAdapter.setOnItemClickListener(NoviceMustTabClickListener(this))
    }

    override fun initData() {
        showLoading()
        val modelFlag = intent.getStringExtra("modelFlag")
        mPresenter?.loadNoviceCategories(modelFlag)
    }

    override fun initView() {
        setupTitleBar()
    }

    private fun setupTitleBar() {
        val modelName = intent.getStringExtra("modelName")
        initTitleBar(modelName)
        titleBar.setDividerColor(resources.getColor(R.color.transparent))
    }

    // addData appends, so each call to showCategories adds its entries after whatever the adapter
    // already holds.
    val tabAdapter = NoviceTabAdapter()

    override fun getLoadSirView() =base_layout

    override fun getTitleBarView() = titleBar

    override fun getLayoutUI() =R.layout.activity_novice_must
}
