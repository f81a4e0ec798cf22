/*
 * Handles clicks in the consultant dialog: the go button opens NoConsultantActiviry from the
 * fragment's activity and then dismisses the dialog.
 */
package com.brasanix.zimeihui.im.fragment

import android.view.View
import com.android.live.R
import com.fensato.www.utils.ViewUtils
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.listener.DialogViewClickListener
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.tencent.qcloud.tim.uikit.modules.zmt.NoConsultantActiviry

class ConsultantDialogClickListener(val fragment: ConversationFragment) : DialogViewClickListener {
    override fun onViewClick(viewHolder: BindViewHolder?, view: View?, tDialog: TDialog?) {
        // Both `!!` throw if the dialog passes a null view or dialog, and clicks on other views
        // leave the dialog open.
        if (view!!.id == R.id.btnGo) {
            fragment.activity?.let { ViewUtils.createIntentBuilder(it, NoConsultantActiviry::class.java)?.start() }
            tDialog!!.dismiss()
        }
    }
}
