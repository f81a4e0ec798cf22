/*
 * Binds a checkable settings row: a title, a check icon chosen by isSelect, and an optional right
 * arrow and subtitle.
 */
package com.brasanix.circle.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.R
import com.brasanix.circle.bean.SettingCheckBean

class CheckAdapter : BaseQuickAdapter<SettingCheckBean, BaseViewHolder>(R.layout.item_check) {

    override fun convert(helper: BaseViewHolder?, item: SettingCheckBean?) {
        if (null != helper && null != item) {
            val ivCheck = helper.getView<ImageView>(R.id.ivCheck)
            helper.setText(R.id.tvTitle, item.title)
            if (item.isSelect) {
                ivCheck.setImageResource(R.drawable.ic_live_check_p)
            } else {
                ivCheck.setImageResource(R.drawable.ic_live_check_n)
            }
            // setGone shows the view when the flag is true, so ivRight appears only when isRight
            // is set, and the subtitle appears only when it has text.
            helper.setGone(R.id.ivRight, item.isRight)
            helper.setGone(R.id.tvSubTitle, item.subTitle.isNotEmpty())
            helper.setText(R.id.tvSubTitle, item.subTitle)
        }
    }
}
