/*
 * Handles the category request from CategoryPresenter.loadGoodTypes: each non-null response is
 * cached as JSON under the request path, and is shown only if no cached copy was shown first.
 */
package com.zallalin.shop.presenter

import com.alibaba.fastjson.JSON
import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils
import com.zallalin.shop.bean.GoodTypeData
import com.brasanix.tools.prefs.AppPrefs

class GoodTypeObserver(private val outer: CategoryPresenter) : BaseSubscriber<GoodTypeData>() {

    override fun onError(t: Throwable?) {
        super.onError(t!!)
        LogUtils.verboseWithTag("DaLong", "失败")
        outer.view()?.onError(t.toString())
    }

    override fun onNext(t: GoodTypeData?) {
        if (t != null) {
            AppPrefs.putString("api/fx/category/query.json", JSON.toJSONString(t))
        }
        // Keeps the list already shown from the cache on screen; the fresh copy is used on the
        // next load.
        if (outer.goodTypeData == null) {
            outer.view()?.showGoodTypes(t?.result!!)
        }
    }
}
