/*
 * Copies the planCode of the balance detail item to the clipboard. It reads the item through the
 * same kind of shared reference as the bizId copy listener.
 */
package com.brasanix.personal.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.brasanix.personal.entry.WalletBalanceDetailData
import com.brasanix.tools.util.ToastUtils
import kotlin.jvm.internal.Ref

/**
 * The reference is read on click, so the item it holds at that moment is copied; a null element
 * gives null clip text.
 */
internal class CopyWalletPlanCodeClickListener(private val activity: BalanceDetailsActivity, private val itemRef: Ref.ObjectRef<WalletBalanceDetailData.ResultBean>) : View.OnClickListener {
    override fun onClick(v: View?) {
        val clipboard = activity.mContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val myClip = ClipData.newPlainText("Label", itemRef.element?.planCode)
        clipboard.setPrimaryClip(myClip)
        ToastUtils.showToast("复制成功")
    }
}
