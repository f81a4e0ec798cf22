/*
 * Declares an open MVP screen that inflates activity_circle_main, shows a newly built TitleBar,
 * supplies no LoadSir view, and does nothing in initView or initData.
 */
package com.brasanix.circle

import com.miteria.common.baseUI.BaseView
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.brasanix.circle.view.CircleView

open class CircleMainActivity : ZmtMvpActivity<BaseModel<*>, CircleView, BasePresenter<BaseModel<*>, CircleView>>(), CircleView {
    override fun getLayoutUI(): Int = R.layout.activity_circle_main
    override fun initView() {}
    override fun getLoadSirView(): Any? = null
    override fun getTitleBarView(): TitleBar? = TitleBar(this)
    override fun initData() {}

}
