/*
 * Shows the screen for applying to open live streaming. The base activity takes the layout from
 * getLayoutUI, then initView sets the title and wires the two text views. Clicks on the open
 * button go to ApplyOpenLiveClickListener. No model or presenter work is done here, and
 * getLoadSirView returns null.
 */
package com.brasanix.personal.activity

import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import android.content.Intent
import android.graphics.Paint
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.brasanix.personal.R
import com.brasanix.personal.mvp.view.ApplyOpenLiveView

@Route(path = "/center/apply/open/live")
class ApplyOpenLiveActivity :
    ZmtMvpActivity<BaseModel<*>, ApplyOpenLiveView, BasePresenter<BaseModel<*>, ApplyOpenLiveView>>(),ApplyOpenLiveView{

    override fun getLayoutUI(): Int {
        return R.layout.activity_apply_open_live
    }

    override fun initData() {
    }

    override fun initView() {
        setupTitleBar()

        findViewById<TextView>(R.id.tv_open).setOnClickListener {
            // A new ApplyOpenLiveClickListener is built on every tap and given this activity, and
            // the tapped view is passed on to it.
            ApplyOpenLiveClickListener(this).onClick(it)
        }

        findViewById<TextView>(R.id.tv_agreement).paint.apply {
            // Assigning flags replaces every flag the paint had, so anti-aliasing is set again
            // here next to the underline.
            flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        findViewById<TextView>(R.id.tv_agreement).setOnClickListener {

        }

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
