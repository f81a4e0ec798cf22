/*
 * Hosts a web page whose address comes from the intent's "url" extra. initView sets up the
 * presenter, the title bar, a bridge handler registered as "callhandler", a chrome client and the
 * URL-loading client below, and initData loads the page. Navigation inside the page stays in this
 * WebView, except links ending in apk, which are opened outside it. saveOrShareImage and
 * shareWebContent both take a target name and a JSON object: the first builds a bitmap and the
 * second builds a ShareBean, and both hand the result to the presenter.
 */
package com.zallalin.shop.activity

import com.miteria.common.baseUI.BaseModel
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
import com.fensato.www.KeyboardResizeHelper
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.jsbridge.BridgeWebView
import com.brasanix.tools.log.Logger
import com.brasanix.tools.util.ImageSaveUtil
import com.brasanix.tools.util.ToastUtils
import com.zallalin.mitao.network.net.dialog.CustomProgressDialog
import com.zallalin.shop.R
import com.zallalin.shop.mvp.view.H5CommonView
import com.zallalin.shop.bean.ShareBean
import com.zallalin.shop.presenter.SharePresenter
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.android.synthetic.main.activity_h5_common.*

/**
 * 通用 H5 页面，通过 JS 桥接收分享和保存图片的请求
 */
@Route(path = "/mall/shop/h5/common")
class H5CommonActivity : ZmtMvpActivity<BaseModel<*>, H5CommonView, SharePresenter>(), H5CommonView {
    /**
     * 定义WebViewClient的匿名内部类，并重写shouldOverrideUrlLoading方法
     * 该方法主要处理内部跳转时的处理类容
     */
    private val client = object : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Logger.info("H5CommonActivity", "OverrideUrlLoading===$url")
            //apk 链接交给浏览器打开
            val substring = url.substring((url.lastIndexOf(".") + 1))
            if ("apk" == substring) {
                openInBrowser(url)
                return true
            }
            view.loadUrl(url)
            return true
        }
    }

    /**
     * 对应布局文件的 TitleBar
     */
    override fun getTitleBarView(): TitleBar = titleBar

    override fun getLoadSirView(): Any = webView

    override fun getLayoutUI(): Int = R.layout.activity_h5_common

    override fun initData() {
        // getStringExtra returns null when the intent carries no "url" extra.
        val url = intent.getStringExtra("url")
        Logger.debug(url)
        webView.loadUrl(url)
    }

    override fun initView() {
        // mPresenter may be null, in which case this call and every later share request are
        // skipped through the safe calls.
        mPresenter?.setActivity(this)
        KeyboardResizeHelper.assist(this)

        initTitleBar("")
        titleBarV?.setLeftClickListener(H5BackClickListener(this))
        mImmersionBar?.apply {
            fitsSystemWindows(true)
            titleBar(titleBar)
            statusBarColor(R.color.white)
            init()
        }
        // The page's script must use the name "callhandler" to reach the handler.
        webView.registerHandler("callhandler", H5JsBridgeHandler(this))
        webView.webChromeClient = H5WebChromeClient(this)
        // Installing client keeps in-page link clicks inside this WebView, following the rule in
        // shouldOverrideUrlLoading.
        webView.webViewClient = client
    }

    /**
     * 使用浏览器打开提定的 URL
     */
    private fun openInBrowser(url: String) {
        // Builds an implicit VIEW intent for the URL, and startActivity throws if no installed app
        // can handle it.
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val contentUrl = Uri.parse(url)
        intent.data = contentUrl
        startActivity(intent)
    }

    /**
     * 保存或分享图片
     *  target： 目标（download[下载]，wx[微信]，wx_circle[微信朋友圈]，qq[qq]，
     * weibo[微博]）
     */
    fun saveOrShareImage(target: String, data: JSONObject) {
        // The dialog is shown while the image is decoded and passed on, and it is dismissed on
        // both normal return paths.
        val dialog: CustomProgressDialog = CustomProgressDialog.Builder(this)
                .setTheme(com.zallalin.mitao.network.R.style.ProgressDialogStyle)
                .build()
        dialog.show()
        val imgStr = data.getString("img")
        Logger.debug(data.toJSONString())
        //解码 base64
        val decode: ByteArray = Base64.decode(imgStr, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
        // Only "download" saves instead of sharing, for example as share_image_123.jpg using the
        // current millisecond time. Any unrecognised target falls back to WeChat.
        when (target) {
            "download" -> {
                ImageSaveUtil.saveBitmap(this, bitmap, "share_image_" + System.currentTimeMillis() + ".jpg")
                ToastUtils.showToast("图片保存到相册成功")
                dialog.dismiss()
                return
            }
            "wx" ->
                mPresenter?.shareBitmap(SHARE_MEDIA.WEIXIN, bitmap)
            "wx_circle" ->
                mPresenter?.shareBitmap(SHARE_MEDIA.WEIXIN_CIRCLE, bitmap)
            "qq" ->
                mPresenter?.shareBitmap(SHARE_MEDIA.QQ, bitmap)
            "weibo" ->
                mPresenter?.shareBitmap(SHARE_MEDIA.SINA, bitmap)
            else ->
                mPresenter?.shareBitmap(SHARE_MEDIA.WEIXIN, bitmap)
        }
        dialog.dismiss()
    }

    /**
     * 分享网站内容
     * target 分享目标(wx[微信],wx_circle [微信朋友圈]，qq[qq]，weibo [微博])
     */
    fun shareWebContent(target: String, data: JSONObject) {

        // Unlike saveOrShareImage, this method has no else branch, so an unrecognised target
        // leaves media unset.
        val shareBean = ShareBean()
        when (target) {
            "wx" ->
                shareBean.media = SHARE_MEDIA.WEIXIN
            "wx_circle" ->
                shareBean.media = SHARE_MEDIA.WEIXIN_CIRCLE
            "qq" ->
                shareBean.media = SHARE_MEDIA.QQ
            "weibo" ->
                shareBean.media = SHARE_MEDIA.SINA
        }
        // Each field is copied from the JSON keys title, desc, imgUrl and link, and a missing key
        // gives null from getString.
        shareBean.shareTitle = data.getString("title")
        shareBean.shareDescribe = data.getString("desc")//分享描述
        shareBean.goodImageUrl = data.getString("imgUrl")//分享链接缩略图
        shareBean.shareUrl = data.getString("link")//分享链接内容链接
        mPresenter?.share(shareBean)
    }

    /**
     * 返回键：WebView 可以后退时先在 WebView 中后退
     */
    override fun onBackPressed() {
        // The default back action runs only when the WebView has no history left.
        if (webView.canGoBack()) {
            webView.goBack()
            return
        }
        super.onBackPressed()
    }

}
