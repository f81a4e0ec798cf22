/*
 * Shows one message row in the shared `layout_empty` layout. The icon comes from the `imgId`
 * resource and the text from the string given at construction, so a new instance is needed to show
 * a different message.
 */
package com.zallalin.shop.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.zallalin.shop.R

/**
 * 秒杀异常页面适配器
 */
public class SecoundKillErrorAdapter(context: Context,private val text:String,private val imgId:Int) : BaseDelegateAdapter(context, LinearLayoutHelper(), com.fensato.www.R.layout.layout_empty, 1, 5) {
    /**
     * Both views are looked up on each bind and set only if found, so a layout without `srcEmpty`
     * or `text` leaves that part unchanged.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        var errorIcon = holder.getView<ImageView>(R.id.srcEmpty)
        var errorText = holder.getView<TextView >(R.id.text)
        errorIcon?.setImageResource(imgId)
        errorText?.text = text
    }
}
