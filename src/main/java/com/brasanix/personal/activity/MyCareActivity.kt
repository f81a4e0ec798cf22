/*
 * Hosts a tabbed pager of follow lists: a users tab, a live tab and, when a third fragment class
 * can be loaded by name, a third tab. initView builds the fragments first and derives the tab
 * labels from their count. It then binds the pager to the adapter and the tab strip to the pager.
 * initData moves the pager to the page named in the launching intent.
 */
package com.brasanix.personal.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.flyco.tablayout.SlidingTabLayout
import com.miteria.common.baseUI.BaseMVPFragment
import com.brasanix.customviews.ControlViewPager
import com.brasanix.personal.R
import com.brasanix.personal.adapter.PersonalViewPageAdapter
import com.brasanix.personal.fragment.MyCareLiveFragment
import com.brasanix.personal.fragment.MyFocusPersonFragment
import com.brasanix.personal.model.CareRepository
import com.brasanix.personal.mvp.view.MyFansView
import com.brasanix.personal.presenter.MyFansPresenter

@Route(path = "/my/care")
class MyCareActivity : ZmtMvpActivity<CareRepository, MyFansView, MyFansPresenter>() {
    override fun getLayoutUI(): Int {
       return R.layout.activity_care_layout
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getTitleBarView(): TitleBar? {
        return findViewById(R.id.titleBar)
    }


    override fun initView() {
        setupTitleBar()
        val adapter: PersonalViewPageAdapter = PersonalViewPageAdapter(supportFragmentManager)
        adapter.fragments = createFragments()
        // Labels follow the fragment count: 2 fragments give the first two labels, and 3 add the
        // third, so tabs and pages stay equal in number.
        adapter.tabs = createTabs(adapter.fragments!!.size)
        val pager = findViewById<ControlViewPager>(R.id.viewPage)
        pager.adapter = adapter
        val tab = findViewById<SlidingTabLayout>(R.id.tabs)
        // The tab strip reads its pages from the pager's adapter, so the adapter has to be set on
        // the pager before this call.
        tab.setViewPager(findViewById<ControlViewPager>(R.id.viewPage))
    }

    private fun setupTitleBar() {
        initTitleBar("我的关注")
        val v = titleBarV
        v?.setTitleColor(resources.getColor(com.brasanix.personal.R.color.color_333333))
    }

    private fun createFragments(): ArrayList<BaseMVPFragment<*, *, *>> {
        val fragments: ArrayList<BaseMVPFragment<*, *, *>> = ArrayList()
        fragments.add(MyFocusPersonFragment())
        fragments.add(MyCareLiveFragment())
        try {
            // 使用反射方式引用 问答模块可能存在的 fragment
            val reflectionClass = Class.forName("com.brasanix.question_answer.fragment.MyFocusQuestionAnswerFragment")
            val reflectionObject = reflectionClass.newInstance() as BaseMVPFragment<*, *, *>
            fragments.add(reflectionObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return fragments
    }

    private fun createTabs(size: Int): ArrayList<String> {
        val beans = ArrayList<String>()
        beans.add("用户")
        beans.add("直播")
        if (size > 2) beans.add("问答")
        return beans
    }

    override fun initData() {
        // The "position" extra picks the starting page, and 0 (the users tab) is used when the
        // extra is absent.
        val position = intent.getIntExtra("position", 0)
        findViewById<ControlViewPager>(com.brasanix.personal.R.id.viewPage).currentItem = position!!

    }
}
