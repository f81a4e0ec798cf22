/*
 * Shows one customer-service contact card. initData asks the presenter to load data and shows the
 * loading state. onError switches to the network-error state, and showWxKefuInfo switches to
 * success and fills the avatar, name and account number from the result.
 */
package com.brasanix.personal.activity

import android.widget.LinearLayout
import android.widget.TextView
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.brasanix.customviews.RoundImageView
import com.brasanix.personal.R
import com.brasanix.personal.entry.BindWXData
import com.brasanix.personal.mvp.model.BindWxModel
import com.brasanix.personal.mvp.presenter.BindWxPresenter
import com.brasanix.personal.mvp.view.BindWxView
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine

class BindWxKefuActivity : ZmtMvpActivity<BindWxModel, BindWxView, BindWxPresenter>(), BindWxView {
    override fun getLoadSirView(): Any {
        return findViewById<LinearLayout>(R.id.clContent)
    }

    override fun initData() {
        mPresenter?.loadData()
        showLoading()
    }

    override fun getTitleBarView(): TitleBar? {
        return findViewById<TitleBar>(R.id.titleBar)
    }

    override fun onError(error: String) {
        showNetWork()
    }

    override fun initView() {
        initTitleBar("联系客服")
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_bind_wx_kefu
    }

    override fun showWxKefuInfo(data: BindWXData?) {
        showSuccess()
        val ivRWxShareImg = findViewById<RoundImageView>(R.id.ivRWxShareImg)
        // Only the first result entry is used. An empty or missing list leaves bean null, so the
        // name view gets null text and the string template below renders the number as "null".
        val bean = data?.result?.firstOrNull()
        GlideEngine.loadCornerImage(ivRWxShareImg, bean?.headImg)
        val tvRWxName = findViewById<TextView>(R.id.tvRWxName)
        tvRWxName.text = bean?.name
        val tvRWxCode = findViewById<TextView>(R.id.tvRWxCode)
        tvRWxCode.text = "微信号：${bean?.number}"
        // The copy button gets the same bean, which may be null; what it copies is decided inside
        // CopyClickListener.
        findViewById<TextView>(R.id.tv_copy)
            .setOnClickListener(CopyClickListener(bean))
    }


}
