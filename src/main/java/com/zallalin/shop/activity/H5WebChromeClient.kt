/*
 * Uses the page titles that a WebView reports to fill the H5 activity's title bar, then binds the
 * back button again.
 */
package com.zallalin.shop.activity

import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebView

class H5WebChromeClient(val activity: H5CommonActivity) : WebChromeClient() {
    /**
     * 根据Web更新Activity的标题栏
     */
    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        // Skips empty titles and any title starting with http, such as a page URL reported in
        // place of a real title.
        if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
            activity.initTitleBar(title)
            activity.titleBarV?.setLeftClickListener(WebChromeBackClickListener(this))
        }
    }
}
