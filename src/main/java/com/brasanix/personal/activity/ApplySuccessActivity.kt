/*
 * Shows the confirmation screen after a live-streaming application, with the same title as the
 * application screen. Its only action is the select-goods text, whose clicks go to
 * LiveAddClickListener. getLoadSirView returns null.
 */
package com.brasanix.personal.activity

import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import android.widget.TextView
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.brasanix.personal.R
import com.brasanix.personal.mvp.view.ApplySuccessView

class ApplySuccessActivity : ZmtMvpActivity<BaseModel<*>, ApplySuccessView, BasePresenter<BaseModel<*>, ApplySuccessView>>(),ApplySuccessView {

    override fun getLayoutUI(): Int {
        return R.layout.activity_apply_success
    }

    override fun initData() {
    }

    override fun initView() {
        setupTitleBar()

        // One LiveAddClickListener instance, holding this activity, serves every tap.
        findViewById<TextView>(R.id.tv_select_good).setOnClickListener(LiveAddClickListener(this))
    }

    private fun setupTitleBar() {
        initTitleBar("开通直播申请")
    }

    override fun getTitleBarView(): TitleBar? {
        return findViewById(R.id.titleBar)
    }

    override fun getLoadSirView(): Any? {
        return null
    }

}
