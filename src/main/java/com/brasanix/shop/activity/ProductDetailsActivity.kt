package com.brasanix.shop.activity

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.support.annotation.DrawableRes
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.LoginMessage
import com.fensato.www.eventbus.ZeroMessage
import com.fensato.www.h5.H5AddressValues
import com.fensato.www.utils.IntentHelper
import com.fensato.www.utils.ShareApi
import com.fensato.www.utils.net.ShareUrls
import com.fensato.www.utils.share.ShareManager
import com.google.gson.JsonObject
import com.miteria.common.utils.LogUtils
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.customviews.dialog.TDialog
import com.zallalin.mitao.network.net.AppConfig
import com.brasanix.shop.R
import com.brasanix.shop.adapter.SaleseInfoAdapter
import com.brasanix.shop.bean.AddressData
import com.brasanix.shop.bean.CreateOrderData
import com.brasanix.shop.bean.OrderBean
import com.brasanix.shop.bean.ProductStorage
import com.brasanix.shop.bean.ReturnData
import com.brasanix.shop.bean.ShareBean
import com.brasanix.shop.bean.ShareGoodData
import com.brasanix.shop.bean.ZeroCheckData
import com.brasanix.shop.mvp.model.ProductDetailModel
import com.brasanix.shop.mvp.presenter.ProductDetailPresenter
import com.brasanix.shop.mvp.view.ProductDetailView
import com.brasanix.shop.activity.CartPopListener
import com.brasanix.shop.views.DiscountNormalPopWindow
import com.brasanix.shop.views.GoodShareDiaLog
import com.brasanix.shop.activity.PopSelectListener
import com.brasanix.shop.views.ShoppingCartPopWindow
import com.brasanix.shop.views.ZeroRuleDialog
import com.brasanix.tools.SafeClickListener
import com.brasanix.tools.log.Logger
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ToastUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import kotlinx.android.synthetic.main.good_details_webview.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 商品详情H5页面
 */
@Route(path = "/mall/shop/product/details")
class ProductDetailsActivity : ZmtMvpActivity<ProductDetailModel, ProductDetailView, ProductDetailPresenter>(), ProductDetailView {

    //商品id
    private var productId: String? = null
    //是否是秒杀商品
    private var isKill = false
    //商品信息
    private var productStorage: ProductStorage? = null
    //基础保障弹窗
    private var discountPopWindow: DiscountNormalPopWindow? = null
    //购物车popwindow
    var shoppingCart: ShoppingCartPopWindow? = null
        /**
         * Other classes can read this, but only this class assigns it, and it does so lazily on
         * the first showShoppingCartPop call.
         */
        private set
    //促销popwindow
    private var salesPopWindow: DiscountNormalPopWindow? = null
    //分享dialog
    private var shareDialog: GoodShareDiaLog? = null
    //加载提示弹窗
    private var loadingDialog: TDialog? = null
    //商品名称
    private var goodsName = ""
    //卖点描述
    private var sellingPoints = ""
    //商品图片
    private var imageUrl = ""
    //商品价格
    private var price = ""
    //商品详情连接
    private var webUrl = ""
    //分享链接
    private var shareUrl = ""
    private var shouldLoad = true
    //是否只为分享请求商品信息
    private var isShareOnly: Boolean = false
    //是否从0元购首页进入
    private var zeroFlag: String? = null
    //0元购编号
    private var zeroCode: String? = ""
    //收货地址信息
    private var addressInfo = ""
    //商品购买类型标识
    private var purchaseFlag: String? = "normal"
    //是否请求了web
    private var isUrlLoaded: Boolean = false
    //分享参数集合
    private var shareMap: HashMap<String, String> = HashMap()
    //是否已添加分享按钮
    private var isShareButtonAdded: Boolean = false

    /**
     * 标题栏
     */
    override fun getTitleBarView(): TitleBar {
        return findViewById(R.id.titleBar)
    }

    /**
     * 布局ui
     */
    override fun getLayoutUI(): Int {
        return R.layout.good_details_webview
    }

    /**
     * The name reported for this page comes from a string resource, so it follows the app's
     * resource configuration.
     */
    override fun getTrackName(context: Context): String {
        return context.getString(R.string.ProductDetailPage)
    }

    /**
     * This stays null until initView has run initLoaddingDialog.
     */
    fun getTDialog(): TDialog? {
        return loadingDialog
    }

    /**
     * 初始化网络加载提示弹窗
     */
    private fun initLoaddingDialog() {
        // Builds the loading dialog once in initView. The share paths show it (layout_share_normal
        // and onShareGoodData).
        val builder = TDialog.Builder(supportFragmentManager)
        builder.setLayoutRes(R.layout.loading_dialog)
        builder.setOnViewListener { }
        builder.setTag("loadingDialog")
        // A dim amount of 1f fully dims the content behind the dialog.
        builder.setDimAmount(this, 1f)
        builder.setGravity(Gravity.CENTER)
        // The dialog is not cancelable, so the user cannot dismiss it and it must be closed from
        // code.
        builder.setCancelable(false)
        builder.setWidth(DensityUtils.dpToPx(this, 100f))
        builder.setHeight(DensityUtils.dpToPx(this, 200f))
        loadingDialog = builder.create()
    }

