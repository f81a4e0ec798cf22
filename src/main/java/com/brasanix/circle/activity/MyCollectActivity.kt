/*
 * Hosts PostMyCollectFragment in R.id.fragment_id under a titled bar for the 我的收藏 screen, with a
 * white status bar and dark status icons set through ImmersionBar. The activity loads no data
 * itself: initData is empty and no loading view is given, so the fragment does the work.
 */
package com.brasanix.circle.activity

import com.miteria.common.baseUI.BaseView
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.fensato.www.custom.TitleBar
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.fragment.PostMyCollectFragment

/**
 * @description  我的收藏界面
 */
@Route(path = "/circle/collect/my")
class MyCollectActivity : CircleBaseActivity<BaseModel<*>, BaseView, BasePresenter<BaseModel<*>, BaseView>>() {
    /**
     * 页面必须重写，返回布局文件id
     */
    override fun getLayoutUI(): Int {
        return R.layout.activity_circle_my_collect
    }

    /**
     * 配置页面视图
     */
    override fun initView() {
        initTitleBar("我的收藏")

        // Configure the immersive status bar
        com.gyf.barlibrary.ImmersionBar.with(this)
                ?.statusBarColor(R.color.white)
                ?.statusBarDarkFont(true)
                ?.fitsSystemWindows(false)
                ?.init()

        // The fragment is added after the title and status bar are configured.
        addFragment(PostMyCollectFragment.newInstance(true),R.id.fragment_id)
    }

    /**
     * 页面数据初始化方法
     */
    override fun initData() {

    }

    /**
     * 获取loading contentview
     */
    override fun getLoadSirView()=null

    /**
     * Returns the layout's titleBar, whose text initTitleBar sets in initView.
     */
    override fun getTitleBarView()=findViewById<TitleBar>(R.id.titleBar)

    /**
     * Analytics name this page with the KeepPage string resource.
     */
    override fun getTrackName(context: Context): String {
        return context.getString(R.string.KeepPage)
    }

    override fun onDestroy() {
        // Releases the ImmersionBar state set up in initView when the activity is destroyed.
        super.onDestroy()
        // Called after super.onDestroy(), on the same ImmersionBar target used in initView.
        com.gyf.barlibrary.ImmersionBar.with(this).destroy()
    }
}
