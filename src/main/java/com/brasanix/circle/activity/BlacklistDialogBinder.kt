/*
 * Fills the blacklist confirmation dialog: when the viewed user is not blacklisted, the message
 * explains that their posts will no longer be shown, and otherwise it asks to confirm removing
 * them from the blacklist.
 */
package com.brasanix.circle.activity

import android.widget.TextView
import com.brasanix.circle.R
import com.brasanix.customviews.dialog.listener.DialogViewBinder
import com.brasanix.customviews.dialog.base.BindViewHolder

internal class BlacklistDialogBinder(
    private val owner: PersonalDetailsMenuListener
) : DialogViewBinder {
    override fun bindView(holder: BindViewHolder) {
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val btnClear = holder.getView<TextView>(R.id.btnClear)
        val btnOk = holder.getView<TextView>(R.id.btnOk)
        // The activity's current blacklist state alone decides which of the two wordings is shown.
        if (!owner.activity.isBlackListed) {
            tvContent.text = "加入黑名单后将不再对您展示该用户发布的内容"
            btnClear.text = ""
            btnOk.text = ""
        } else {
            tvContent.text = "确定将TA从黑名单中删除？"
            btnClear.text = ""
            btnOk.text = ""
        }
    }

}
