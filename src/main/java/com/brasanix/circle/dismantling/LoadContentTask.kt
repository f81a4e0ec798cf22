/*
 * Runnable that writes an article's HTML content into the head web view by loading a javascript:
 * URL.
 */
package com.brasanix.circle.dismantling

import com.brasanix.circle.bean.CommentsListDetailBean

internal class LoadContentTask(private val detailHeadView: ArticleHeadView, private val result: CommentsListDetailBean.ResultBean?) : Runnable{

    override fun run() {
        val note = result?.content
        // 转义后放入 JS 字符串字面量，避免内容截断字符串
        val escaped = note?.replace("\\", "\\\\")?.replace("\"", "\\\"")?.replace("\n", "\\n")?.replace("\r", "\\r")
        // Sets the innerHTML of the first article-content element. A null result or null content
        // inserts the literal text null.
        val javascript = ("javascript:(function(){\n"
                + "document.getElementsByClassName('article-content')[0].innerHTML =\"" + escaped + "\"\n"
                + "})();")
        detailHeadView.webView?.loadUrl(javascript)
    }
}
