/*
 * Hands brand search parameters to ShopApi and returns its Flowable; the !! throws
 * NullPointerException when api is null.
 */
package com.zallalin.shop.repository

import com.brasanix.shop.bean.SearchBrandBean
import com.miteria.common.baseUI.BaseModel
import com.zallalin.shop.api.ShopApi
import io.reactivex.Flowable

class BrandSearchModel : BaseModel<ShopApi>() {

    fun searchBrands(params: Map<String, Any>?): Flowable<SearchBrandBean> {
        return api?.searchBrands(params)!!
    }
}
