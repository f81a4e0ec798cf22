/*
 * Puts `item_seconds_last` into the page as one blank placeholder row in a linear layout. Binding
 * only runs the base class. It passes 1 and 4 where `SecondsRecyclerAdapter` passes its list size
 * and view type.
 */
package com.zallalin.shop.adapter

import android.content.Context

import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.zallalin.shop.R

/**
 * 秒杀倒计时样式----空白样式占位
 */
class SecondRecyclerLastAdapter(context: Context) : BaseDelegateAdapter(context, LinearLayoutHelper()
        , R.layout.item_seconds_last
        , 1, 4) {
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }
}
