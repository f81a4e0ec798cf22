/*
 * Sends a checked goods code into the product page's WebView by escaping it into a
 * `template.goodsCode('…')` script, logging the script and handing the result to
 * JsGoodsCodeCallback.
 */
package com.zallalin.shop.activity

import android.os.Build
import android.webkit.WebView
import com.fensato.www.listener.ItemCheckListener
import com.brasanix.tools.log.Logger
import com.zallalin.shop.R

/**
 * 调用H5，传递商品编码
 */
internal class GoodsCodeJsListener(private val activity: ProductDetailsActivity) : ItemCheckListener {

    override fun onItemCheck(goodsCode: String?) {
        // evaluateJavascript exists only from API 19, so on older devices this callback does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 转义后再拼进JS字符串
            val safeCode = goodsCode?.replace("\\", "\\\\")?.replace("'", "\\'")
            val js = "javascript:template.goodsCode('$safeCode')"
            Logger.debug("TEST:js", js)

            activity.findViewById<WebView>(R.id.shop_web).evaluateJavascript(js, JsGoodsCodeCallback())
        }
    }
}
