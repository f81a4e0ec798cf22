/*
 * Hosts a bridged web view that loads the URL passed as the "url" intent extra. All in-page
 * navigation stays inside the view except links ending in ".apk", which go to an external app. The
 * page drives sharing and saving through a JS handler registered as "callhandler", and the
 * companion functions give it access to the private share methods. Links and decoded images go to
 * H5Presenter, while the "download" type saves the image locally. Back steps through the web
 * history before closing the screen.
 */
package com.brasanix.shop.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.fensato.www.BaseActivityHelper
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.jsbridge.BridgeWebView
import com.brasanix.mitao.network.net.dialog.CustomProgressDialog
import com.brasanix.shop.R
import com.brasanix.shop.bean.ShareBean
import com.brasanix.shop.mvp.presenter.H5Presenter
import com.brasanix.shop.mvp.view.H5View
import com.brasanix.tools.log.Logger
import com.brasanix.tools.util.ImageSaveUtil
import com.brasanix.tools.util.ToastUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.android.synthetic.main.activity_h5_common.*

/**
 * 描述: 有web页面的页面的页面
 *
 */
@Route(path = "/mall/shop/h5/common")
class H5CommonActivity : ZmtMvpActivity<Any, H5View, H5Presenter?>(), H5View {

    // The URL comes only from the launching intent; it is logged and then loaded unchanged.
    override fun initData() {
        val url = intent.getStringExtra("url")
        Logger.d(url)
        webView.loadUrl(url)
    }

    // Hands the URL to whichever app handles ACTION_VIEW, so the web view never tries to render it
    // itself.
    private fun openExternalUrl(url: String) {

        val action = Intent()
        action.action = Intent.ACTION_VIEW
        val content_url = Uri.parse(url)
        action.data = content_url

        startActivity(action)
    }

    override fun initView() {

        mPresenter?.setActivity(this)
        BaseActivityHelper.setup(this)
        initTitleBar("")
        // This left-button listener stays until a page title arrives, when it is replaced along
        // with the title text.
        titleBarV?.setLeftClickListener(H5LeftClickListener(this))

        mImmersionBar?.let { bar ->
            bar.fitsSystemWindows(true)
            bar.titleBar(findViewById<TitleBar?>(R.id.titleBar))
            bar.statusBarColor(R.color.white)
            bar.init()
        }
        //与h5交互
        webView.registerHandler("callhandler", JsBridgeHandler(this))
        //WebChromeClient
        val chromeClient = object : WebChromeClient() {

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Empty titles and any title containing "http" are ignored, so a URL-like title
                // never replaces the bar text.
                if (!TextUtils.isEmpty(title) && !title.contains("http")) {
                    initTitleBar(title)
                    // Inside this anonymous object, this refers to the WebChromeClient, not the
                    // activity, so the chrome client is what the listener receives.
                    titleBarV?.setLeftClickListener(H5TitleLeftClickListener(this))
                }
            }
        }
        webView.webChromeClient = chromeClient
        //WebViewClient
        webView.webViewClient = client

    }

    // The property initializer runs during construction, so client already exists when initView
    // assigns it, even though it is declared further down.
    private val client = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Logger.i("H5CommonActivity", "OverrideUrlLoading===" + url)
                // Compares the text after the last dot with "apk": a URL ending in "/app.apk"
                // yields "apk". With no dot, lastIndexOf gives -1, so the whole URL is compared.
                if ("apk" == url.substring(url.lastIndexOf(".") + 1)) {
                    openApkUrl(this@H5CommonActivity, url)
                    return true
                }
                // Every other URL is reloaded in this same view and true is returned, so no
                // outside browser is opened.
                view.loadUrl(url)
                return true
            }
        }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    // These wrappers expose the private members to callers outside the class, such as the
    // registered bridge handler.
    companion object {
        private fun openApkUrl(h5CommonActivity: H5CommonActivity, url: String) {
            h5CommonActivity.openExternalUrl(url)
        }

        fun saveOrShareImage(h5CommonActivity: H5CommonActivity, type: String, data: JSONObject) {
            h5CommonActivity.shareImage(type, data)
        }

        fun shareLink(h5CommonActivity: H5CommonActivity, type: String, data: JSONObject) {
            h5CommonActivity.shareWebLink(type, data)
        }
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_h5_common
    }

    override fun getLoadSirView(): Any {
        return findViewById<BridgeWebView>(R.id.webView)
    }

    override fun getTitleBarView(): TitleBar? {
        return findViewById<TitleBar?>(R.id.titleBar)
    }

    // A type other than the four listed leaves media at ShareBean's default. The text fields come
    // from the keys title, desc, imgUrl and link, and fastjson returns null for a missing key.
    private fun shareWebLink(type: String, data: JSONObject) {
        val shareBean = ShareBean()
        when (type) {
            "wx" -> {
                shareBean.media = SHARE_MEDIA.WEIXIN
            }
            "wx_circle" -> {
                shareBean.media = SHARE_MEDIA.WEIXIN_CIRCLE
            }
            "weibo" -> {
                shareBean.media = SHARE_MEDIA.SINA
            }
            "qq" -> {
                shareBean.media = SHARE_MEDIA.QQ
            }
        }
        shareBean.shareTitle = data.getString("title")
        shareBean.shareDescribe = data.getString("desc")
        shareBean.goodImageUrl = data.getString("imgUrl")
        shareBean.shareUrl = data.getString("link")
        mPresenter?.shareLink(shareBean)
    }

    private fun shareImage(type: String, data: JSONObject) {

        // The progress dialog is shown before decoding and dismissed on both the download path and
        // the share path.
        CustomProgressDialog.Builder(this)
            .setTheme(com.brasanix.mitao.network.R.style.ProgressDialogStyle).create().run {
                this.show()
                // Any unrecognized type falls through to this default media.
                var shareMedia: SHARE_MEDIA = SHARE_MEDIA.WEIXIN
                val imgBase64 = data.getString("img")
                Logger.d(data.toJSONString())
                val temp = Base64.decode(imgBase64, Base64.DEFAULT)
                // BitmapFactory returns null for bytes it cannot decode, and that null is passed
                // on to the save or share call.
                val drawable = BitmapFactory.decodeByteArray(temp, 0, temp.size)
                when (type) {
                    "wx" -> {
                        shareMedia = SHARE_MEDIA.WEIXIN
                    }
                    "weibo" -> {
                        shareMedia = SHARE_MEDIA.SINA
                    }
                    "wx_circle" -> {
                        shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE
                    }
                    "qq" -> {
                        shareMedia = SHARE_MEDIA.QQ
                    }
                    "download" -> {
                        ImageSaveUtil.saveBitmap(
                            this@H5CommonActivity,
                            drawable,
                            "share_image_" + System.currentTimeMillis() + ".jpg"
                        )
                        ToastUtils.showToast("图片保存到相册成功")
                        this.dismiss()
                        // Because run is inline, this returns from shareImage itself, skipping the
                        // presenter share call.
                        return
                    }
                }
                mPresenter?.shareImage(shareMedia, drawable)
                this.dismiss()
            }
    }
}
