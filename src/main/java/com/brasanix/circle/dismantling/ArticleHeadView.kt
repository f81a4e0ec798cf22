/*
 * Builds and manages the header of an article's comment page. initView inflates view_article_head,
 * looks up its views and takes a BridgeWebView from HeadViewManager. bindData fills in the counts,
 * like icon, title, community and time, then attaches the web view and posts a LoadContentTask
 * that writes the article body into the page. The expected order is initView,
 * setOnToolClickListener, bindData, and clearWebView before any later bind. The nested web client
 * and HideStatusTask read the public views to switch between the loading or failure layout and the
 * content, and they tell the hosting CommentsListActivity when it may scroll to the comments.
 */
package com.brasanix.circle.dismantling

import android.content.Context
import android.net.http.SslError
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.fensato.www.jsbridge.BridgeWebView
import com.fensato.www.jsbridge.BridgeWebViewClient
import com.miteria.common.utils.LogUtils
import com.brasanix.circle.R
import com.brasanix.circle.activity.CommentsListActivity
import com.brasanix.circle.bean.CommentsListDetailBean
import com.brasanix.tools.SafeClickListener
import com.brasanix.tools.util.DensityUtils

/**
 * 评论列表头部视图管理类
 * 负责帖子内容的展示和webview的管理
 */
class ArticleHeadView {

    /**
     * Set by initView. setOnToolClickListener casts it to CommentsListActivity, so any other
     * context type throws ClassCastException there.
     */
    var context: Context? = null
    /**
     * Getters are public so that the web client and the tasks in this package can toggle the
     * status views, but only bindViews assigns them.
     */
    var loadingBar: ProgressBar? = null
        private set
    var statusText: TextView? = null
        private set
    var webView: BridgeWebView? = null
        private set
    var rootView: View? = null
        private set
    var otherStatusLayout: LinearLayout? = null
        private set
    var praiseImage: ImageView? = null
        private set
    var praiseCountView: TextView? = null
        private set
    var messageCountView: TextView? = null
        private set

    private var titleView: TextView? = null
    private var fromLayout: LinearLayout? = null
    private var fromText: TextView? = null
    private var timeView: TextView? = null
    private var webViewParent: LinearLayout? = null
    /**
     * Time the web view was obtained. It is copied into the web client by setOnToolClickListener
     * so that page-finish can log the load time.
     */
    private var startTime: Long = 0
    private var praiseLayout: LinearLayout? = null
    private var messageLayout: LinearLayout? = null
    private var shareLayout: LinearLayout? = null
    private var messageImage: ImageView? = null
    private var shareImage: ImageView? = null
    private var shareCountView: TextView? = null
    private var itemMenuView: ImageView? = null

    /**
     * 初始化视图
     *
     * @param context 上下文
     */
    fun initView(context: Context) {
        this.context = context
        // Inflated with a null parent, so rootView starts detached and layout params from the XML
        // root are not applied yet.
        rootView = bindViews(LayoutInflater.from(context).inflate(R.layout.view_article_head, null))
    }

    /**
     * 绑定视图
     *
     * @param root 根布局视图
     * @return 根布局视图
     */
    private fun bindViews(root: View): View {
        titleView = root.findViewById<View>(R.id.article_title) as TextView?
        fromLayout = root.findViewById<View>(R.id.articleFromLayout) as LinearLayout?
        fromText = root.findViewById<View>(R.id.article_fram_text) as TextView?
        timeView = root.findViewById<View>(R.id.articleTime) as TextView?
        webView = HeadViewManager.getInstance().createWebView(context)
        startTime = System.currentTimeMillis()
        webViewParent = root.findViewById<View>(R.id.webViewParent) as LinearLayout?
        otherStatusLayout = root.findViewById<View>(R.id.otherStatus) as LinearLayout?
        otherStatusLayout?.visibility = View.GONE
        loadingBar = root.findViewById<View>(R.id.pb_loading) as ProgressBar?
        statusText = root.findViewById<View>(R.id.status_content) as TextView?
        praiseLayout = root.findViewById<View>(R.id.praise) as LinearLayout?
        praiseImage = root.findViewById<View>(R.id.praiseImg) as ImageView?
        praiseCountView = root.findViewById<View>(R.id.praiseCount) as TextView?
        messageLayout = root.findViewById<View>(R.id.message) as LinearLayout?
        messageImage = root.findViewById<View>(R.id.messageImg) as ImageView?
        messageCountView = root.findViewById<View>(R.id.messageCount) as TextView?
        shareLayout = root.findViewById<View>(R.id.share) as LinearLayout?
        shareImage = root.findViewById<View>(R.id.shareImg) as ImageView?
        shareCountView = root.findViewById<View>(R.id.shareCount) as TextView?
        itemMenuView = root.findViewById<View>(R.id.itemMenu) as ImageView?
        return root
    }

    /**
     * 清理webview
     */
    fun clearWebView() {
        // Reverses the handler registration and detaches the web view. This must run before
        // bindData is called again, because adding a view that already has a parent throws
        // IllegalStateException.
        webView?.unregisterHandler("callhandler")
        webViewParent?.removeAllViews()
    }

