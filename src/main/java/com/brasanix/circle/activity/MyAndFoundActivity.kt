/*
 * Shows a two-tab screen with the user's circles and circle discovery. initView wires the back
 * button, fills the ControlViewPager with a CircleViewPageAdapter, and binds the SlidingTabLayout
 * to that pager. The fragment list and the tab-title list are parallel, so index 0 is
 * MyCircleFragment under 我的圈子 and index 1 is FoundCircleFragment under 发现圈子. initData then reads
 * the select_page extra to choose which tab the screen opens on.
 */
package com.brasanix.circle.activity

import com.miteria.common.baseUI.BaseView
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import android.widget.ImageView
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.custom.TitleBar
import com.flyco.tablayout.SlidingTabLayout
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleViewPageAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.fragment.FoundCircleFragment
import com.brasanix.circle.fragment.MyCircleFragment
import com.brasanix.customviews.ControlViewPager

class MyAndFoundActivity : CircleBaseActivity<BaseModel<*>, BaseView, BasePresenter<BaseModel<*>, BaseView>>() {
    /**
     * 页面必须重写，返回布局文件id
     */
    override fun getLayoutUI(): Int {
        return R.layout.activity_my_and_found
    }

    /**
     * 配置页面视图
     */
    override fun initView() {
        findViewById<ImageView>(R.id.back).setOnClickListener(MyAndFoundBackClickListener(this))
        findViewById<ControlViewPager>(R.id.viewPage).adapter=createAdapter()
        // The tab layout takes its tabs from the pager's adapter, so the adapter has to be set on
        // the line above first.
        findViewById<SlidingTabLayout>(R.id.tabs).setViewPager(findViewById(R.id.viewPage))
    }

    private fun createAdapter():CircleViewPageAdapter{
        val adapter=CircleViewPageAdapter(this.supportFragmentManager)
        // The fragments and tabs lists must keep the same length and order, because each title
        // labels the fragment at the same index.
        adapter.fragments=createFragments()
        adapter.tabs=createTabs()
        return adapter
    }

    private fun createFragments():ArrayList<CircleBaseFragment<*,*,*>>{
        val list=ArrayList<CircleBaseFragment<*,*,*>>()
        list.add(MyCircleFragment.newInstance(true))
        list.add(FoundCircleFragment())
        return list
    }

    private fun createTabs():ArrayList<String>{
        val tabs=ArrayList<String>()
        tabs.add("我的圈子")
        tabs.add("发现圈子")
        return tabs
    }
    /**
     * 页面数据初始化方法
     */
    override fun initData() {
        // Only select_found moves the pager, to index 1. select_my, any other value, or a missing
        // extra leave it on the first tab.
        when(intent.getStringExtra("select_page")){
            "select_my" ->{

            }
            "select_found" ->{
                findViewById<ControlViewPager>(R.id.viewPage).currentItem=1
            }
        }
    }

    /**
     * 获取loading contentview
     */
    override fun getLoadSirView() = findViewById<ControlViewPager>(R.id.viewPage)

    /**
     * The screen has no TitleBar. Its layout provides its own back ImageView.
     */
    override fun getTitleBarView(): TitleBar? {
        return null
    }

    companion object
}
