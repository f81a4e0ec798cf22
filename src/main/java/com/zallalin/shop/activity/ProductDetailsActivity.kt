/*
 * Shows one product as a web page inside a WebView, with native bottom-bar actions for buying, the
 * cart and sharing. initView reads the intent extras and sets up the WebView, and initData builds
 * the page URL from them and asks the presenter for product data. The presenter's callbacks then
 * pick the bottom-bar mode and load the page, while webClient turns special links inside the page
 * into native popups, login routes or EventBus posts. Sharing and ordering each run as a chain of
 * presenter callbacks that hand values to one another through fields such as shareUrl, shareParams
 * and addressInfo. EventBus is registered in initView and unregistered in onDestroy, and a
 * LoginMessage in between reruns initData.
 */
package com.zallalin.shop.activity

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
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.LoginMessage
import com.fensato.www.eventbus.ZeroMessage
import com.fensato.www.web.Urls
import com.fensato.www.utils.ImShareHelper
import com.fensato.www.utils.ViewUtils
import com.fensato.www.utils.poster.PosterGenerator
import com.fensato.www.utils.config.ApiConfig
import com.miteria.common.utils.LogUtils
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.log.Logger
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.brasanix.tools.util.ToastUtils
import com.zallalin.mitao.network.net.AppConfig
import com.zallalin.shop.R
import com.zallalin.shop.adapter.SaleseInfoAdapter
import com.zallalin.shop.bean.AddressData
import com.zallalin.shop.bean.CreateOrderData
import com.brasanix.shop.bean.OrderBean
import com.zallalin.shop.bean.ProductStorage
import com.zallalin.shop.bean.ReturnData
import com.zallalin.shop.bean.ShareBean
import com.zallalin.shop.bean.ShareGoodData
import com.zallalin.shop.bean.ZeroCheckData
import com.zallalin.shop.repository.GoodsRepository
import com.zallalin.shop.presenter.ZeroBuyPresenter
import com.zallalin.shop.mvp.view.ProductDetailsView
import com.zallalin.shop.views.DiscountNormalPopWindow
import com.zallalin.shop.views.GoodShareDiaLog
import com.zallalin.shop.views.ShoppingCartPopWindow
import com.zallalin.shop.views.ZeroRuleDialog
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.media.UMImage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.google.gson.JsonObject

/**
 * Registered with ARouter under this path, so other screens open this one by building the path and
 * passing the proId, proFlag, isZero and zeroCode extras that initView reads.
 */
@Route(path = "/mall/shop/product/details")
class ProductDetailsActivity : ZmtMvpActivity<GoodsRepository, ProductDetailsView, ZeroBuyPresenter>(), ProductDetailsView {

