/*
 * A Runnable that escapes an answer's content into a JavaScript string and sets it as the inner
 * HTML of the page's first article-content element.
 */
package com.brasanix.circle.dismantling

import com.brasanix.circle.bean.AnswerInfoBean

class LoadAnswerContentTask(val headView: QuestionAnswerHeadView, val answer: AnswerInfoBean.ResultBean?):Runnable {

    override fun run() {
        // Backslashes are doubled first so that the backslashes added next for quotes and line
        // breaks are not doubled again; for example, say "hi" becomes say \"hi\".
        val s:String? = answer?.content?.replace("\\","\\\\")?.replace("\"","\\\"")?.replace("\n","\\n")?.replace("\r","\\r")
        headView.webView?.loadUrl("javascript:(function(){\n" +
                "document.getElementsByClassName('article-content')[0].innerHTML =\"" + s + "\"\n})();"
        )
    }
}
