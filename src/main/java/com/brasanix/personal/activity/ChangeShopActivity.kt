/*
 * Hosts the points mall web page and turns an exchange result into the delivery-info step.
 * initData loads a page address built from H5AddressValues.POINT_SHOP_CHANGE with the stored user
 * id, token and app version. initView registers the "callhandler" bridge handler and the title bar
 * back listener. When the presenter reports a result, showExchangeResult opens ChangeInfoActivity
 * with the new order id and closes this screen; errors only show a toast. The back key walks the
 * web view's history before leaving.
 */
package com.brasanix.personal.activity

import android.content.Context
import android.view.View
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.config.H5AddressValues
import com.fensato.www.custom.TitleBar
import com.fensato.www.jsbridge.BridgeWebView
import com.fensato.www.utils.ViewUtils
import com.brasanix.personal.R
import com.brasanix.personal.entry.PointOrderData
import com.brasanix.personal.model.ChangeShopModel
import com.brasanix.personal.mvp.view.ChangeShopView
import com.brasanix.personal.presenter.PointOrderPresenter
import com.brasanix.tools.log.Logger
import com.brasanix.tools.prefs.AppPrefs
import com.zallalin.mitao.network.net.http.AppVersion
import com.zallalin.mitao.network.net.http.ToastUtils

/**
 * 积分商城
 */
class ChangeShopActivity : ZmtMvpActivity<ChangeShopModel, ChangeShopView, PointOrderPresenter>(), ChangeShopView {
    override fun getTitleBarView(): TitleBar {
        return findViewById<View>(R.id.titleBar) as TitleBar
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_center_change
    }

    override fun initData() {
        val exchangeUrl = H5AddressValues.POINT_SHOP_CHANGE
        val returnUrl = buildExchangeUrl(exchangeUrl)
        val webView = findViewById<BridgeWebView>(R.id.webView)
        webView.loadUrl(returnUrl)
    }

    /**
     * As on the points exchange screen, parameters are appended directly to url, here userId,
     * simt_token and v_ set to AppVersion.getVersion().
     */
    fun buildExchangeUrl(url: String): String {
        var url = url
        val token = AppPrefs.getString("token")
        url = url + "userId=" + AppPrefs.getString("userID") + "&" +
                "simt_token=" + token +
                "&v_=" + AppVersion.getVersion()
        // the session token is masked in the log
        Logger.info("lk", "returnUrl============" + url.replace("simt_token=" + token, "simt_token=***"))
        return url
    }

    override fun initView() {
        initTitleBar("积分商城")
        mImmersionBar?.fitsSystemWindows(true)
                ?.titleBar(titleBarV)
                ?.statusBarColor(R.color.white)
                ?.init()
        titleBarV?.setLeftClickListener(BackClickListener(this))
        val webView = findViewById<BridgeWebView>(R.id.webView)
        // Page calls named callhandler go to a JsCallHandler built with this activity.
        webView.registerHandler("callhandler", JsCallHandler(this))
    }

    override fun showExchangeResult(result: PointOrderData) {
        submitting = false
        val build = ViewUtils.createIntentBuilder(this@ChangeShopActivity, ChangeInfoActivity::class.java)
        build.putIntentExtra("orderId", result.result.orderId)
        build.start()
        finish()
    }

    /**
     * Cleared whenever a result or an error arrives from the presenter.
     */
    var submitting = false
    override fun onError(error: String) {
        submitting = false
        ToastUtils.show(error)
    }

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.IntegralMallPage)
    }

    /**
     * While the web view has history, back goes to the previous page; only at the first page does
     * the activity close.
     */
    override fun onBackPressed() {
        if (findViewById<BridgeWebView>(R.id.webView).canGoBack()) {
            findViewById<BridgeWebView>(R.id.webView).goBack()
        } else {
            super.onBackPressed()
        }
    }
}
