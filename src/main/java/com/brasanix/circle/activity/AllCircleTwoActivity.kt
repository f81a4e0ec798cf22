/*
 * Loads circle categories through CategoryPresenter and turns each one into a tab holding a
 * CircleListTwoFragment. initData shows the loading state and asks the presenter. The presenter
 * answers through the CommunityCategoryView callbacks: showCategories switches to content and
 * builds tabs, while onLoadError shows the network error state. setupTitleBar and showTabs are
 * open so subclasses can swap the title and tab contents while keeping this flow.
 */
package com.brasanix.circle.activity

import android.widget.LinearLayout
import com.fensato.www.custom.TitleBar
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.QueryCommunityCategoryBean
import com.brasanix.circle.fragment.CircleListTwoFragment
import com.brasanix.circle.middleUI.tab.TabItem
import com.brasanix.circle.model.CommunityCategoryRepository
import com.brasanix.circle.presenter.CategoryPresenter
import com.brasanix.circle.view.CommunityCategoryView

open class AllCircleTwoActivity : CircleBaseActivity<CommunityCategoryRepository, CommunityCategoryView, CategoryPresenter>(), CommunityCategoryView {
    override fun getLayoutUI(): Int = R.layout.activity_all_circle_two

    override fun getLoadSirView() = findViewById<LinearLayout>(R.id.llContent)

    override fun getTitleBarView() = findViewById<TitleBar>(R.id.titleBar)

    override fun initView() {
        setupTitleBar()
    }

    open fun setupTitleBar() {
        initTitleBar("全部圈子")
    }

    override fun initData() {
        // Loading is shown first and stays until a callback replaces it; if mPresenter is null,
        // nothing is requested and loading remains.
        showLoading()
        mPresenter?.loadCategories()
    }

    override fun onLoadError(t: Throwable) {
        // Only a server exception with a non-empty message shows that message with the empty
        // image; a null or empty message, or any other throwable, shows the default state.
        if (t is ServerResponseException) {
            if (!t.message.isNullOrEmpty()) t.message?.let { showNetWork(it, R.drawable.empty_dynamic) }
            else showNetWork()
        } else {
            showNetWork()
        }
    }

    override fun showCategories(t: QueryCommunityCategoryBean?) {
        // Success is shown even when the bean or its result is null, which leaves the content area
        // without tabs.
        showSuccess()
        t?.result?.let {
            showTabs(it)
        }
    }

    open fun showTabs(tabTexts: List<QueryCommunityCategoryBean.ResultBean>) {
        val list: ArrayList<TabItem> = ArrayList()
        for (tab in tabTexts) {
            // Each category's id goes to its fragment, and tab order matches the order the
            // categories arrived in.
            list.add(TabItem(CircleListTwoFragment.newInstance(CircleListTwoFragment.getAllItemType(), tab.id, true, false), tab.name))
        }
        getTabCompose().setupTabs(findViewById(R.id.viewpager), findViewById(R.id.tabs), list)
    }
}
