/*
 * Shows the full list of hot communities. It sets the title bar and places a CircleListTwoFragment
 * in hot mode inside rlContent, which is also the LoadSir view. The activity loads no data itself.
 */
package com.brasanix.circle.activity

import com.miteria.common.baseUI.BaseView
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import android.widget.FrameLayout

import com.fensato.www.custom.TitleBar
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.fragment.CircleListTwoFragment

/**
 *
 * 全部热门社区
 */
class AllHotCircleActivity : CircleBaseActivity<BaseModel<*>, BaseView, BasePresenter<BaseModel<*>, BaseView>>() {
    override fun getLayoutUI(): Int {
        return R.layout.activity_all_hot_circle
    }

    override fun initView() {
        initTitle()
        // The fragment is added during initView, so it is in place before initData runs. The flags
        // and empty string are passed through as they stand.
        addFragment(CircleListTwoFragment.newInstance(CircleListTwoFragment.getHotType(), "", true, true), R.id.rlContent)

    }

    override fun initData() {
    }

    private fun initTitle() {
        initTitleBar("全部热门")
    }

    override fun getTitleBarView(): TitleBar {
        return findViewById(R.id.titleBar)
    }

    override fun getLoadSirView(): Any {
        return findViewById<FrameLayout>(R.id.rlContent)
    }
}
