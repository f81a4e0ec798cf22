/*
 * Shows one error row with the shared `layout_empty` layout under a `LinearLayoutHelper`, with
 * count 1 and view type 5. Each bind puts `imageResId` into `srcEmpty` and `message` into `text`.
 * Both values are fixed when the adapter is constructed.
 */
package com.brasanix.shop.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.brasanix.shop.R

/**
 * 秒杀错误界面适配器
 * 单一的item
 */
class SecoundKillErrorAdapter(context: Context,
                              private var message: String,
                              private var imageResId: Int)
    : BaseDelegateAdapter(context, LinearLayoutHelper(),com.fensato.www.R.layout.layout_empty, 1,5) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val image = holder.getView<ImageView>(R.id.srcEmpty)
        val tv_text = holder.getView<TextView>(R.id.text)
        image?.setImageResource(imageResId)
        tv_text?.text = message
    }
}
