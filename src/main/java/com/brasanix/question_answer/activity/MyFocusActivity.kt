/*
 * Builds a two-tab screen of what the user follows: a pager holds a followed-users fragment and a
 * followed-questions fragment, and a tab strip shows one title per page. initView sets the title
 * bar and fills the pager adapter with fragments and titles, matched by index. It then gives the
 * adapter to the pager, and only after that binds the tab strip to the pager. No data is loaded
 * here, and no view is supplied for loading states.
 */
package com.brasanix.question_answer.activity

import com.fensato.www.custom.TitleBar
import com.brasanix.question_answer.R
import com.miteria.common.baseUI.BaseMVPFragment
import com.miteria.common.baseUI.BaseModel
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseView
import com.brasanix.question_answer.adapter.QAViewPageAdapter
import com.brasanix.question_answer.base.QABaseActivity
import com.brasanix.personal.fragment.MyFocusPersonFragment
import com.brasanix.question_answer.fragment.MyFocusQuestionAnswerFragment
import kotlinx.android.synthetic.main.activity_my_focus.*

/**
 * @Title: 我的关注
 */
@Suppress("DEPRECATION")
class MyFocusActivity : QABaseActivity<BaseModel<*>, BaseView, BasePresenter<BaseModel<*>, BaseView>>() {

    override fun getLayoutUI(): Int = R.layout.activity_my_focus

    override fun getTitleBarView(): TitleBar? = titleBar

    override fun getLoadSirView(): Any? = null

    override fun initView() {
        setupTitleBar()
        val adapter = QAViewPageAdapter(supportFragmentManager)
        adapter.fragments = createFragments()
        adapter.tabs = createTabTitles()
        viewPage.adapter = adapter
        // The pager already has its adapter at this point, so the tab strip binds to both pages
        // and their two titles.
        tabs.setViewPager(viewPage)
    }

    private fun setupTitleBar() {
        initTitleBar("我的关注")
    }

    // The followed users, then the followed questions. Their order pairs with the titles in
    // createTabTitles.
    private fun createFragments(): ArrayList<BaseMVPFragment<*, *, *>> {
        val list = ArrayList<BaseMVPFragment<*, *, *>>()
        list.add(MyFocusPersonFragment())
        list.add(MyFocusQuestionAnswerFragment())

        return list
    }

    private fun createTabTitles(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add("用户")
        list.add("问答")

        return list
    }

    override fun initData() {
    }

}
