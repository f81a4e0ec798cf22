/*
 * Passes the identifyGroup JSON to the presenter's view. On error it runs the base handling, logs
 * a trace line and shows the message if one is present.
 */
package com.brasanix.zimeihui.presenter

import com.alibaba.fastjson.JSONObject
import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils

/**
 * 功能: 拼团
 */
class JsonObjectSubscriber(private val presenter: CollageListPresenter) : BaseSubscriber<JSONObject>() {
    override fun onNext(t: JSONObject?) {
        presenter.view()?.showJsonData(t)
    }

    override fun onError(t: Throwable?) {
        super.onError(t!!)
        LogUtils.verboseWithTag("AppTrace","失败")
        t.message?.let { presenter.view()?.onError(it) }
    }
}
