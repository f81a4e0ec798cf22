/*
 * Shows member-center web pages in a WebView under a title bar, starting from the "url" extra and
 * retitling the bar from each page's title. Every received title records the page URL, and that
 * URL drives both updateTitleBarStyle and onBackPressed. updateTitleBarStyle uses a light style
 * for URLs containing "promotion" or "success" and a dark style otherwise. Payment outcomes arrive
 * through EventBus: status 9 and 10 ask the presenter to update the order with "1" or "0", and
 * showOrderStatus loads the purchase-success page only for "1". The EventBus registration and the
 * PayManager binding made in initView are released in onDestroy.
 */
package com.brasanix.personal.activity

import android.os.Bundle
import android.support.annotation.DrawableRes
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Route
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.EventMessage
import com.fensato.www.web.Urls
import com.brasanix.personal.R
import com.brasanix.personal.entry.OrderStatusData
import com.brasanix.pay.flow.PayManager
import com.brasanix.personal.model.OrderStatusRepository
import com.brasanix.personal.mvp.view.MemberCenterView
import com.brasanix.personal.presenter.OrderPayStatusPresenter
import com.brasanix.tools.log.Logger
import com.brasanix.tools.prefs.AppPrefs
import kotlinx.android.synthetic.main.activity_member_center.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/center/member")
class MemberCenterActivity : ZmtMvpActivity<OrderStatusRepository, MemberCenterView, OrderPayStatusPresenter>(), MemberCenterView {
    /**
     * Bound to this activity in initView and released through PayManager.finishActivity in
     * onDestroy; other code can read it but not reassign it.
     */
    var payManager: PayManager? = null
        private set
    /**
     * Inserted unencoded as nextLevelName into the success URL; it stays empty unless something
     * assigns it.
     */
    var levelName:String=""
    /**
     * URL of the page whose title arrived last; it is empty before the first title, so
     * onBackPressed then falls through to the WebView history.
     */
    private var pageUrl:String=""
    private var initialUrl:String=""

    override fun initView() {
        // Required for onEventMessage to receive payment events; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        payManager = PayManager.getInstance(baseContext).bindActivity(this)
        val title = intent.getStringExtra("title")
        titleBar.setTitle(title)
        titleBar.setTitleColor(resources.getColor(R.color.color_FBDAB0))
        titleBar.setBackgroundColor(resources.getColor(R.color.color_2a2a27))
        titleBar.setDividerColor(resources.getColor(R.color.transparent))
        titleBar.setLeftImageResource(R.drawable.back_member)
        // updateTitleBarStyle swaps this for MemberCenterDarkBackListener whenever it applies the
        // dark style.
        titleBar.setLeftClickListener(MemberCenterBackListener(this))

        titleBar?.addAction(createRightAction( R.drawable.ic_member_details,1),"会员信息")

        webView.registerHandler("callhandler",MemberCenterJsHandler(this))


        webView.webChromeClient = webChromeClient



    }

    private val webChromeClient = object : WebChromeClient() {
        // Each new title updates pageUrl and restyles the bar; with a null view only the title
        // text changes.
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            titleBar.setTitle(title)
            view?.let {
                Logger.debug("webViewClient",it.url)
                pageUrl=it.url
                updateTitleBarStyle()
            }
        }
    }

    /**
     * The returned builder is itself the action, and its click goes to IncomeInfoClickListener.
     */
    private fun createRightAction(@DrawableRes drawableId: Int,int: Int): TitleBar.TitleBarAction {
        val builder = TitleBar.TitleBarActionBuilder(drawableId)
        builder.setClickListener(IncomeInfoClickListener(this))
        return builder
    }

    override fun initData() {
        initialUrl = intent.getStringExtra("url")
        webView.loadUrl(initialUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isConfigStatusBar = false
        super.onCreate(savedInstanceState)
        mImmersionBar?.statusBarColor(R.color.color_2a2a27)
        mImmersionBar?.statusBarDarkFont(true)
        mImmersionBar?.init()
    }

    /**
     * Checks run in order. A URL containing "buymembersuccess" reloads initialUrl instead of going
     * back, and one containing "memberCenter" closes the screen. Anything else steps back in
     * WebView history, or closes the screen when there is no history.
     */
    override fun onBackPressed() {
        if(pageUrl.contains("buymembersuccess")){
            webView.loadUrl(initialUrl)
            return
        }else if(pageUrl.contains("memberCenter")){
            super.onBackPressed()
            return
        }
        if (webView.canGoBack()){
            webView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        PayManager.finishActivity(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(status: EventMessage) {
        when (status.status) {
            // Status 9 reports paid ("1") and 10 reports unpaid ("0"); other statuses are ignored.
            9 -> {
                mPresenter?.updateOrderPayStatus(status.orderId, "1")
            }
            10 -> {
                mPresenter?.updateOrderPayStatus(status.orderId, "0")
            }

        }
    }

    override fun showOrderStatus(result: OrderStatusData, payStatus: String) {
        if ("1" == payStatus) {
            // token and userID are read from AppPrefs at call time and inserted without URL
            // encoding.
            var url=Urls.buyMemberSuccessUrl+"&nextLevelName=$levelName&access_token=${AppPrefs.getString("token")}&userId=${AppPrefs.getString("userID")}"
            webView.loadUrl(url)
        }
    }

    fun updateTitleBarStyle() {
        // The purchase-success URL contains "success", so it gets this light style.
        if (pageUrl.contains("promotion")||pageUrl.contains("success")){
            titleBar.setTitleColor(resources.getColor(R.color.color_333333))
            titleBar.setBackgroundColor(resources.getColor(R.color.white))
            titleBar.setDividerColor(resources.getColor(R.color.transparent))
            titleBar.setLeftImageResource(R.drawable.back_blak_p)
            // Removes the details action; the dark branch adds it back.
            titleBar.clearActions()

            mImmersionBar?.statusBarColor(R.color.white)
            mImmersionBar?.statusBarDarkFont(true)
            mImmersionBar?.fitsSystemWindows(true)
            mImmersionBar?.init()
        }else{
            titleBar.setTitleColor(resources.getColor(R.color.color_FBDAB0))
            titleBar.setBackgroundColor(resources.getColor(R.color.color_2a2a27))
            titleBar.setDividerColor(resources.getColor(R.color.transparent))
            titleBar.setLeftImageResource(R.drawable.back_member)
            // The light branch never resets this listener, so once a dark page has loaded,
            // MemberCenterDarkBackListener stays in place through later light pages.
            titleBar.setLeftClickListener(MemberCenterDarkBackListener(this))
            // This guard keeps the details action from being added twice.
            if (titleBar.actionCount==0){
                titleBar?.addAction(createRightAction( R.drawable.ic_member_details,1),"会员信息")
            }


            mImmersionBar?.statusBarColor(R.color.color_2a2a27)
            mImmersionBar?.statusBarDarkFont(true)
            mImmersionBar?.fitsSystemWindows(false)
            mImmersionBar?.init()


        }
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_member_center
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getTitleBarView(): TitleBar? {
        return titleBar
    }

}
