/*
 * Binds checkable name rows: each JInyanBean's isSelect flag sets the selected state of the vCheck
 * image. Changing the flag and rebinding the row updates the check mark, and null holders or items
 * are skipped.
 */
package com.tencent.qcloud.tim.uikit.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.bean.JInyanBean

class JinYanAdapter : BaseQuickAdapter<JInyanBean, BaseViewHolder>(R.layout.item_jinyan) {
    override fun convert(helper: BaseViewHolder?, item: JInyanBean?) {
        if (helper == null || item == null) {
            return
        }
        val vCheck = helper.getView<ImageView>(R.id.vCheck)
        vCheck.isSelected = item.isSelect
        helper.setText(R.id.tvName, item.name)
    }
}