    override fun getLayoutUI(): Int {
        return R.layout.good_details_webview
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    /**
     * Holds the product id despite its name: it is read from the "proId" extra, and onPageStarted
     * replaces it when the page navigates to a different productId, so later cart and share calls
     * use the product currently shown.
     */
    var webUrl: String? = null//商品ID
    /**
     * This class only reads it: onAddressLoaded turns it into orderType "7" or "1", and
     * onOrderCreated forwards it to the order screen.
     */
    var isKill: Boolean = false
    /**
     * Once true, renderProductStorage stops calling loadUrl in the normal and flash-sale modes, so
     * a later data refresh leaves the page the user navigated to in place.
     */
    private var isLoaded: Boolean = false//true表示里面的连接webView加载过；false表示没加载过
    /**
     * Chooses the branch in onShareGoodDataLoaded: true sends the product through ImShareHelper,
     * false opens the share dialog.
     */
    var shareToDialog: Boolean = false//true表示分享到好友、群
    /**
     * The value "1" switches the screen to the zeroCode flow: a different base URL, no share
     * action, no reload from onPageStarted and the "新人特惠购" button.
     */
    var isZero: String? = null
    /**
     * The last spec data received; null or an empty result makes showShoppingCartPopup close the
     * popup and show the no-specification toast.
     */
    private var productStorage: ProductStorage? = null

    var discountPopWindow: DiscountNormalPopWindow? = null//基础保障对应Window
    private var shoppingCartPopWindow: ShoppingCartPopWindow? = null//购物车窗口
    private var secondaryPopWindow: DiscountNormalPopWindow? = null
    private var shareDialog: GoodShareDiaLog? = null
    private var loadingDialog: TDialog? = null

    var goodsName: String = ""
    var sellingPoints: String = ""
    var imgUrl: String = ""
    var price: String = ""
    /**
     * The URL being shown: initData builds it, onPageStarted and shouldOverrideUrlLoading
     * overwrite it on navigation, and onBackPressed checks it for soldOut.html.
     */
    private var webUrl2: String = ""
    /**
     * Built by shareMiniProgram2; while it is empty, the share thumbnail falls back to the
     * launcher icon instead of imgUrl.
     */
    var shareUrl: String = ""
    var shouldRefresh: Boolean = true
    /**
     * Read from the "zeroCode" extra; onOrderCreated forwards it only when non-empty, while
     * onAddressLoaded adds it to the order params whenever it is not null.
     */
    private var zeroCode: String? = ""

    /**
     * "isPx" adds isPx=1 to the page URL, and "isKill" adds isKill=1 to the share URL; a missing
     * extra leaves it null until initData resets it to "normal".
     */
    private var proFlag: String? = "normal"//normal、isKill、isPx
    /**
     * Filled by buildShareParams, then extended with "shareMap" in onShortUrlLoaded before being
     * handed to the poster generator, so the share parameters must be built before the short URL
     * arrives.
     */
    private var shareParams = HashMap<String, String>()

    /**
     * Shared WebViewClient that keeps all navigation inside shop_web and follows product changes
     * as pages start loading.
     */
    private val webClient = object : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Logger.info("OverrideUrlLoading===$url")
            if (url.startsWith("http:") || url.startsWith("https:")) {
                webUrl2 = url
                // Marks that the user has moved inside the page, which stops renderProductStorage
                // from calling loadUrl again in the normal and flash-sale modes.
                isLoaded = true
                view.loadUrl(url)
                return true
            }
            if (url.startsWith("jg://com.zallalin.www?type=toSalesInfo")) {
                // Defaults to 1 when the link carries no isSupportSevenDayRefund parameter.
                var isSupportSevenDayRefund = 1
                val urlParms = url.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Scans from the end, so when the parameter appears more than once the last
                // occurrence wins.
                for (i in urlParms.indices.reversed()) {
                    if (urlParms[i].startsWith("isSupportSevenDayRefund")) {
                        val s = urlParms[i].split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        isSupportSevenDayRefund = s[1].toInt()
                        break
                    }
                }
                Tracker.trackClick(getString(R.string.ProductDetailPage_basic_guarantee))
                showGuaranteePopup(isSupportSevenDayRefund)
                return true
            }
            if (url.startsWith("jg://com.zallalin.www?type=toMemberCenter")) {
                // A logged-out user is sent to phone login, and the member-center link is not
                // repeated here after login.
                if (AppPrefs.isLogin()) {
                    openMemberCenterMiniProgram()
                } else {
                    ARouter.getInstance().build("/login/phone")
                            .navigation(baseContext)
                }
                return true
            }
            if (url.startsWith("jg://com.zallalin.www?type=foreShow")) {
                if (AppPrefs.isLogin()) {
                    // The status query value and the current product id travel in a ZeroMessage to
                    // whichever subscribers are registered; this class subscribes only to
                    // LoginMessage.
                    val status = ImageUrlUtils.getQueryParam(url, "status")
                    val message = ZeroMessage()
                    message.productId = webUrl
                    message.status = status
                    EventBus.getDefault().post(message)
                } else {
                    ARouter.getInstance().build("/login/phone")
                            .navigation(baseContext)
                }
                return true
            }
            return true
        }

        // This overload takes a WebResourceRequest and is only called on API 23 and later, so
        // older devices never reach the hide below.
        override fun onReceivedError(view: WebView,
                                     request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            Logger.info("onReceivedError  +++++++")
            // A load error of the main page hides the whole page view.
            if (request.isForMainFrame) {
                findViewById<WebView>(R.id.shop_web).visibility = View.GONE
            }
        }

