/*
 * Copies the bizId of the detail item held in a shared reference to the clipboard, then shows a
 * confirmation toast.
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
 * itemRef is read only at click time, so whatever item its element holds then is what gets copied.
 */
internal class CopyBizIdClickListener(private val activity: BalanceDetailsActivity, private val itemRef: Ref.ObjectRef<WalletBalanceDetailData.ResultBean>) : View.OnClickListener {
    override fun onClick(v: View?) {
        val clipboard = activity.mContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val myClip = ClipData.newPlainText("Label", itemRef.element?.bizId)
        clipboard.setPrimaryClip(myClip)
        ToastUtils.showToast("复制成功")
    }
}
