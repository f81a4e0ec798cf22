/*
 * Loads the next page of brand search results when the list asks for more.
 */
package com.zallalin.shop.activity

import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallalin.shop.R

/**
 * 实现 RequestLoadMoreListener
 */
class SearchBrandLoadMoreListener constructor(private val activity: SearchBrandActivity) : BaseQuickAdapter.RequestLoadMoreListener{
    override fun onLoadMoreRequested() {
        val presenter = activity.presenter
        // Uses the activity's current mPage, the trimmed keyword, goodFlag and brandId, and does
        // nothing when the presenter is null.
        presenter?.searchBrands(activity.mPage, activity.findViewById<EditText>(R.id.edit).text.toString().trim(), activity.goodFlag, activity.brandId)
    }
}
