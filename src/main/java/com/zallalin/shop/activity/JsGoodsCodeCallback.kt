/*
 * Receives the value returned by the goods-code script evaluated in the WebView and only writes it
 * to the debug log.
 */
package com.zallalin.shop.activity

import android.webkit.ValueCallback
import com.brasanix.tools.log.Logger

class JsGoodsCodeCallback internal constructor() : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        Logger.debug("TEST:goodsCode", value)
    }
}
