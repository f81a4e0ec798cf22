/*
 * Fills the activation result dialog: the content text and the status icon both follow the success
 * flag given at construction.
 */
package com.brasanix.zimeihui.activity

import android.widget.ImageView
import com.brasanix.camrea.R
import com.brasanix.customviews.dialog.listener.DialogViewBinder
import com.brasanix.customviews.dialog.base.BindViewHolder

/**
 * Description:<授权结果的弹窗界面绑定器>
 */
internal class ActivateResultDialogBinder constructor(private val activity: ZmhMainActivity,
                                                              private val success: Boolean) : DialogViewBinder {
    /**
     * The drawables are loaded through the activity's resources, so the activity must still be
     * usable when the dialog binds.
     */
    override fun bindView(holder: BindViewHolder) {
        holder.setText(R.id.tvContent, if (success) "恭喜您激活成功" else "对不起激活失败")
        (holder.getView(R.id.ivStatus) as ImageView).setImageDrawable(
                if (success) activity.resources.getDrawable(com.android.live.R.drawable.ic_activate_yes)
                else activity.resources.getDrawable(com.android.live.R.drawable.ic_activate_no))
    }
}
