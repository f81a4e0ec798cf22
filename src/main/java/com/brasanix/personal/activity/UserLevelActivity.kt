/*
 * Shows a fixed current-level screen that only inflates its layout and sets its title. initData
 * does nothing, and no presenter method is called. getLoadSirView returns null, so no view is
 * given to the base class for load-state handling.
 */
package com.brasanix.personal.activity

import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.brasanix.personal.R
import com.brasanix.personal.mvp.view.UserLevelView

class UserLevelActivity : ZmtMvpActivity<BaseModel<*>, UserLevelView, BasePresenter<BaseModel<*>, UserLevelView>>(),UserLevelView {
    override fun getTitleBarView(): TitleBar {
        return findViewById(R.id.titleBar)
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_user_level
    }

    override fun initData() {

    }

    override fun initView() {
        initTitleBar("当前等级")
    }
}
