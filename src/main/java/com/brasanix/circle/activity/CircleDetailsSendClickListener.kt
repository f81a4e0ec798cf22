/*
 * Sends a join request to a community's group, using the text typed in a dialog as the comment. It
 * then closes that dialog.
 */
package com.brasanix.circle.activity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.ClickHelper.SafeClickListener
import kotlin.jvm.internal.Ref

/**
 * The dialog is read from the Ref at click time, so it can be stored after this listener is built.
 */
class CircleDetailsSendClickListener(private val activity: CircleDetailsActivity, private val editView: EditText, private val dialogRef: Ref.ObjectRef<*>) : SafeClickListener() {
    override fun onClick(v: View) {
        super.onClick(v)
        val textStr = editView.text.toString()
        // Blank input becomes "". Anything else is trimmed.
        val commentStr = if (TextUtils.isEmpty(textStr)) "" else textStr.trim()
        // Kotlin's toString on a null value gives "null", so a missing communityInfo sends that
        // text as the ids.
        activity.mPresenter?.applyToGroup(activity.communityInfo?.id.toString(),
                activity.communityInfo?.communityGroupImId.toString(), commentStr)
        (dialogRef.element as TDialog?)?.dismiss()
    }
}
