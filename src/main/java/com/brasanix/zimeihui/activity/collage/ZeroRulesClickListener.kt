/*
 * Opens the zero-rules page under ApiConfig.BASE_URL: the URL is logged, then put into a Bundle
 * under the key "url" that ActivityNavigator.openUrlActivity receives.
 */
package com.brasanix.zimeihui.activity.collage

import android.os.Bundle
import android.view.View
import com.fensato.www.utils.config.ApiConfig
import com.brasanix.tools.log.Logger
import com.brasanix.tools.util.ActivityNavigator

/**
 * 跳转到 zero-rules 规则页面
 */
internal class ZeroRulesClickListener(private val activity: CollageNewListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val url = StringBuilder(ApiConfig.BASE_URL).append("zmhh5/zero-rules")

        Logger.error(url.toString())
        val bundle = Bundle()
        bundle.putString("url", url.toString())
        ActivityNavigator.openUrlActivity(activity, bundle)
    }
}
