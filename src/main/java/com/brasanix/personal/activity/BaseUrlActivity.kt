package com.brasanix.personal.activity

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.jsbridge.BridgeWebView
import com.brasanix.personal.R
import com.brasanix.personal.mvp.view.BaseUrlView

/**
 * H5页面容器Activity
 * 用于展示H5页面内容
 */
@Route(path = "/h5/model")
class BaseUrlActivity : ZmtMvpActivity<Any, BaseUrlView, Any>(), BaseUrlView {

    override fun getTitleBarView(): TitleBar? = findViewById(R.id.titleBar)

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_base_url
    }

    override fun initData() {
        val url = intent.getStringExtra("url")
        findViewById<BridgeWebView>(R.id.webView).loadUrl(url)
    }

    override fun initView() {
        val title = intent.getStringExtra("title")

        initTitleBar(title)
        mImmersionBar?.d(true)?.c(getTitleBarV())?.a(R.color.white)?.g()

    }

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.VipPage)
    }
}
