/*
 * Shows the user's own posts by placing PostMyDynamicFragment into the llContent frame under a
 * 我的动态 title bar. That same frame is returned as the loading view, so load states cover the
 * fragment's area. The title bar comes from the layout, and analytics use the ContentPage name.
 */
package com.brasanix.circle.activity

import com.miteria.common.baseUI.BaseView
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import android.content.Context
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.fensato.www.custom.TitleBar
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.fragment.PostMyDynamicFragment

/**
 * @description: 我的动态
 */
@Route(path = "/circle/dynamic/my")
class MyDynamicActivity : CircleBaseActivity<BaseModel<*>, BaseView, BasePresenter<BaseModel<*>, BaseView>>() {

    companion object {}

    /**
     * 页面必须重写，返回布局文件id
     */
    override fun getLayoutUI(): Int {
        return R.layout.activity_my_dynamic
    }

    /**
     * 配置页面视图
     */
    override fun initView() {
        initTitleBar("我的动态")

        // This is the same container that getLoadSirView returns.
        addFragment(PostMyDynamicFragment.newInstance(true),R.id.llContent)
    }

    /**
     * 页面数据初始化方法
     */
    override fun initData() {

    }

    /**
     * 获取loading contentview
     */
    override fun getLoadSirView()=findViewById<FrameLayout>(R.id.llContent)

    override fun getTitleBarView()=findViewById<TitleBar>(R.id.titleBar)

    /**
     * The analytics page name comes from the ContentPage string resource.
     */
    override fun getTrackName(context: Context): String {
        return context.getString(R.string.ContentPage)
    }
}
