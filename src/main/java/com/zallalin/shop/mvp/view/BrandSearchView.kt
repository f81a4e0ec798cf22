/*
 * onSearchResult may receive null, and showError takes no argument, so no error detail is passed.
 */
package com.zallalin.shop.mvp.view

import com.miteria.common.baseUI.BaseView
import com.brasanix.shop.bean.SearchBrandBean

/** 品牌搜索 */
interface BrandSearchView : BaseView {
    fun onSearchResult(t: SearchBrandBean?)
    fun showError()
}