        //网页开始加载时，商品ID变化则重新请求数据
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Logger.info("onPageStarted  +++++++")
            // Records every started URL, including redirects, so onBackPressed tests the page
            // actually shown.
            webUrl2 = url.toString()
            val id = ImageUrlUtils.getQueryParam(webUrl2, "productId")
            // Example: while webUrl is "A", starting a page with productId=B sets webUrl to B and
            // reloads product data for B; an empty id, the same id or "1" mode changes nothing.
            if (!TextUtils.isEmpty(id) && id != webUrl && "1" != isZero) {
                webUrl = id
                mPresenter?.loadProductStorage(id)
            }
        }
    }

    override fun getTitleBarView(): TitleBar {
        return findViewById(R.id.titleBar)
    }

    /**
     * The action argument does not affect the result; every button built here routes its clicks to
     * ProductShareClickListener for this activity.
     */
    private fun buildRightAction(@DrawableRes drawableId: Int, action: Int): TitleBar.TitleBarAction {
        val right = TitleBar.TitleBarActionBuilder(drawableId)
        right.setClickListener(ProductShareClickListener(this))
        return right
    }

    /**
     * Relies on initView having stored the intent extras; a missing proId, or a missing zeroCode
     * in "1" mode, makes the !! throw. Also rerun on login, so the URL picks up the new userID and
     * token.
     */
    override fun initData() {
        if ("1" == isZero) {
            webUrl2 = appendUserParams(Urls.productDetailsZeroUrl)
            // Example: with no stored userID, base productDetailsZeroUrl plus zeroCode "Z9" gives
            // "<base>&productId=Z9"; the WebView loads it only after renderProductStorage runs.
            webUrl2 = "$webUrl2&productId=$zeroCode"
        } else {
            webUrl2 = appendUserParams(Urls.productDetailsUrl)
            webUrl2 = "$webUrl2&productId=$webUrl"
            // Only non-"1" mode gets the share button; since loginEvent reruns this method, the
            // action is set again on each login.
            titleBarV?.setRightAction(buildRightAction(R.drawable.ic_pro_details_share, 1), "分享")
        }
        if (TextUtils.isEmpty(proFlag)) {
            proFlag = "normal"
        }
        if ("isPx" == proFlag) {
            webUrl2 = "$webUrl2&isPx=1"
        }
        if ("1" == isZero) {
            // Both loaders leave the actual loadUrl to renderProductStorage, which runs when the
            // presenter returns data.
            mPresenter?.loadZeroProductStorage(zeroCode!!)
        } else {
            mPresenter?.loadProductStorage(webUrl!!)
        }
    }

    override fun initView() {
        // Registered before any data loads, so a LoginMessage can arrive as soon as the screen
        // exists; onDestroy undoes it.
        EventBus.getDefault().register(this)
        initTitleBar("商品详情")
        mImmersionBar?.let { immersionBar ->
            immersionBar.transparentBar()
            immersionBar.titleBar(findViewById<TitleBar>(R.id.titleBar))
            immersionBar.statusBarColor(R.color.white)
            immersionBar.fitsSystemWindows(true)
            immersionBar.init()
        }
        titleBarV?.let {
            it.setLeftClickListener(ProductBackClickListener(this))
        }
        initLoaddingDialog()
        // These four extras feed initData, which depends on them being read here first.
        webUrl = intent.getStringExtra("proId")
        proFlag = intent.getStringExtra("proFlag")
        isZero = intent.getStringExtra("isZero")
        zeroCode = intent.getStringExtra("zeroCode")
        // Hardware layer above API 22, software layer on 22 and below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            findViewById<WebView>(R.id.shop_web).setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            findViewById<WebView>(R.id.shop_web).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        val settings = findViewById<WebView>(R.id.shop_web).settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from API 21 on, which is why it sits behind the
            // version check.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        settings.builtInZoomControls = false
        settings.setAppCacheEnabled(false)
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.useWideViewPort = true
        // 缩放至屏幕的大小
        settings.loadWithOverviewMode = true
        settings.saveFormData = true // 保存表单数据
        settings.domStorageEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.javaScriptEnabled = true // 支持js
        // With the app cache off and LOAD_NO_CACHE, every load fetches the page from the network.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        findViewById<WebView>(R.id.shop_web).requestFocus()
        // Must be attached before the first loadUrl, which happens only once product data reaches
        // renderProductStorage.
        findViewById<WebView>(R.id.shop_web).webViewClient = webClient
        findViewById<RelativeLayout>(R.id.layout_shoppingcart_num).setOnClickListener(clickListener)
        findViewById<RelativeLayout>(R.id.sale_good_layout).setOnClickListener(clickListener)
        findViewById<RelativeLayout>(R.id.buy_good_layout).setOnClickListener(clickListener)
        findViewById<RelativeLayout>(R.id.layout_shoppingcart_phone).setOnClickListener(clickListener)
    }

    override fun onResume() {
        super.onResume()
        // The cart count is requested only for a logged-in user; updateCartNum shows the answer.
        if (AppPrefs.isLogin()) {
            mPresenter?.loadCartNum()
        }
    }

    /**
     * 打开小程序的会员中心
     */
    fun openMemberCenterMiniProgram() {
        LogUtils.verboseWithTag("WxLaunch", "准备跳转微信小程序")
        val WXAppId = "YOUR_WX_APP_ID"   //这里输入appId
        val api = WXAPIFactory.createWXAPI(this, WXAppId)  //创建一个api对象
        val launchMiniProgramReq = WXLaunchMiniProgram.Req()   //拉起小程序对象
        launchMiniProgramReq.userName = "YOUR_MINI_PROGRAM_ID"    //这里输入小程序的原始id
        launchMiniProgramReq.path = "pages/upgrade-member/member-center?isApp=1"
        launchMiniProgramReq.miniprogramType = if (AppConfig.buildType == "release") 0 else 2
        api.sendReq(launchMiniProgramReq)     //发送拉起小程序对象到微信
    }

    /**
     * Returns the URL unchanged when no userID is stored; otherwise it appends userId, token,
     * ph=1, uid_, access_token and a trailing "&", and the leading "&" assumes the URL already has
     * a query string.
     */
    fun appendUserParams(url: String): String {
        var returnUrl = url
        if (!TextUtils.isEmpty(AppPrefs.getString("userID"))) {
            returnUrl = "$url&userId=${AppPrefs.getString("userID")}" +
                    "&token=${AppPrefs.getString("token")}&ph=1&uid_=${AppPrefs.getString("userID")}" +
                    "&access_token=${AppPrefs.getString("token")}&"
        }
        return returnUrl
    }

    /**
     * Stores the result even when it is null, which clears productStorage so the cart popup treats
     * the product as having no specs.
     */
    override fun onProductStorageLoaded(result: ProductStorage?) {
        result?.let {
            renderProductStorage(it)
        }
        productStorage = result
    }

    override fun onProductStorageRefreshed(result: ProductStorage?) {
        result?.let {
            renderProductStorage(it)
        }
        productStorage = result
    }

    /**
     * Picks one of three bottom-bar modes. "1" mode always reloads webUrl2. Otherwise, flash-sale
     * mode applies when any entry has isKill "0"; for example, entries with isKill "1" and "0" set
     * killStatus, add isKill=1 to the URL and show sale_good_layout instead of buy_good_layout.
     * The URL is reloaded only while isLoaded is false.
     */
    private fun renderProductStorage(result: ProductStorage) {
        if ("1" != isZero) {
            var killStatus = false
            result.result.forEach {
                if (it.isKill == "0") {
                    killStatus = true
                    // return@forEach only skips to the next entry, so the loop still visits every
                    // element; the outcome is the same because killStatus is only ever set to
                    // true.
                    return@forEach
                }
            }
            if (killStatus) {//秒杀开始
                if (!isLoaded) {
                    webUrl2 = "$webUrl2&isKill=1"
                    findViewById<WebView>(R.id.shop_web).loadUrl(webUrl2)
                }
                findViewById<TextView>(R.id.tv_buy_tag).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.sale_good_layout).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.buy_good_layout).visibility = View.GONE
                findViewById<TextView>(R.id.tv_shop_buy).text = "立即秒杀"
                findViewById<RelativeLayout>(R.id.sale_good_layout).contentDescription = getString(R.string.ProductDetailPage_panic_buying)
                findViewById<View>(R.id.layout_shopping_cart_bottom).visibility = View.VISIBLE
            } else {//非秒杀
                if (!isLoaded) {
                    findViewById<WebView>(R.id.shop_web).loadUrl(webUrl2)
                }
                findViewById<TextView>(R.id.tv_shop_buy).text = "立即购买"
                findViewById<TextView>(R.id.tv_buy_tag).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.buy_good_layout).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.sale_good_layout).contentDescription = getString(R.string.ProductDetailPage_buy)
                findViewById<View>(R.id.layout_shopping_cart_bottom).visibility = View.VISIBLE
            }
        } else {
            findViewById<WebView>(R.id.shop_web).loadUrl(webUrl2)
            findViewById<TextView>(R.id.tv_buy_tag).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.sale_good_layout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.buy_good_layout).visibility = View.GONE
            findViewById<TextView>(R.id.tv_shop_buy).text = "新人特惠购"
            findViewById<RelativeLayout>(R.id.sale_good_layout).contentDescription = getString(R.string.ProductDetailPage_panic_buying)
            findViewById<View>(R.id.layout_shopping_cart_bottom).visibility = View.VISIBLE
        }
    }

    /**
     * 显示基础保障对应Window
     */
    fun showGuaranteePopup(isSupportSevenDayRefund: Int) {
        if (discountPopWindow == null) {
            discountPopWindow = DiscountNormalPopWindow(this)
        }
        val discountSalesAdapter = SaleseInfoAdapter(baseContext, isSupportSevenDayRefund)
        discountPopWindow!!.setAdapter(discountSalesAdapter)
        discountPopWindow!!.setTitle("基础保障")
        discountPopWindow!!.setCompleteText("关闭")
        discountPopWindow!!.setContentHeight(DensityUtils.dipToPx(baseContext, 316f))
        discountPopWindow!!.setListener(DiscountCompleteListener(this))
        discountPopWindow!!.showWithAnimation(findViewById(R.id.mFrameLayout), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * Builds a mini-program share card whose path carries the current user as userReferrer and
     * webUrl as productId. A non-empty shareUrl loads imgUrl through Glide into WeChatShareTarget;
     * otherwise the launcher icon is scaled to 200x200 and sent to a chat session straight away.
     */
    fun shareMiniProgram() {
        LogUtils.verboseWithTag("WxLaunch", "准备跳转微信小程序")
        val WXAppId = "YOUR_WX_APP_ID"   //这里输入appId
        val api = WXAPIFactory.createWXAPI(this, WXAppId)  //创建一个api对象
        //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = shareUrl // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = if (AppConfig.buildType == "release") 0 else 2// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"      //小程序原始id
        miniProgramObj.path = "pages/index/index?type=productShare&userReferrer=${AppPrefs.getString("userID")}" +
                "&productId=$webUrl"
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = "好物屋 | $goodsName" // 小程序消息title
        msg.description = "我在好物屋发现了一个不错的商品，赶快来看看吧！"
        if (shareUrl.isNotEmpty()) {
            Glide.with(this).asBitmap().load(imgUrl).into(WeChatShareTarget(msg, api))
        } else {
            val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
            val thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true)
            // The original bitmap is recycled once the scaled copy exists, because only thumbBmp
            // is encoded into thumbData.
            bitmap.recycle()
            msg.thumbData = ImageUrlUtils.bitmapToBytes(thumbBmp, true)  // 小程序消息封面图片，小于128k
            val req = SendMessageToWX.Req()
            req.transaction = ""
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession  // 目前只支持会话
            api.sendReq(req)
        }
    }

    /**
     * Exposes the popup to the external listener classes, which receive the activity rather than
     * the field.
     */
    fun getShoppingCartPopWindow(): ShoppingCartPopWindow? {
        return shoppingCartPopWindow
    }

    /**
     * 显示购物车对应Window
     */
    fun showShoppingCartPopup() {
        if (shoppingCartPopWindow == null) {
            shoppingCartPopWindow = ShoppingCartPopWindow(this, null)
            shoppingCartPopWindow!!.showWithAnimation(findViewById<FrameLayout>(R.id.mFrameLayout), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        } else {
            shoppingCartPopWindow!!.showWithAnimation(findViewById<FrameLayout>(R.id.mFrameLayout), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
        shoppingCartPopWindow?.setItemCheckListener(GoodsCodeJsListener(this))
        if (productStorage?.result != null && productStorage!!.result.size > 0) {
            if (shoppingCartPopWindow?.isShowing == true) {
                shoppingCartPopWindow?.let {
                    val data = productStorage
                    val position = it.getSelectedPosition()
                    it.setDataAndSelect(data, position)
                }
            }
            shoppingCartPopWindow?.setCompleteListener(PurchaseCompleteListener(this))
        } else {
            if (shoppingCartPopWindow?.isShowing == true) {
                shoppingCartPopWindow!!.dismissWithAnimation()
                ToastUtils.showToast(getString(R.string.no_specification))
            }
            return
        }
    }

    /**
     * 添加到购物车
     */
    fun addToCart(virtualGoodsCode: String?, goodCode: String?, num: String?, killCode: String?) {
        val params = HashMap<String, String?>()
        params["virtualGoodsCode"] = virtualGoodsCode
        params["goodsCode"] = goodCode
        params["sceneCode"] = killCode
        params["buyNum"] = num
        val goodinfo = buildOrderJson(goodCode!!, num!!, shoppingCartPopWindow!!.killCode2)
        mPresenter?.addToCart(params as Map<String, Any>, goodinfo)
    }

    /**
     * Produces a one-element list like buildOrderJson, but marked isKill "1" and without a
     * killCode.
     */
    fun buildSeckillOrderJson(code: String, num: String): String {
        val orderBeanList = ArrayList<OrderBean>()
        val orderBean = OrderBean()
        orderBean.goodsCode = code
        orderBean.num = num
        orderBean.isKill = "1"
        orderBeanList.add(orderBean)
        return JSON.toJSONString(orderBeanList)
    }

    /**
     * 创建订单请求需要的json
     * code    商品ID
     * num     购买数量
     * killCode   活动秒杀ID
     */
    private fun buildOrderJson(code: String, num: String, killCode: String): String {
        val orderBeanList = ArrayList<OrderBean>()
        val orderBean = OrderBean()
        orderBean.goodsCode = code
        orderBean.num = num
        orderBean.isKill = "0"
        orderBean.killCode = killCode
        orderBeanList.add(orderBean)
        return JSON.toJSONString(orderBeanList)
    }

    override fun onAddCartSuccess(result: JsonObject) {
        ToastUtils.showToast(getString(R.string.add_successful))
        // Clears the "is_hide_num" mark before requesting the count again, so the badge refresh
        // reflects the added item.
        AppPrefs.setMarked("is_hide_num", false)
        mPresenter?.loadCartNum()
    }

    /**
     * Example: "0" hides the badge and resets its text to "0"; "3" shows 3; an empty or null
     * result still makes the badge visible, with that value as its text.
     */
    override fun updateCartNum(result: ReturnData) {
        val num = result.result
        if (!TextUtils.isEmpty(num) && num == "0") {
            findViewById<TextView>(R.id.tv_shoppingcart_num).visibility = View.GONE
            findViewById<TextView>(R.id.tv_shoppingcart_num).text = "0"
        } else {
            findViewById<TextView>(R.id.tv_shoppingcart_num).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_shoppingcart_num).text = num
        }
    }

    override fun onError(error: String) {
        ToastUtils.showToast(error)
    }

    /**
     * Closes one layer per press in a fixed order: guarantee popup, secondary popup, cart popup,
     * then web history. On a URL containing soldOut.html, or when there is no history, the press
     * goes to the activity itself.
     */
    override fun onBackPressed() {
        discountPopWindow?.let {
            if (it.isShowing) {
                discountPopWindow?.let {
                    it.dismissWithAnimation()
                }
                return
            }
        }
        secondaryPopWindow?.let {
            if (it.isShowing) {
                secondaryPopWindow?.let {
                    it.dismissWithAnimation()
                }
                return
            }
        }
        shoppingCartPopWindow?.let {
            if (it.isShowing) {
                shoppingCartPopWindow?.let {
                    it.dismissWithAnimation()
                }
                return
            }
        }
        if (findViewById<WebView>(R.id.shop_web).canGoBack() && !webUrl2.contains("soldOut.html")) {
            findViewById<WebView>(R.id.shop_web).goBack()
        } else {
            super.onBackPressed()
        }
    }

    //分享
    private fun showShareDialog(map: Map<String, String>) {
        if (shareDialog == null) {
            shareDialog = GoodShareDiaLog(this)
        }
        shareDialog?.setShareBean(buildShareBean(map, shareUrl))
        shareDialog?.setExternalClickListener(clickListener)
        shareDialog?.show()
    }

    /**
     * Saves the product fields that the share helpers read from the activity. In the share-dialog
     * branch, shareMiniProgram2 must run first because it sets shareUrl, which buildShareParams
     * and showShareDialog both consume.
     */
    override fun onShareGoodDataLoaded(result: ShareGoodData) {
        goodsName = result.result.goodsName
        imgUrl = result.result.imgUrl
        price = result.result.price.toString()
        sellingPoints = result.result.sellingPointsDesc

        if (shareToDialog) {//分享到好友，群。
            // The loading dialog is shown before the IM share starts, and the result goes to
            // ProductDialogCallback.
            loadingDialog?.showDialog()
            ImShareHelper.shareImShop(0, webUrl, goodsName, goodsName, imgUrl, price, ProductDialogCallback(this))
        } else {
            //分享到小程序和朋友圈
            shareMiniProgram2()
            val shareParams = buildShareParams(result.result, shareUrl)
            //详情页分享
            showShareDialog(shareParams)
        }
    }

    /**
     * Example: with webUrl "42", userID "u1" and proFlag "isKill", shareUrl becomes
     * productDetailsFxUrl + "&productId=42&userReferrer=u1&isKill=1".
     */
    fun shareMiniProgram2() {
        val sb = StringBuilder()
        sb.append(Urls.productDetailsFxUrl)
        sb.append("&productId=")
        sb.append(webUrl)
        sb.append("&userReferrer=")
        sb.append(AppPrefs.getString("userID"))
        if (proFlag == "isKill") {
            sb.append("&isKill=1")
        }
        shareUrl = sb.toString()
    }

    fun getTDialog(): TDialog? {
        return loadingDialog
    }

    /**
     * Built once from initView as a non-cancelable, centered 100x200dp dialog with full dimming;
     * getTDialog exposes it to the callback classes.
     */
    private fun initLoaddingDialog() {
        val builder = TDialog.Builder(supportFragmentManager)
        builder.setLayoutId(R.layout.loading_dialog)
        builder.setViewBinder(ConnectingServiceDialogBinder)
        builder.setTag("loadingDialog")
        builder.setDimAmount(this, 1f) //调整昏暗系数
        builder.setGravity(Gravity.CENTER)
        builder.setCancelable(false)
        builder.setWidth(DensityUtils.dipToPx(this, 100f))
        builder.setHeight(DensityUtils.dipToPx(this, 200f))

        loadingDialog = builder.build()
    }

    /**
     * After the base handling, requests share data keyed by virtualGoodsCode set to the current
     * product id.
     */
    override fun success(activity: Activity, requestCode: Int) {
        super.success(activity, requestCode)
        val banMap: Map<String, Any> = MapBuilder.buildMap("virtualGoodsCode", webUrl)
        mPresenter?.loadShareData(banMap)
    }

    /**
     * Uses the network image imgUrl only when shareUrl is non-empty, otherwise the launcher icon,
     * and passes the whole parameter map along as other.
     */
    private fun buildShareBean(map: Map<String, String>, shareUrl: String): ShareBean {
        val bean = ShareBean()
        bean.shareTitle = "好物屋 | $goodsName"
        bean.shareDescribe = "我在好物屋发现了一个不错的商品，赶快来看看吧！"
        bean.shareUrl = shareUrl
        val image = if (shareUrl.isNotEmpty()) {
            UMImage(baseContext, imgUrl)//网络图片
        } else {
            UMImage(baseContext, R.mipmap.ic_launcher)//资源文件
        }
        bean.setUMImage(image)
        bean.other = map
        return bean
    }

    /**
     * Maps an isKill of "0" to goodsType "2" and any other value to "1". As side effects it
     * overwrites price and replaces shareParams, which onShortUrlLoaded later extends.
     */
    private fun buildShareParams(shareGoodData: ShareGoodData.ResultBean, codeUrl: String): Map<String, String> {
        val map = HashMap<String, String>()
        map["GoodsName"] = shareGoodData.goodsName//goodsName
        map["SellingPointsDesc"] = shareGoodData.sellingPointsDesc//sellingPointsDesc
        map["ImgUrl"] = shareGoodData.imgUrl//imgUrl
        map["StartTime"] = shareGoodData.startTime
        if ("0" == shareGoodData.isKill) {
            map["goodsType"] = "2"
        } else {
            map["goodsType"] = "1"
        }
        map["Price"] = shareGoodData.price//price
        price = shareGoodData.price
        map["OlderPrice"] = shareGoodData.lowMarketPrice//OlderPrice
        map["codeUrl"] = codeUrl
        map["activityId"] = shareGoodData.activityId
        map["makeMoney"] = shareGoodData.commissionAmount.toString()
        shareParams = map
        return map
    }

    override fun onShortUrlLoaded(result: JsonObject) {
        // Joins the configured short-URL host with the returned path, so the response must contain
        // "shortUrl" or get(...) yields null and the call fails.
        shareParams["shareMap"] = ApiConfig.shortUrlHost + result.get("shortUrl").asString
        PosterGenerator.create().generate(mContext as Activity, shareParams, GoodPicCallback(this), true)
    }

    /**
     * Launches CreateOrderActivity with the serialized order, goodsInfo, isKill and the
     * addressInfo saved by onAddressLoaded. A null or empty zeroCode counts as empty, so the
     * zeroCode extra is added only when it has a value.
     */
    override fun onOrderCreated(result: CreateOrderData, goodsInfo: String) {
        val orderInfo = JSON.toJSONString(result)
        Logger.info("jg", orderInfo)
        if (TextUtils.isEmpty(orderInfo)) {
            return
        }
        if (TextUtils.isEmpty(zeroCode)) {
            val intentBuilder=ViewUtils.createIntentBuilder(this, CreateOrderActivity::class.java)
            intentBuilder.putIntentExtra("orderInfo", orderInfo)
            intentBuilder.putIntentExtra("buyWay", "1")//是立即购买，不是购物车购买
            intentBuilder.putIntentExtra("goodsInfo", goodsInfo)
            intentBuilder.putIntentExtra("isKill", isKill)
            intentBuilder.putIntentExtra("addressInfo", addressInfo)
            intentBuilder.start()
        } else {
            zeroCode?.let {
                val intentBuilder=ViewUtils.createIntentBuilder(this, CreateOrderActivity::class.java)
                intentBuilder.putIntentExtra("orderInfo", orderInfo)
                intentBuilder.putIntentExtra("buyWay", "1")//是立即购买，不是购物车购买
                intentBuilder.putIntentExtra("goodsInfo", goodsInfo)
                intentBuilder.putIntentExtra("isKill", isKill)
                intentBuilder.putIntentExtra("addressInfo", addressInfo)
                intentBuilder.putIntentExtra("zeroCode", it)
                intentBuilder.start()
            }
        }
    }

    /**
     * Set in onAddressLoaded and read in onOrderCreated, so it carries the address chosen before
     * the order was created.
     */
    private var addressInfo: String = ""
    /**
     * Turns the loaded address into order parameters: orderType "7" for isKill, otherwise "1",
     * plus zeroCode whenever it is not null. An order is created only when goodsInfo is present,
     * and a null address still proceeds, just without addressId.
     */
    override fun onAddressLoaded(result1: AddressData?, goodsInfo: String?) {
        val params = HashMap<String, String>()
        addressInfo = JSON.toJSONString(result1)
        result1?.result?.let {
            params["addressId"] = it.id
        }
        if (isKill) {
            params["orderType"] = "7"
        } else {
            params["orderType"] = "1"
        }
        zeroCode?.let {
            params["zeroCode"] = it
        }
        goodsInfo?.let {
            params["goodsInfo"] = it
            mPresenter?.createOrder(params, it)
        }
    }

    /**
     * A result of "1" stops the purchase with the over-limit toast; any other value continues by
     * loading the goods info.
     */
    override fun onGoodsLimitChecked(result: ReturnData, goodsInfo: String) {
        if ("1" == result.result) {
            com.zallalin.mitao.network.net.http.ToastUtils.show("超过限购数量")
        } else {
            mPresenter?.loadGoodsInfo(goodsInfo)
        }
    }

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.ProductDetailPage)
    }

    /**
     * A flag of 1 opens the cart popup; a null result, null inner data or any other flag shows
     * ZeroRuleDialog instead.
     */
    override fun onZeroCheckLoaded(result: ZeroCheckData?) {
        if (result?.result != null && result.result!!.flag == 1) {
            showShoppingCartPopup()
            return
        }
        val dialog = ZeroRuleDialog(this)
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Set when the activity object is constructed, which comes before initView and showShareDialog
     * pass it to views.
     */
    private val clickListener = ProductDetailsClickListener(this)

    /**
     * Runs on the main thread because initData touches the title bar; it rebuilds the URL with the
     * new login parameters and reloads product data, while isLoaded still decides whether the page
     * itself reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginMessage) {
        initData()
    }
}
