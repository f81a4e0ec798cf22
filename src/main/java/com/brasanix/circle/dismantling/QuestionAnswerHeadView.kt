/*
 * Builds and manages the header of a question-and-answer page in the same sequence as
 * ArticleHeadView. initView inflates view_question_answer_head and takes a BridgeWebView from
 * HeadViewManager. setOnToolClickListener wires the more-answers link, registers WebJumpHandler
 * under callhandler and installs the web client. bindData sets the title and the remaining-answer
 * count, then attaches the web view and posts LoadAnswerContentTask. clearWebView unregisters the
 * handler and detaches the web view before any rebind. The nested client switches between the
 * status layout and the web view on error or page finish, and tells CommentsListActivity when it
 * may scroll to comments.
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
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.fensato.www.jsbridge.BridgeWebView
import com.fensato.www.jsbridge.BridgeWebViewClient
import com.brasanix.circle.R
import com.brasanix.circle.activity.CommentsListActivity
import com.brasanix.circle.bean.AnswerInfoBean
import com.brasanix.tools.SafeClickListener

/**
 * 问答头部视图管理类
 */

class QuestionAnswerHeadView {

    /**
     * Set by initView and later cast to CommentsListActivity, so a different context type throws
     * ClassCastException in setOnToolClickListener.
     */
    var context: Context? = null
    var rootView: View? = null
        private set

    private var titleView: TextView? = null
    private var moreView: TextView? = null
    private var webViewParent: LinearLayout? = null
    /**
     * Readable from outside so that the web client and HideLayoutTask can toggle it. Unlike in
     * ArticleHeadView, bindViews leaves its starting visibility as the layout defines it.
     */
    var otherStatusLayout: LinearLayout? = null
        private set
    var loadingBar: ProgressBar? = null
        private set
    var statusText: TextView? = null
        private set
    var webView: BridgeWebView? = null
        private set

    /**
     * 初始化视图
     *
     * @param context 上下文
     */
    fun initView(context: Context) {
        this.context = context
        rootView = bindViews(LayoutInflater.from(context).inflate(R.layout.view_question_answer_head, null))
    }

    /**
     * 绑定视图
     *
     * @param root 根布局视图
     * @return 根布局视图
     */
    private fun bindViews(root: View): View {
        titleView = root.findViewById<View>(R.id.qa_title) as TextView?
        moreView = root.findViewById<View>(R.id.qaMore) as TextView?
        webView = HeadViewManager.getInstance().createWebView(context)
        webViewParent = root.findViewById<View>(R.id.webViewParent) as LinearLayout?
        otherStatusLayout = root.findViewById<View>(R.id.otherStatus) as LinearLayout?
        loadingBar = root.findViewById<View>(R.id.pb_loading) as ProgressBar?
        statusText = root.findViewById<View>(R.id.status_content) as TextView?
        return root
    }

    /**
     * 设置监听器
     *
     * @param onToolClickListener 点击监听器
     */
    fun setOnToolClickListener(isSkipCircle: Boolean, onToolClickListener: SafeClickListener) {
        // Only the more-answers link receives the click listener.
        moreView?.setOnClickListener(onToolClickListener)
        webView?.registerHandler("callhandler", WebJumpHandler(this))
        // If webView is null, the ?. call skips its arguments, so the !! and the context cast only
        // run once initView has created the web view.
        webView?.setWebViewClient(MyBridgeWebViewClient(webView!!, context as CommentsListActivity, this))
        webView?.setLayerType(View.LAYER_TYPE_NONE, null)
    }

    /**
     * 绑定数据
     *
     * @param bean 帖子数据
     */
    fun bindData(bean: AnswerInfoBean.ResultBean) {
        titleView?.text = bean.articleTitle
        val answerCount = bean.answerCount
        var count = 0
        // The displayed number leaves out the answer already shown: answerCount 5 gives 还有4个优质回答,
        // while null, empty, 0 or a negative value gives 0. Non-numeric text throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(answerCount) && Integer.valueOf(answerCount!!)!! > 0) {
            count = Integer.valueOf(answerCount)!! - 1
        }
        moreView?.text = "还有" + count + "个优质回答"
        // addView needs the web view to have no parent, so clearWebView must come before a second
        // bind. The content task is posted through the web view to run 10 ms later.
        webViewParent?.addView(webView)
        webView?.postDelayed(LoadAnswerContentTask(this,bean), 10)
    }

    /**
     * 清理webview
     */
    fun clearWebView() {
        // Undoes the callhandler registration from setOnToolClickListener and removes the web view
        // from its container.
        webView?.unregisterHandler("callhandler")
        webViewParent?.removeAllViews()
    }

    /**
     * webviewclient
     */
    internal class MyBridgeWebViewClient(view: BridgeWebView, var commentsListActivity: CommentsListActivity, var questionAnswerHeadView: QuestionAnswerHeadView) : BridgeWebViewClient(view) {
        /**
         * Failure path: shows the status layout with the failure text, hides the spinner and the
         * web view, and lets the activity scroll to comments.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            if (null != commentsListActivity && null != questionAnswerHeadView) {
                if (null != questionAnswerHeadView.otherStatusLayout) {
                    questionAnswerHeadView.otherStatusLayout!!.visibility = View.VISIBLE
                }
                if (null != questionAnswerHeadView.loadingBar) {
                    questionAnswerHeadView.loadingBar!!.visibility = View.GONE
                }
                if (null != questionAnswerHeadView.statusText) {
                    questionAnswerHeadView.statusText!!.text = "内容加载失败"
                }
                commentsListActivity.scrollToCommentsIfRequested()

                view?.visibility = View.GONE
            }
        }

        /**
         * Hides the status layout at once and posts HideLayoutTask 500 ms later; unlike the
         * article client, this one logs no load time.
         */
        override fun onCustomPageFinishd(view: WebView?, url: String?) {
            super.onCustomPageFinishd(view, url)
            if (null != questionAnswerHeadView && null != questionAnswerHeadView.otherStatusLayout) {
                questionAnswerHeadView.otherStatusLayout!!.visibility = View.GONE
            }
            if (null != commentsListActivity && null != questionAnswerHeadView
                    && null != questionAnswerHeadView.otherStatusLayout
            )
                questionAnswerHeadView.otherStatusLayout!!.postDelayed(HideLayoutTask(questionAnswerHeadView, commentsListActivity), 500)
        }

        /**
         * Every certificate error cancels the request.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            handler?.cancel()
        }
    }
}
