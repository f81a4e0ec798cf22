/*
 * Confirms a join request from a dialog. It reads the dialog's edit field, passes the text with
 * the community's id and group IM id to the presenter's applyJoin, then dismisses the dialog.
 */
package com.brasanix.circle.activity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.ClickHelper
import kotlin.jvm.internal.Ref

class ConfirmDialogClickListener(private val activity: GroupListActivity, private val editView: Ref.ObjectRef<EditText>, private val dialog: Ref.ObjectRef<TDialog>) :
        ClickHelper.SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        // Empty input stays an empty string and other input is trimmed, so input of only spaces is
        // also sent as an empty string.
        val content = editView.element!!.text.toString().run {
            if (TextUtils.isEmpty(this)) {
                ""
            } else {
                trim()
            }
        }
        activity.mPresenter?.applyJoin(activity.communityInfoBean!!.id.toString()
                , activity.communityInfoBean!!.communityGroupImId.toString(), content)
        dialog.element?.dismiss()
    }
}
