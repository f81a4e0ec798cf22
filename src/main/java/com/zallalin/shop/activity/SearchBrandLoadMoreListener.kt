package com.zallalin.shop.activity

import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallalin.shop.R

/**
 * 实现 RequestLoadMoreListener
 */
class SearchBrandLoadMoreListener constructor(private val activity: SearchBrandActivity) : BaseQuickAdapter.RequestLoadMoreListener{
    override fun onLoadMoreRequested() {
        val presenter = SearchBrandActivity.getPresenter(activity)
        presenter?.searchBrands(activity.getMPage(), activity.findViewById<EditText>(R.id.edit).text.toString().trim(), activity.getGoodFlag(), activity.getBrandId())
    }
}
