/*
 * A single-row vlayout delegate that inflates `item_seconds_last` with a `LinearLayoutHelper`. It
 * passes a count of 1 and view type 4 to the base class. Binding adds nothing beyond the base
 * behaviour.
 */
package com.brasanix.shop.adapter

import android.content.Context
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.brasanix.shop.R

/**
 * 秒杀界面最后一个item的adapter
 * 单一的item适配器
 */
class SecondRecyclerLastAdapter(context: Context) :
        BaseDelegateAdapter(context, LinearLayoutHelper(),R.layout.item_seconds_last, 1,4){
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }
}
