/*
 * Shows a web page in a BridgeWebView under a title bar, reached through the "/h5/model" route or
 * an explicit intent. The caller passes the page address in the "url" extra and the heading in the
 * "title" extra. initView reads the title and styles the status bar, and initData loads the
 * address. getTrackName returns the VipPage string whatever page is shown.
 */
package com.brasanix.personal.activity

import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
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
class BaseUrlActivity : ZmtMvpActivity<BaseModel<*>, BaseUrlView, BasePresenter<BaseModel<*>, BaseUrlView>>(), BaseUrlView {

    override fun getTitleBarView(): TitleBar? = findViewById(R.id.titleBar)

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_base_url
    }

    override fun initData() {
        // getStringExtra returns null when the extra is missing, and that null is passed straight
        // to loadUrl.
        val url = intent.getStringExtra("url")
        findViewById<BridgeWebView>(R.id.webView).loadUrl(url)
    }

    override fun initView() {
        val title = intent.getStringExtra("title")

        initTitleBar(title)
        // Safe calls skip the styling when mImmersionBar is null. Otherwise the title bar is
        // fitted below a white status bar.
        mImmersionBar?.fitsSystemWindows(true)?.titleBar(titleBarV)?.statusBarColor(R.color.white)?.init()

    }

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.VipPage)
    }
}
