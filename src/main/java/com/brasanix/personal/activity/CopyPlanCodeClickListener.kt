/*
 * Copies the plan code of the withdraw record passed in at construction to the clipboard, then
 * shows a confirmation toast.
 */
package com.brasanix.personal.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.brasanix.personal.entry.WithdrawListBean
import com.brasanix.tools.util.ToastUtils

internal class CopyPlanCodeClickListener(private val activity: WithdrawDetailsActivity, private val bean: WithdrawListBean.ResultBean?) : View.OnClickListener {
    override fun onClick(v: View?) {
        val clipboard = activity.mContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // bean is fixed when the listener is built; a null bean or planCode gives a clip with null
        // text.
        val myClip = ClipData.newPlainText("Label", bean?.planCode)
        clipboard.setPrimaryClip(myClip)
        ToastUtils.showToast("复制成功")
    }
}