    /**
     * 设置监听器
     *
     * @param isSkipCircle        是否能查看圈子详情，即点击圈子图标是否可以跳转
     * @param onToolClickListener 点击监听器
     */
    fun setOnToolClickListener(isSkipCircle: Boolean, onToolClickListener: SafeClickListener) {
        praiseLayout?.setOnClickListener(onToolClickListener)
        messageLayout?.setOnClickListener(onToolClickListener)
        shareLayout?.setOnClickListener(onToolClickListener)
        itemMenuView?.setOnClickListener(onToolClickListener)
        // The community row only gets the listener when isSkipCircle is true; otherwise tapping it
        // does nothing here.
        if (isSkipCircle) {
            fromLayout?.setOnClickListener(onToolClickListener)
        }
        webView?.registerHandler("callhandler", JsBridgeHandler(this))
        // If webView is null, the ?. call skips evaluating its arguments, so the !! and the cast
        // are only reached after initView.
        webView?.setWebViewClient(
                MyBridgeWebViewClient(
                        webView!!,
                        startTime,
                        context as CommentsListActivity,
                        this
                )
        )
        webView?.setLayerType(View.LAYER_TYPE_NONE, null)
    }

    /**
     * 绑定数据
     *
     * @param bean 帖子详情数据
     */
    fun bindData(bean: CommentsListDetailBean) {
        val result = bean.result
        DensityUtils.dp2px(context, 26.0f)
        var count = 0
        // Counts arrive as strings. Integer.valueOf throws NumberFormatException on non-numeric
        // text, while a null result or a null field leaves the count at 0.
        if (result?.likeCount != null) {
            count = Integer.valueOf(result.likeCount!!)
        }
        // Counts above 9999 are shown in truncated units of ten thousand: 9999 shows 9999, 10000
        // shows 1w+, and 25300 shows 2w+. The comment and share counts below follow the same rule.
        if (count > 9999) {
            count /= 10000
            praiseCountView?.text = count.toString() + "w+"
        } else {
            praiseCountView?.text = count.toString() + ""
        }
        var messageCount = 0
        if (result?.commentCount != null) {
            messageCount = Integer.valueOf(result.commentCount!!)
        }
        if (messageCount > 9999) {
            messageCount /= 10000
            messageCountView?.text = messageCount.toString() + "w+"
        } else {
            messageCountView?.text = messageCount.toString() + ""
        }
        var shareCount = 0
        if (result?.shareCount != null) {
            shareCount = Integer.valueOf(result.shareCount!!)
        }
        if (shareCount > 9999) {
            shareCount /= 10000
            shareCountView?.text = shareCount.toString() + "w+"
        } else {
            shareCountView?.text = shareCount.toString() + ""
        }
        // Only the exact string 1 counts as liked; null or any other value selects the plain icon.
        val isLike = result?.isLike.equals("1")
        if (isLike) {
            praiseImage?.setImageResource(R.drawable.praise_s)
        } else {
            praiseImage?.setImageResource(R.drawable.praise)
        }
        titleView?.text = result?.articleTitle
        // An empty or null community name hides the whole source row.
        if (TextUtils.isEmpty(result?.communityName)) {
            fromLayout?.visibility = View.GONE
        } else {
            fromText?.text = result?.communityName
        }
        timeView?.text = result?.createTime
        // The web view enters the layout only here. LoadContentTask is posted through the web view
        // to run 10 ms later and inject result.content into the page.
        webViewParent?.addView(webView)
        webView?.postDelayed(LoadContentTask(this,result), 10)
    }

    /**
     * webviewclient
     */
    internal class MyBridgeWebViewClient constructor(view: BridgeWebView,
                                                                    var startTime: Long,
                                                                    var commentsListActivity: CommentsListActivity,
                                                                    var articleHeadView: ArticleHeadView) : BridgeWebViewClient(view) {
        /**
         * On a load error, replaces the content with the failure status: it shows the status
         * layout, hides the spinner, sets the failure text, lets the activity scroll to comments
         * and hides the web view.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            if (null != commentsListActivity && null != articleHeadView) {
                if (null != articleHeadView.otherStatusLayout) {
                    articleHeadView.otherStatusLayout!!.visibility = View.VISIBLE
                }
                if (null != articleHeadView.loadingBar) {
                    articleHeadView.loadingBar!!.visibility = View.GONE
                }
                if (null != articleHeadView.statusText) {
                    articleHeadView.statusText!!.text = "内容加载失败"
                }
                commentsListActivity.scrollToCommentsIfRequested()
                view?.visibility = View.GONE
            }
        }

        /**
         * Logs the milliseconds since startTime; for example, a web view obtained at 1000 and
         * finished at 1350 logs 350. The status layout is hidden now and again 500 ms later by
         * HideStatusTask, which also triggers the scroll to comments.
         */
        override fun onCustomPageFinishd(view: WebView?, url: String?) {
            super.onCustomPageFinishd(view, url)
            LogUtils.verboseWithTag("DaLongAAA", (System.currentTimeMillis() - startTime).toString())
            if (null != articleHeadView && null != articleHeadView.otherStatusLayout) {
                articleHeadView.otherStatusLayout!!.visibility = View.GONE
            }
            if (null != commentsListActivity && null != articleHeadView
                    && null != articleHeadView.otherStatusLayout
            ) {
                articleHeadView.otherStatusLayout!!.postDelayed(
                        HideStatusTask(
                                articleHeadView,
                                commentsListActivity
                        ), 500
                )
            }
        }

        /**
         * Every certificate error cancels the request instead of proceeding with the load.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            handler?.cancel()
        }
    }
}
