/*
 * Shows a single title row telling the user that buying a gift package upgrades them to the level
 * named by vipName.
 */
package com.brasanix.personal.adapter

import android.content.Context
import android.widget.TextView
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.brasanix.personal.R

class VipCenterBuyTitleAdapter(context: Context, vipName: String
) : BaseDelegateAdapter(context, LinearLayoutHelper(), R.layout.item_vip_center_buy_title, 1, 4) {

    private val vipName: String = vipName

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val titleText = holder.getView<TextView>(R.id.vip_update_buy_title)
        // With vipName "Gold" the row reads "购买贵宾卡礼包即可升级为Gold，享受购物折扣".
        titleText.text = "购买贵宾卡礼包即可升级为" + vipName + "，享受购物折扣"
    }
}