    /*
    打开会员中心小程序
     */
    fun openMemberCenter() {
        // Creates a new IWXAPI on every call and sends a launch request for the member-center
        // page. It is reached from the toMemberCenter page link, and only for a logged-in user.
        LogUtils.d("WxLaunch", "准备跳转微信小程序")
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"
        req.path = "pages_member/upgrade-member/member-center"
        // In the WeChat SDK, type 0 opens the released mini program and 2 opens its preview build.
        // Only a "release" buildType gets 0.
        req.miniprogramType = if (AppConfig.buildType == "release") 0 else 2
        api.sendReq(req)
    }

    /*
   分享小程序卡片
    */
    fun shareMiniProgram() {
        // Sends a mini program card for this product to a single WeChat chat. The card's title
        // uses goodsName, which is filled by onShareGoodData, so that callback should have run
        // first.
        LogUtils.d("WxLaunch", "准备跳转微信小程序")
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        val miniProgramObj = WXMiniProgramObject()
        // shareUrl is set only by buildShareUrl. While it is still empty, the else branch below is
        // taken and the launcher icon is used as the thumbnail.
        miniProgramObj.webpageUrl = shareUrl
        miniProgramObj.miniprogramType = if (AppConfig.buildType == "release") 0 else 2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"     // 小程序原始id
        // Example: a userID of 42 and a productId of P1 give
        // "pages/index/index?type=productShare&userReferrer=42&productId=P1".
        miniProgramObj.path = "pages/index/index?type=productShare&userReferrer=" +
                AppPrefs.getString("userID") + "&productId=" + productId//小程序页面路径
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = "优选商城 | " + this.goodsName                    // 小程序消息title
        msg.description = "我在优选商城发现了一个不错的商品，赶快来看看吧！"               // 小程序消息desc
        // The branch depends on shareUrl, not on imageUrl. With a non-empty shareUrl the request
        // is sent only from inside the Glide callback, after the image has arrived, so it is
        // asynchronous.
        if (!shareUrl.isEmpty()) {
            Glide.with(this).load(imageUrl).asBitmap().into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>?) {
                    // createScaledBitmap returns the source object itself when it is already
                    // 200x200. Copying in that case keeps the bitmap handed on separate from the
                    // one Glide delivered.
                    val scaledBitmap2 = Bitmap.createScaledBitmap(resource, 200, 200, true).let {
                        if (it === resource) it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) else it
                    }
                    // The thumbnail is set inside the callback, so the request below always
                    // carries image bytes.
                    msg.thumbData = ImageUrlUtils.bitmapToBytes(scaledBitmap2, true)    // 小程序消息thumbnail
                    val req1 = SendMessageToWX.Req()
                    req1.transaction = ""
                    req1.message = msg
                    // WXSceneSession targets a single chat rather than the moments feed.
                    req1.scene = SendMessageToWX.Req.WXSceneSession
                    api.sendReq(req1)

                }
            })
        } else {
            // The launcher icon is decoded and scaled to 200x200, and the decoded original is
            // recycled once the scaled copy exists.
            val scaledBitmap2 = BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher)
            val bitmap_threeItem2 = Bitmap.createScaledBitmap(scaledBitmap2, 200, 200, true)
            scaledBitmap2.recycle()
            msg.thumbData = ImageUrlUtils.bitmapToBytes(bitmap_threeItem2, true)    // 小程序消息thumbnail
            val req = SendMessageToWX.Req()
            req.transaction = ""
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession
            api.sendReq(req)
        }

    }

    /*
    拉起小程序
     */
    fun openVirtualGoodsMiniProgram(virtualGoodsCode: String) {
        // The code is appended to the path as is. Example: "A1" opens
        // /pages/product_details/product_details?productId=A1.
        LogUtils.d("WxLaunch", "准备跳转微信小程序")
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"
        req.path = "/pages/product_details/product_details?productId=" + virtualGoodsCode
        req.miniprogramType = if (AppConfig.buildType == "release") 0 else 2
        api.sendReq(req)
    }


    /*
    拉起微圈小程序
     */
    fun openCircleMiniProgram() {
        // Opens the fixed circle page. The layout_weizhuo share entry calls this only when the
        // user is logged in.
        LogUtils.d("WxLaunch", "准备跳转微信小程序")
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"
        req.path = "/pages/circle/index"
        req.miniprogramType = if (AppConfig.buildType == "release") 0 else 2
        api.sendReq(req)
    }

    /*
    构建分享链接
     */
    fun buildShareUrl() {
        // Builds PRODUCT_SHARE followed by &productId and &userReferrer, plus &isKill=1 only when
        // purchaseFlag is "isKill". Example: P1, user 42 and a normal flag give
        // PRODUCT_SHARE&productId=P1&userReferrer=42. A null productId is appended as the text
        // "null".
        val stringBuilder = StringBuilder()
        stringBuilder.append(H5AddressValues.PRODUCT_SHARE)
        stringBuilder.append("&productId=")
        stringBuilder.append(productId)
        stringBuilder.append("&userReferrer=")
        stringBuilder.append(AppPrefs.getString("userID"))
        if ("isKill" == purchaseFlag) {
            stringBuilder.append("&isKill=1")
        }
        // shareMiniProgram and showShareDialog read this value. onShareGoodData rebuilds it before
        // each share dialog is opened.
        shareUrl = stringBuilder.toString()
    }

    /**
     * 初始化
     */
    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so this must run only once per
        // instance. It is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        initTitleBar("商品详情")
        getMImmersionBar()?.apply {
            transparentStatusBar()
            titleBar(findViewById<TitleBar>(R.id.titleBar))
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            init()
        }
        // The back arrow goes through onBackPressed, so open popups and WebView history are
        // handled before the activity finishes.
        getTitleBarV()?.setLeftClickListener(object : TitleBar.ClickListener() {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
        // The dialog is created before any click handler can call show on it.
        initLoaddingDialog()
        // All four extras may be absent. A null purchaseFlag is normalised in initData, while
        // productId and zeroCode are dereferenced with !! there.
        productId = intent.getStringExtra("proId")
        purchaseFlag = intent.getStringExtra("proFlag")
        zeroFlag = intent.getStringExtra("isZero")
        zeroCode = intent.getStringExtra("zeroCode")

        // A hardware layer is used above API 22 and a software layer on API 22 and below.
        if (Build.VERSION.SDK_INT > 22) {
            shop_web.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            shop_web.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        val webSetting = shop_web.settings
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an https page load some http subresources. The setting
            // exists only from API 21 on.
            webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webSetting.builtInZoomControls = false
        webSetting.setAppCacheEnabled(false)
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        //设置自适应屏幕，两者合用
        webSetting.useWideViewPort = true //将图片调整到适合webview的大小
        webSetting.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSetting.setSaveFormData(true)
        webSetting.domStorageEnabled = true
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.javaScriptEnabled = true //如果访问的页面中有Javascript，则webview必须设置支持Javascript。
        // With LOAD_NO_CACHE and the app cache disabled, every load fetches fresh content.
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE //关闭所有缓存
        shop_web.requestFocus()
        // client is a property, so it is initialised during construction, before initView runs. It
        // is therefore non-null here even though it is declared further down.
        shop_web.webViewClient = client
        // The four bottom bar views share one listener that dispatches on view id.
        layout_shoppingcart_num.setOnClickListener(clickListener)
        sale_good_layout.setOnClickListener(clickListener)
        buy_good_layout.setOnClickListener(clickListener)
        layout_shoppingcart_phone.setOnClickListener(clickListener)

    }

    /**
     * 网页加载回调
     */
    private val client = object : WebViewClient() {

        // Records each started URL in webUrl. If the page carries a productId that differs from
        // the current one, and the activity is not in zero mode, it switches productId and
        // refetches the details. Example: productId A and a page URL with productId=B make
        // productId B and call getProductDetail("B"). The buttons then update through
        // onStorageLoaded.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // the url carries the user's token, so only its path is logged
            Logger.d("onPageStarted  +++++++" + url?.substringBefore("?"))
            // A null url turns into the string "null" here.
            webUrl = url.toString()
            val id = ImageUrlUtils.getUrlParam(webUrl, "productId")
            if (!TextUtils.isEmpty(id) && id != productId && "1" != zeroFlag) {
                this@ProductDetailsActivity.productId = id
                mPresenter?.apply {
                    getProductDetail(id)
                }
            }
        }

        // Load errors are only logged. Nothing is retried and no error view is shown.
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            Logger.d("onReceivedError  +++++++")

        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Logger.d("OverrideUrlLoading===" + url.substringBefore("?"))
            if (url.startsWith("http:") || url.startsWith("https:")) {
                webUrl = url
                // Once set, isUrlLoaded stops updateBuyButtons from reloading webUrl over the page
                // the user has navigated to.
                isUrlLoaded = true
                view.loadUrl(url)
                return true
            } else if (url.startsWith("jg://shop.example?type=toSalesInfo")) {
                // Splits the link on "&" and searches from the last parameter backwards for
                // isSupportSevenDayRefund, then takes the text after "=" as an Int. Example:
                // "...&isSupportSevenDayRefund=0" gives 0. If the parameter is absent, the flag
                // stays 1.
                val urlParms = url.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                var isBasicFlag = 1
                for (i in urlParms.indices.reversed()) {
                    if (urlParms[i].startsWith("isSupportSevenDayRefund")) {
                        isBasicFlag = Integer.valueOf(urlParms[i].split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1])
                        break
                    }
                }
                // The click is tracked before the guarantee popup opens.
                Tracker.trackClick(getString(R.string.ProductDetailPage_basic_guarantee))
                showSalesInfoPop(isBasicFlag)
                return true
            } else if (url.startsWith("jg://shop.example?type=toMemberCenter")) {
                // The member center needs a login. A logged-out user is sent to the phone login
                // route instead, and the link is consumed in both cases.
                if (AppPrefs.isLogin()) {
                    this@ProductDetailsActivity.openMemberCenter()
                } else {
                    ARouter.getInstance().build("/login/phone").navigation(baseContext)
                }
                return true
            } else if (url.startsWith("jg://shop.example?type=foreShow")) {
                // For a logged-in user, posts a ZeroMessage with the current productId and the
                // link's status parameter, and handles nothing else locally.
                if (AppPrefs.isLogin()) {
                    val status = ImageUrlUtils.getUrlParam(url, "status")
                    val event = ZeroMessage()
                    event.setProductId(this@ProductDetailsActivity.productId)
                    event.setStatus(status)
                    EventBus.getDefault().post(event)
                } else {
                    ARouter.getInstance().build("/login/phone").navigation(baseContext)
                }
                return true
            }
            return true
        }
    }

    /**
     * Runs on the main thread after a login. It reruns initData so that webUrl picks up the user
     * parameters and the details are fetched again. isShareButtonAdded keeps a second share button
     * from being added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginMessage) {
        this@ProductDetailsActivity.initData()
    }

    /**
     * 获取商品属性操作
     */
    override fun initData() {
        // Zero mode builds from the zero template with zeroCode as the productId and adds no share
        // button. Normal mode uses productId and adds the share button once. initData does not
        // load the page itself; updateBuyButtons loads it after the storage callback.
        if ("1" == zeroFlag) {
            webUrl = appendUserParams(H5AddressValues.PRODUCT_DETAILS_ZERO)
            webUrl = webUrl + "&productId=" + zeroCode
        } else {
            webUrl = appendUserParams(H5AddressValues.PRODUCT_DETAILS_FX)
            webUrl = webUrl + "&productId=" + productId
            if (!isShareButtonAdded) {
                getTitleBarV()?.addRightAction(createShareButton(R.drawable.ic_pro_details_share, 1), "分享")
                isShareButtonAdded = true
            }
        }
        // A null or empty flag becomes "normal". Only "isPx" changes the URL here, by appending
        // &isPx=1.
        if (TextUtils.isEmpty(purchaseFlag)) {
            purchaseFlag = "normal"
        }
        if ("isPx" == purchaseFlag) {
            webUrl = "$webUrl&isPx=1"
        }
        // The !! operators require the matching extra to have been passed: zeroCode in zero mode
        // and proId otherwise.
        if ("1" == zeroFlag) {
            mPresenter?.getZeroProductDetail(zeroCode!!) ?: null
        } else {
            mPresenter?.getProductDetail(productId!!) ?: null
        }

    }

    /**
     * 追加用户参数
     */
    fun appendUserParams(url: String): String {
        // When a userID is stored, appends userId, token, ph=1, uid_ and access_token, ending with
        // "&". Example: userID 42 gives url&userId=42&token=…&ph=1&uid_=42&access_token=…&.
        // Without a userID, the url is returned unchanged.
        return if (!TextUtils.isEmpty(AppPrefs.getString("userID")))
            "$url&userId=" + AppPrefs.getString("userID") + "&token=" +
                    AppPrefs.getString("token") + "&ph=1&uid_=" + AppPrefs.getString("userID") +
                    "&access_token=" + AppPrefs.getString("token") + "&"
        else url
    }

    /**
     * 重新登录成功后，重新刷新网络请求
     */
    override fun success(activity: Activity, requestCode: Int) {
        // After a re-login succeeds, asks the presenter for goods info keyed as
        // virtualGoodsCode=productId.
        super.success(activity, requestCode)
        val map = MapBuilder.buildMap("virtualGoodsCode", productId)
        mPresenter?.getGoodsInfo(map)
    }

    /**
     * 点击事件
     */
    private val clickListener: SafeClickListener = object : SafeClickListener() {
        // Each buy-related button first requires a login, and otherwise routes to the phone login
        // page. The share ids below belong to the share dialog's views, because showShareDialog
        // passes this same listener to the dialog.
        override fun onMultiClick(view: View) {
            when (view.id) {
                R.id.sale_good_layout -> { //促销商品
                    if (!AppPrefs.isLogin()) {
                        ARouter.getInstance().build("/login/phone").navigation(baseContext)
                    } else {
                        // isShareOnly is reset so that a later onShareGoodData opens the dialog
                        // instead of sharing directly.
                        isShareOnly = false
                        showShoppingCartPop()
                    }
                }
                R.id.buy_good_layout -> { //普通商品
                    if (!AppPrefs.isLogin()) {
                        ARouter.getInstance().build("/login/phone").navigation(baseContext)
                    } else {
                        isShareOnly = false
                        showShoppingCartPop()
                    }
                }
                R.id.layout_shoppingcart_num -> { //购物车

                    if (!AppPrefs.isLogin()) {
                        ARouter.getInstance().build("/login/phone").navigation(baseContext)
                    } else {
                        IntentHelper.create(this@ProductDetailsActivity, ShoppingCartActivity::class.java).start()
                    }
                }
                R.id.layout_shoppingcart_phone -> { //加入购物车
                    if (!AppPrefs.isLogin()) {
                        ARouter.getInstance().build("/login/phone").navigation(baseContext)
                    } else {
                        isShareOnly = false
                        showShoppingCartPop()
                    }
                }
                R.id.layout_share_normal -> { //普通商品分享
                    // isShareOnly = true makes onShareGoodData share through ShareApi directly.
                    // The loading dialog is shown while the presenter checks the product name.
                    isShareOnly = true
                    loadingDialog?.apply {
                        show()
                    }
                    mPresenter?.checkProductName(productId)
                }
                R.id.layout_pengyouquan -> {
                    shareDialog?.dismiss()
                    // Shares the map last built by buildShareMap. This entry and layout_weixin
                    // differ only in the final flag passed to ShareManager.
                    ShareManager.getInstance().share(this@ProductDetailsActivity, shareMap, ShareResultCallback(this@ProductDetailsActivity), false)
                }
                R.id.layout_weixin -> {
                    shareDialog?.dismiss()
                    ShareManager.getInstance().share(this@ProductDetailsActivity, shareMap, ShareResultCallback(this@ProductDetailsActivity), true)
                }
                R.id.layout_waixinzuo -> {
                    shareDialog?.dismiss()
                    ToastUtils.showToast("敬请期待")
                }
                R.id.layout_weizhuo -> {
                    shareDialog?.dismiss()
                    if (AppPrefs.isLogin()) {
                        openCircleMiniProgram()
                    } else {
                        ARouter.getInstance().build("/login/phone").navigation(baseContext)

                    }
                }
                R.id.layout_zhuanqian -> {
                    // The card is shared only inside apply, so nothing happens if shareDialog is
                    // null. layout_weixinxiaochengxu below shares regardless of the dialog.
                    shareDialog?.apply {
                        dismiss()
                        if (AppPrefs.isLogin()) {
                            shareMiniProgram()
                        } else {
                            ToastUtils.showToast("请先登录")
                            ARouter.getInstance().build("/login/phone").navigation(baseContext)

                        }
                    }
                }
                R.id.layout_weixinxiaochengxu -> {
                    shareDialog?.apply {
                        dismiss()
                    }
                    if (AppPrefs.isLogin()) {
                        shareMiniProgram()
                    } else {
                        ToastUtils.showToast("请先登录")
                        ARouter.getInstance().build("/login/phone").navigation(this@ProductDetailsActivity)
                    }
                }
                R.id.layout_weixinhaoyou -> {

                }
            }
        }
    }

    /**
     * 商品规格信息回调
     */
    override fun onStorageLoaded(data: ProductStorage?) {
        // The buttons update only for non-null data, but the field is assigned either way. A null
        // result therefore clears the stored specs, and showShoppingCartPop then reports that
        // there is no specification.
        data?.let {
            updateBuyButtons(data)
        }
        productStorage = data
    }

    /**
     * Follows the same rule as onStorageLoaded: non-null data refreshes the buttons, and every
     * call replaces productStorage.
     */
    override fun onStorageUpdated(data: ProductStorage?) {
        data?.also {
            updateBuyButtons(data)
        }
        productStorage = data
    }

    override fun onCartNum(result: ReturnData) {
        val resultNum = result.result
        // Only an exact "0" hides the badge. Any other value, including null or empty, shows the
        // badge with that text.
        if (!TextUtils.isEmpty(resultNum) && "0" == resultNum) {
            tv_shoppingcart_num.visibility = View.GONE
            tv_shoppingcart_num.text = "0"
        } else {
            tv_shoppingcart_num.visibility = View.VISIBLE
            tv_shoppingcart_num.text = resultNum
        }
    }

    /**
     * Caches name, image, price and selling points for the share builders. On the share-only path
     * the item is shared directly. Otherwise shareUrl is rebuilt and the dialog opens, and in that
     * case buildShareMap overwrites price again.
     */
    override fun onShareGoodData(result: ShareGoodData) {
        this@ProductDetailsActivity.goodsName = result.result.goodsName
        this@ProductDetailsActivity.imageUrl = result.result.imgUrl
        this@ProductDetailsActivity.price = result.result.price.toString()
        this@ProductDetailsActivity.sellingPoints = result.result.sellingPointsDesc
        if (isShareOnly) {
            loadingDialog?.apply {
                show()
            }
            ShareApi.share(0, productId, goodsName, goodsName, imageUrl, price, ShareCallback(this))
        } else {
            buildShareUrl()
            showShareDialog(buildShareMap(result.result, shareUrl))
        }
    }

    /**
     * 显示分享弹窗
     */
    private fun showShareDialog(map: MutableMap<String, String>?) {
        // The dialog is created once and reused. Its share bean and click listener are set again
        // on every call.
        if (shareDialog == null) {
            shareDialog = GoodShareDiaLog(this@ProductDetailsActivity)
        }
        shareDialog?.setShareBean(buildShareBean(map, shareUrl))
        shareDialog?.setClickListener(clickListener)
        shareDialog?.show()
    }

    override fun onQrCode(data: JsonObject?) {
        // Reads result.url from the response and stores it as codeUrl, replacing the share URL
        // that buildShareMap put there. It then shares with the true flag.
        val mainObj = JSONObject(data.toString())
        val url = mainObj.getJSONObject("result").getString("url")
        shareMap.put("codeUrl", url)
        ShareManager.getInstance().share(mContext as Activity, shareMap, ShareResultCallback(this), true)
    }

    override fun onShortUrl(result: JsonObject) {
        // Stores the prefixed short URL under the key "shareMap", then requests a short URL for
        // the mini program product page, with productId as parms.
        shareMap.put("shareMap", ShareUrls.SHARE_PREFIX + result.get("shortUrl").asString)
        val map = HashMap<String, String>()
        map.put("parms", productId!!)
        map.put("path", "pages/product_details/product_details")
        mPresenter?.getShortUrl(map) ?: null
    }


    /**
     * The order result is serialised with fastjson and handed to CreateOrderActivity, together
     * with addressInfo that onAddress stored earlier. The zeroCode extra is added only when
     * zeroCode is non-empty, and since a non-empty value is also non-null, the let always runs in
     * that branch.
     */
    override fun onCreateOrder(result: CreateOrderData, goodsInfo: String) {
        val orderInfo = JSON.toJSONString(result)
        Logger.d("jg", orderInfo)
        if (TextUtils.isEmpty(orderInfo)) return
        if (TextUtils.isEmpty(zeroCode)) {
            val intent = IntentHelper.create(this@ProductDetailsActivity, CreateOrderActivity::class.java)
            intent.put("orderInfo", orderInfo)
            intent.put("buyWay", "1")
            intent.put("goodsInfo", goodsInfo)
            intent.put("isKill", this@ProductDetailsActivity.isKill)
            intent.put("addressInfo", addressInfo)
            intent.start()
        } else {
            this@ProductDetailsActivity.zeroCode?.let {
                val intent = IntentHelper.create(this@ProductDetailsActivity, CreateOrderActivity::class.java)
                intent.put("orderInfo", orderInfo)
                intent.put("buyWay", "1")
                intent.put("goodsInfo", goodsInfo)
                intent.put("isKill", this@ProductDetailsActivity.isKill)
                intent.put("addressInfo", addressInfo)
                intent.put("zeroCode", it)
                intent.start()
            }
        }
    }

    override fun onAddress(result: AddressData?, goodsInfo: String?) {
        val map = HashMap<String, Any>()
        // This is saved for onCreateOrder, so onAddress must run before the order screen is
        // opened.
        addressInfo = JSON.toJSONString(result)
        result?.result?.apply { map.put("addressId", id) }
        // orderType is "7" for a kill purchase (isKill set in onBuyClick) and "1" otherwise.
        if (isKill) {
            map.put("orderType", "7")
        } else {
            map.put("orderType", "1")
        }
        // Any non-null zeroCode is sent, including an empty one.
        zeroCode?.let {
            map.put("zeroCode", it)
        }
        goodsInfo?.let {
            map.put("goodsInfo", it)
        }
        // Goods info is checked only when goodsInfo is non-null.
        goodsInfo?.let {
            mPresenter?.checkGoodsInfo(map, goodsInfo)
        }
    }

    override fun onAddCartSuccess(result: JsonObject) {
        ToastUtils.showToast(getString(R.string.add_successful))
        // After a successful add, is_hide_num is set to false and the cart count is refreshed,
        // which comes back through onCartNum.
        AppPrefs.putBoolean("is_hide_num", false)
        mPresenter?.getCartNum() ?: null
    }

    override fun onLimitCheck(result: ReturnData, goodsInfo: String) {
        // A result of "1" means the quantity is over the purchase limit. Any other value continues
        // to goToOrder with the same goodsInfo.
        if ("1" == result.result) {
            com.zallalin.mitao.network.net.http.ToastUtils.show("超过限购数量")
        } else {
            mPresenter?.goToOrder(goodsInfo) ?: null
        }
    }

    override fun onZeroCheck(data: ZeroCheckData?) {
        // Only data with result.flag == 1 reopens the spec popup. Null data, a null result or any
        // other flag shows the rule dialog.
        if (data != null && data.result != null && data.result.flag == 1) {
            showShoppingCartPop()
        } else {
            ZeroRuleDialog(this@ProductDetailsActivity).show()
        }
    }

    /**
     * 创建分享的按钮
     */
    private fun createShareButton(@DrawableRes imgRes: Int, requestCode: Int): TitleBar.ActionItem {
        // The builder itself is returned as the action item.
        val builder = TitleBar.ActionItemBuilder(imgRes)
        builder.setClickListener(ShareButtonClickListener(this))
        return builder
    }

    inner class ShareButtonClickListener(val context: Context) : TitleBar.ClickListener() {
        /**
         * Needs a login. isShareOnly is not changed here, so the branch onShareGoodData takes
         * depends on the last click that set it.
         */
        override fun onClick(view: View?) {
            if (!AppPrefs.isLogin()) {
                ARouter.getInstance().build("/login/phone").navigation(this@ProductDetailsActivity)

                return
            }
            Tracker.trackClick(context.getString(R.string.ProductDetailPage_share))
            mPresenter?.getGoodsShareInfo(productId!!)
        }
    }

    /**
     * The bean's image comes from imageUrl when the URL is non-empty and from the launcher icon
     * otherwise. The map is attached as other.
     */
    private fun buildShareBean(map: MutableMap<String, String>?, url: String): ShareBean {
        val shareBean = ShareBean().apply {
            shareTitle = "优选商城 | $goodsName"
            shareDescribe = "我在优选商城发现了一个不错的商品，赶快来看看吧！"
            shareUrl = url
            if (url.isNotEmpty()) {
                setUMImage(UMImage(baseContext, imageUrl))
            } else {
                setUMImage(UMImage(baseContext, R.mipmap.ic_launcher))
            }
            other = map
        }
        return shareBean
    }

    /**
     * Copies the share fields into a new map and makes it the activity's shareMap, which is reused
     * by the layout_pengyouquan, layout_weixin and onQrCode paths. isKill "0" marks a kill item
     * throughout this class, so it maps to goodsType "2", and anything else maps to "1".
     */
    private fun buildShareMap(shareGoodData: ShareGoodData.ResultBean, url: String): MutableMap<String, String> {
        val map = HashMap<String, String>()
        map.put("GoodsName", shareGoodData.goodsName)
        map.put("SellingPointsDesc", shareGoodData.sellingPointsDesc)
        map.put("ImgUrl", shareGoodData.imgUrl)
        map.put("StartTime", shareGoodData.startTime)
        if ("0" == shareGoodData.isKill) {
            map.put("goodsType", "2")
        } else {
            map.put("goodsType", "1")
        }
        map.put("Price", shareGoodData.price)
        this.price = shareGoodData.price
        map.put("OlderPrice", shareGoodData.lowMarketPrice)
        map.put("codeUrl", url)
        map.put("activityId", shareGoodData.activityId)
        map.put("makeMoney", shareGoodData.commissionAmount.toString())
        shareMap = map
        return map
    }

    /**
     * Returning null gives the base class no load-state view.
     */
    override fun getLoadSirView(): Any? {
        return null
    }

    /**
     * 基础保障弹窗
     */
    fun showSalesInfoPop(isBasicFlag: Int) {
        // The popup is reused, but each call gets a new adapter for the given flag. It is 316dp
        // tall, its close button dismisses it only while it is showing, and it is anchored at the
        // bottom of mFrameLayout.
        if (discountPopWindow == null) {
            discountPopWindow = DiscountNormalPopWindow(this@ProductDetailsActivity)
        }
        val adapter = SaleseInfoAdapter(this, isBasicFlag)
        discountPopWindow?.apply {
            setAdapter(adapter)
            setTitle("基础保障")
            setCompleteText("关闭")
            setContentHeight(DensityUtils.dpToPx(baseContext, 316f))
            setListener(object : SafeClickListener() {
                override fun onMultiClick(view: View?) {
                    discountPopWindow?.apply {
                        if (isShowing) {
                            dismissWithAnimation()
                        }
                    }
                }
            })
            showWithAnimation(findViewById<View>(R.id.mFrameLayout), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
    }

    /**
     * 更新按钮状态
     */
    private fun updateBuyButtons(data: ProductStorage) {
        // In zero mode this always loads webUrl and shows the sale layout. Otherwise, if any spec
        // has isKill "0", the promotion layout is used and webUrl gets &isKill=1. Example: specs
        // with isKill "1" and "0" count as a promotion, while an empty list does not. In both
        // normal branches the page loads only while isUrlLoaded is false.
        if ("1" == zeroFlag) {
            shop_web.loadUrl(webUrl)
            com.orhanobut.logger.Logger.e(webUrl.substringBefore("?"))
            tv_buy_tag.visibility = View.GONE
            sale_good_layout.visibility = View.VISIBLE
            buy_good_layout.visibility = View.GONE
            tv_shop_buy.text = "新人特惠购"
            sale_good_layout.contentDescription = getString(R.string.ProductDetailPage_panic_buying)//促销
            layout_shopping_cart_bottom.visibility = View.VISIBLE
        } else {
            var isPromotion = false
            for (item in data.result) {
                if ("0" == item.isKill) {
                    isPromotion = true
                    break
                }
            }
            if (isPromotion) {
                if (!isUrlLoaded) {
                    //判断是否秒杀商品，图片标签不同
                    webUrl = "$webUrl&isKill=1"
                    shop_web.loadUrl(webUrl)
                }
                com.orhanobut.logger.Logger.e(webUrl.substringBefore("?"))
                tv_buy_tag.visibility = View.GONE
                sale_good_layout.visibility = View.VISIBLE
                buy_good_layout.visibility = View.GONE
                tv_shop_buy.text = "立即秒杀"
                sale_good_layout.contentDescription = getString(R.string.ProductDetailPage_panic_buying)//促销
                layout_shopping_cart_bottom.visibility = View.VISIBLE
            } else {
                if (!isUrlLoaded) {
                    shop_web.loadUrl(webUrl)
                }
                tv_shop_buy.text = "立即购买"
                tv_buy_tag.visibility = View.GONE
                buy_good_layout.visibility = View.VISIBLE
                sale_good_layout.contentDescription = getString(R.string.ProductDetailPage_buy)//购买
                layout_shopping_cart_bottom.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 购物车弹窗逻辑处理
     */
    fun showShoppingCartPop() {
        // The popup is created lazily and shown on every call. The cart listener is replaced each
        // time. If there are no stored specs, the popup that has just been shown is dismissed and
        // a toast reports that there is no specification.
        if (shoppingCart == null) {
            shoppingCart = ShoppingCartPopWindow(this@ProductDetailsActivity, null)
            shoppingCart?.showWithAnimation(mFrameLayout, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        } else {
            shoppingCart?.apply {
                showWithAnimation(mFrameLayout, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
            }
        }
        this@ProductDetailsActivity.shoppingCart?.setCartPopListener(object : CartPopListener() {
            override fun onClearClick(view: View?) {
                if (shoppingCart?.isShowing == true) {
                    shoppingCart?.dismissWithAnimation()
                }
            }

            // For a logged-in user, the click is ignored for an empty product id, a count of 0 or
            // less, or a count above getLimitNum. Example: buyNum "3" with a limit of 2 does
            // nothing. buyType "9" means a kill purchase and submits directly.
            override fun onBuyClick(data_type: String?, buyNum: String?, buyType: String?) {
                this@ProductDetailsActivity.shoppingCart?.apply {
                    if (AppPrefs.isLogin()) {
                        if (getProductId()!!.isEmpty() || buyNum!!.toInt() <= 0 || buyNum.toInt() > getLimitNum()) {
                            return@apply
                        }
                        // This overrides whatever onSelectedEvent last set.
                        this@ProductDetailsActivity.isKill = buyType == "9"
                        if (!this@ProductDetailsActivity.isKill) {
                            // A non-empty zero flag on the popup checks zero-purchase
                            // qualification, which returns through onZeroCheck. Otherwise the
                            // limit check returns through onLimitCheck.
                            if (!TextUtils.isEmpty(getZeroFlag())) {
                                mPresenter?.checkQualification(getProductId()!!) ?: null
                            } else {
                                mPresenter?.checkLimitNum(buildNormalOrderJson(getGoodsCode()!!, buyNum)) ?: null
                            }
                        } else {
                            buyNow(getProductId(), getGoodsCode(), buyNum, getSceneCode())
                        }
                    } else {
                        ARouter.getInstance().build("/login/phone").navigation(this@ProductDetailsActivity)

                    }
                }
            }

            // Applies the same count bounds as onBuyClick. productId comes from the activity,
            // while goodsCode comes from the popup. Success returns through onAddCartSuccess.
            override fun onAddCartClick(mCount: String?) {

                shoppingCart?.apply {
                    if (mCount!!.toInt() <= 0 || mCount.toInt() > getLimitNum()) {
                        return@apply
                    }
                    val params = HashMap<String, String?>()
                    params.put("productId", productId)
                    params.put("goodsCode", goodsCode)
                    params.put("buyNum", mCount)
                    mPresenter?.addCart(params) ?: null
                }

            }
        })
        if (productStorage?.result != null) {
            if (productStorage!!.result.size > 0) {
                shoppingCart?.let {
                    // Data is set only while the popup is visible, together with its current cart
                    // count.
                    if (shoppingCart?.isShowing!!) {
                        shoppingCart?.setData(productStorage, shoppingCart?.getCartCount()!!)
                    }
                    shoppingCart?.setPopSelectListener(object : PopSelectListener() {
                        override fun onSelectedEvent(id: Int, name: String?, flag: String?, price: String?) {
                            // Choosing the spec named "秒杀" marks the purchase as a kill. Any other
                            // name clears the flag.
                            isKill = "秒杀" == name
                        }
                    })
                }
                return
            }
        }
        // shoppingCart was created at the top of this method, so !! cannot fail here.
        if (shoppingCart!!.isShowing) {
            shoppingCart?.dismissWithAnimation()
            ToastUtils.showToast(getString(R.string.no_specification))
        }
    }

    /**
     * 立即购买下单
     */
    private fun buyNow(virtualGoodsCode: String?, goodsCode: String?, buyNum: String?, sceneCode: String?) {
        // Submits the kill order. The map carries the virtual and goods codes, the scene and the
        // count, and the goods JSON includes the popup's killCode.
        val map = HashMap<String, String?>()
        map.put("virtualGoodsCode", virtualGoodsCode)
        map.put("goodsCode", goodsCode)
        map.put("sceneCode", sceneCode)
        map.put("buyNum", buyNum)
        val goodsInfo = buildKillOrderJson(goodsCode!!, buyNum!!, shoppingCart!!.killCode)
        mPresenter?.submitOrder(map, goodsInfo)
    }

    /**
     * Serialises a one-element list. Example: goods code G1 and num 2 give a JSON array holding
     * one OrderBean with isKill "1".
     */
    private fun buildNormalOrderJson(goodsCode: String, num: String): String {
        val list = ArrayList<OrderBean>()
        val orderBean = OrderBean()
        orderBean.goodsCode = goodsCode
        orderBean.num = num
        orderBean.isKill = "1"
        list.add(orderBean)
        return JSON.toJSONString(list)
    }

    /**
     * This is the same as buildNormalOrderJson, except isKill is "0" and killCode is added.
     */
    private fun buildKillOrderJson(goodsCode: String, num: String, killCode: String): String {
        val list = ArrayList<OrderBean>()
        val orderBean = OrderBean()
        orderBean.goodsCode = goodsCode
        orderBean.num = num
        orderBean.isKill = "0"
        orderBean.killCode = killCode
        list.add(orderBean)
        return JSON.toJSONString(list)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume updates the badge after returning from the cart screen.
        if (AppPrefs.isLogin()) {
            mPresenter?.getCartNum() ?: null
        }
    }

    /**
     * The back key closes the first open popup, in the order discount, sales, then cart. If none
     * is open, it goes back in WebView history unless the current URL contains soldOut.html. Only
     * after that does it finish the activity.
     */
    override fun onBackPressed() {
        discountPopWindow?.apply {
            if (isShowing) {
                dismissWithAnimation()
                return
            }
        }
        salesPopWindow?.apply {
            if (isShowing) {
                dismissWithAnimation()
                return
            }
        }
        shoppingCart?.apply {
            if (isShowing) {
                dismissWithAnimation()
                return
            }
        }
        if (this@ProductDetailsActivity.shop_web.canGoBack() && !webUrl.contains("soldOut.html")) {
            this@ProductDetailsActivity.shop_web.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    override fun onError(error: String) {
        ToastUtils.showToast(error)
    }

    /**
     * shareCallback
     */
    inner class ShareCallback(val context: Context) : UMShareListener {
        override fun onCancel(platform: SHARE_MEDIA?) {

        }

        /**
         * The share dialog is closed after an error or a result only on the dialog path. On the
         * share-only path there is no dialog to close.
         */
        override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {
            if (!isShareOnly) {
                shareDialog?.apply { dismiss() }
            }
        }

        override fun onResult(platform: SHARE_MEDIA?) {
            if (!isShareOnly) {
                shareDialog?.apply { dismiss() }
            }
        }

        override fun onStart(platform: SHARE_MEDIA?) {
        }

    }
}
