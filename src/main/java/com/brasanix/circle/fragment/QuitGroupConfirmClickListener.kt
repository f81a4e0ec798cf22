/*
 * Confirm button of the quit-group dialog. It records a tracked click, asks the presenter to leave
 * the given group at the list position, then dismisses the dialog held in dialogRef.
 */
package com.brasanix.circle.fragment

import android.view.View
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.ClickHelper
import kotlin.jvm.internal.Ref

class QuitGroupConfirmClickListener(private val fragment: CircleListFragment,private val groupId:String,private val position: Int,private val dialogRef:Ref.ObjectRef<TDialog>):ClickHelper.SafeClickListener(){
    override fun onClick(view: View) {
        super.onClick(view)
        Tracker.trackClick(fragment.activity?.getString(R.string.MyGroupPage_confirm_quit_group))
        fragment.mPresenter?.leaveCircle(groupId,position)
        // The dialog is read through the ref at click time, so a dialog stored after this listener
        // was made is still dismissed; if none is stored, nothing happens.
        dialogRef.element?.dismiss()
    }
}
