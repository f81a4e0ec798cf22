/*
 * Shows the points exchange web page in a BridgeWebView. initData builds the page address from
 * H5AddressValues.POINT_CHANGE plus the stored user id and token, then loads it; the screen has no
 * presenter logic of its own.
 */
package com.brasanix.personal.activity

import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.config.H5AddressValues
import com.fensato.www.custom.TitleBar
import com.fensato.www.jsbridge.BridgeWebView
import com.brasanix.personal.R
import com.brasanix.personal.mvp.view.ChangePointsView
import com.brasanix.tools.log.Logger
import com.brasanix.tools.prefs.AppPrefs

/**
 * 积分兑换界面
 */
@Route(path = "/center/change/point")
class ChangePointsActivity : ZmtMvpActivity<BaseModel<*>, ChangePointsView, BasePresenter<BaseModel<*>, ChangePointsView>>(), ChangePointsView {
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
        val exchangeUrl = H5AddressValues.POINT_CHANGE
        val returnUrl = buildExchangeUrl(exchangeUrl)
        val webView = findViewById<BridgeWebView>(R.id.webView)
        webView.loadUrl(returnUrl)
    }

    /**
     * Appends query parameters straight onto url, so the base must already end where a parameter
     * can start, such as after ? or &. userId and relationBizId both carry the stored userID, and
     * channelType is fixed to H5_SHOP_DHCJ.
     */
    fun buildExchangeUrl(url: String): String {
        var url = url
        val token = AppPrefs.getString("token")
        url = url + "userId=" + AppPrefs.getString("userID") + "&" +
                "relationBizId=" + AppPrefs.getString("userID") + "&" +
                "simt_token=" + token + "&channelType=H5_SHOP_DHCJ"
        // the session token is masked in the log
        Logger.info("lk", "returnUrl============" + url.replace("simt_token=" + token, "simt_token=***"))
        return url
    }

    override fun initView() {
        // The title reads 蜜桃兑换积分; the immersion bar fits the system windows and paints the status
        // bar white.
        initTitleBar("蜜桃兑换积分")
        mImmersionBar?.fitsSystemWindows(true)
                ?.titleBar(titleBarV)
                ?.statusBarColor(R.color.white)
                ?.init()
    }
}
