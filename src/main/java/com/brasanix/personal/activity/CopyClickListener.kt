/*
 * Puts the bean's number on the clipboard and confirms with a toast. With a null bean the clip
 * text is null, and the toast still shows.
 */
package com.brasanix.personal.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.brasanix.personal.entry.BindWXData
import com.brasanix.tools.util.ToastUtils

/**
 * Copies the customer service's WeChat number.
 */
internal class CopyClickListener(private val bean: BindWXData.ResultBean?) : View.OnClickListener {
    override fun onClick(v: View) {
        val clipboard = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.primaryClip = ClipData.newPlainText("Label", bean?.number)
        ToastUtils.showToast("复制成功")
    }
}
