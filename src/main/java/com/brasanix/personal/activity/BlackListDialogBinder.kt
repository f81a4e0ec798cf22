/*
 * Fills the remove-confirmation dialog layout with its question and the cancel and confirm labels.
 * Because it is a stateless object, one instance serves every dialog that showRemoveDialog builds.
 */
package com.brasanix.personal.activity

import android.widget.TextView
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.listener.DialogViewBinder
import com.brasanix.personal.R

internal object BlackListDialogBinder : DialogViewBinder {
    override fun bindView(holder: BindViewHolder) {
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val btnClear = holder.getView<TextView>(R.id.btnClear)
        val btnOk = holder.getView<TextView>(R.id.btnOk)
        tvContent.setText("确定将TA从黑名单中删除？")
        btnClear.setText("取消")
        btnOk.setText("确定")
    }
}
