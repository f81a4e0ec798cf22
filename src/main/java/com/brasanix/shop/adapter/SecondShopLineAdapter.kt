/*
 * A one-row vlayout delegate for `item_seconds_line`, using a `LinearLayoutHelper` with count 1
 * and view type 2. Its binding only defers to `BaseDelegateAdapter`.
 */
package com.brasanix.shop.adapter

import android.content.Context
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.brasanix.shop.R

/**
 * 秒杀界面item适配器
 * 单一的item
 */
class SecondShopLineAdapter(context: Context) :
        BaseDelegateAdapter(context, LinearLayoutHelper(),R.layout.item_seconds_line, 1,2){
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }
}
