/*
 * Shows two tabbed circle lists, each a CircleListFragment in a ViewPager under a
 * SlidingTabLayout. The title bar's right action sends its clicks to CreateCircleClickListener.
 * initView builds the title bar and initData builds the tabs. When an activity started with
 * request code 1003 returns RESULT_OK, the pager jumps back to the first tab and that tab's
 * fragment reloads.
 */
package com.brasanix.circle.activity

import com.miteria.common.baseUI.BaseView
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.view.ViewPager
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.fensato.www.custom.TitleBar
import com.flyco.tablayout.SlidingTabLayout
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.fragment.CircleListFragment
import com.brasanix.circle.middleUI.tab.TabItem

/**
 * Registered with ARouter, so other modules can open this screen by the route path rather than by
 * class.
 */
@Route(path = "/circle/all/circle")
class AllCircleActivity : CircleBaseActivity<BaseModel<*>, BaseView, BasePresenter<BaseModel<*>, BaseView>>() {

    companion object {}

    override fun getLayoutUI(): Int = R.layout.activity_all_circle

    override fun getLoadSirView() = findViewById<LinearLayout>(R.id.llContent)

    override fun getTitleBarView() = findViewById<TitleBar>(R.id.titleBar)

    override fun initView() {
        setupActionBar()
    }

    private fun setupActionBar() {
        initTitleBar("我的圈子")
        val actionRight = TitleBar.ActionItem("创建")
        actionRight.setClickListener(CreateCircleClickListener(this))
        // The right action is added after the title is set; its second argument is passed as extra
        // text for the action.
        getTitleBarView()
                .addRightAction(actionRight, "创建圈子")
        // Looks the bar up again by id; the safe call turns a missing view into a no-op.
        findViewById<TitleBar>(R.id.titleBar)?.setActionTextColor(R.color.color_666666)
    }

    override fun initData() {
        val list: ArrayList<TabItem> = ArrayList()
        // The "create" list must stay at index 0, because onActivityResult selects and reloads tab
        // 0.
        list.add(TabItem(CircleListFragment.newInstance("create", true), "我创建的"))
        list.add(TabItem(CircleListFragment.newInstance("join", true), "我加入的"))
        // Tab order follows list order: the first TabItem becomes the first page and the first tab
        // label.
        getTabCompose().setupTabs(findViewById(R.id.viewpager), findViewById(R.id.tabs), list)
        findViewById<SlidingTabLayout>(R.id.tabs).setOnTabSelectListener(AllCircleTabListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(resultCode){
            Activity.RESULT_OK -> when(requestCode){
                // Code 1003 is acted on only when resultCode is RESULT_OK; any other result code
                // or request code is ignored.
                1003 -> {
                    findViewById<ViewPager>(R.id.viewpager).currentItem = 0
                    // getItem(0) may return null, and the safe call then skips the reload while
                    // the tab switch still happens.
                    getTabCompose().getItem(0)?.prepareData()
                }
            }
        }
    }
    override fun getTrackName(context: Context): String =context.getString(  R.string.MyGroupPage)

}
