/*
 * On a tap, copies the text held in the shared reference to the clipboard and confirms with a
 * toast.
 */
package com.brasanix.personal.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.brasanix.tools.util.ToastUtils
import kotlin.jvm.internal.Ref

class VipUpdateHistoryListCopyClickListener(
    private val adapter: VipUpdateHistroyListAdapter,
    private val textRef: Ref.ObjectRef<String?>
) : View.OnClickListener {
    /**
     * The reference is read at tap time, so the copy gets whatever text it holds then, not what it
     * held at creation.
     */
    override fun onClick(it: View) {
        //获取剪贴板管理器：
        val cm = adapter.getContext()!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val mClipData = ClipData.newPlainText("Label", textRef.element)
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
        ToastUtils.showToast("复制成功")
    }
}
