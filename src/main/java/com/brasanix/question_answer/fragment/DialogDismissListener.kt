/*
 * A click listener that dismisses whatever dialog the shared reference holds at tap time; if the
 * reference holds null, nothing happens.
 */
package com.brasanix.question_answer.fragment

import android.view.View
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.SafeClickListener
import kotlin.jvm.internal.Ref

/**
 * 关闭弹窗
 */
class DialogDismissListener(private val dialogRef:Ref.ObjectRef<TDialog?>):SafeClickListener(){
    override fun onClick(v: View?) {
        super.onClick(v)
        dialogRef.element?.dismiss()
    }
}
