package com.brasanix.personal.adapter

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.brasanix.personal.R
import com.brasanix.personal.entry.VipUserInfo

class VipCenterFooterAdapter(context: Context, linstener: View.OnClickListener?, name: String, userInfo: VipUserInfo?)
    : BaseDelegateAdapter(context, LinearLayoutHelper(), R.layout.item_vip_center_ok, 1, 5) {

    private var clickListener: View.OnClickListener? = linstener
    private var buttonText: String? = name
    private var userInfo: VipUserInfo? = userInfo

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val ok_btn = holder.getView<Button>(R.id.item_vip_center_ok_btn)
        val tvIsShowTip = holder.getView<TextView>(R.id.tvIsShowTip)
        // When userInfo is set, both level sorts must be non-null; !! throws otherwise. If the
        // current level already reaches the upgrade level, the button is greyed out and gets no
        // click listener. Without userInfo the button keeps its click listener.
        if (userInfo != null && userInfo?.nowVipLevelSort!! >= userInfo?.upgradeLevelSort!!) {
            tvIsShowTip.visibility = View.VISIBLE
            ok_btn.setTextColor(context.resources.getColor(R.color.color_e7e7e7))
            ok_btn.setBackgroundResource(R.drawable.bg_ffffff_r50)
        } else {
            tvIsShowTip.visibility = View.GONE
            if (clickListener != null) {
                ok_btn.setOnClickListener(clickListener)
            }
        }
        // The label is set in both branches.
        ok_btn.text = buttonText
    }

}
