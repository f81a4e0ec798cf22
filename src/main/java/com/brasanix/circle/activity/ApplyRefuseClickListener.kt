/*
 * Confirms a refusal: copies the typed text into refuseReason, sets applyStatus to 2, passes the
 * bean and its list position to the activity's presenter, then closes the dialog.
 */
package com.brasanix.circle.activity

import android.view.View
import android.widget.EditText
import com.brasanix.circle.bean.CircleApplyBean
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.SafeClickListener
import kotlin.jvm.internal.Ref

class ApplyRefuseClickListener(private val activity: CircleApplyManagerActivity, private val editView : EditText, private val resultBean: CircleApplyBean.ResultBean, private val position: Int, private val dialog :Ref.ObjectRef<TDialog> ) : SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        var content = editView.text.toString()
        resultBean.refuseReason = content
        resultBean.applyStatus = 2
        activity.mPresenter?.reviewApply(position, resultBean)
        // The dialog is read from the shared reference at click time, so it can be assigned after
        // this listener is built.
        dialog.element?.dismiss()
    }
}
