/*
 * Builds an ordered parameter map for a brand search and subscribes SearchBrandSubscriber, which
 * reports the results or a failure to the view.
 */
package com.zallalin.shop.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.tools.prefs.AppPrefs
import com.zallalin.shop.repository.BrandSearchModel
import com.zallalin.shop.mvp.view.BrandSearchView

class BrandSearchPresenter : BasePresenter<BrandSearchModel, BrandSearchView>() {
    // Exposes the protected view to this presenter's subscribers
    val attachedView: BrandSearchView?
        get() = mView

    fun searchBrands(page: Int, searchStr: String, isGood: Int, brandId: String) {
        val params =LinkedHashMap<String,Any>()
        params.put("page", page)
        // The limit is sent as the string "20", while page and isGood are sent as numbers.
        params.put("limit", "20")
        params.put("userId",AppPrefs.getString("userID"))
        params.put("content", searchStr)
        params.put("isGood", isGood)
        // brandId is added only when isGood is 0; for example, isGood 1 sends five keys and leaves
        // out the brand filter.
        if (isGood == 0) {
            params.put("brandId", brandId)
        }
        toSubscribe(mModel?.searchBrands(params), SearchBrandSubscriber(this))
    }
}
