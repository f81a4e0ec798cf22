/*
 * Handles buttons inside a member's confirmation dialog on the circle member search screen. For
 * itemTwo, it reads the member at the stored position from the results adapter. Depending on the
 * activity's selectType, it then asks the presenter to transfer circle ownership or to make that
 * member an admin. Every click ends by dismissing the dialog.
 */
package com.brasanix.circle.activity

import android.support.v7.widget.RecyclerView
import android.view.View
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleMembersAdapter
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.listener.DialogViewClickListener
import com.brasanix.customviews.dialog.base.BindViewHolder

class MemberDialogClickListener(private val activity: SearchCircleMembersActivity, private val position: Int) : DialogViewClickListener {
    override fun onViewClick(viewHolder: BindViewHolder?, view: View?, tDialog: TDialog?) {
        when(view?.id) {
            R.id.itemTwo ->{
                // The position was fixed when the dialog was built, so it must still be a valid
                // index into the adapter's current beans list.
                val adapter = activity.findViewById<RecyclerView>(R.id.searchRecyclerView).adapter as CircleMembersAdapter
                val resultBean = adapter.beans[position]
                val mode = activity.selectType
                // For any selectType other than MAIN_KEY or MANAGE_KEY, no request is sent, but
                // the dialog is still dismissed below.
                when {
                    mode == SearchCircleMembersActivity.MAIN_KEY ->
                        activity.mPresenter?.transferOwner(activity.intent.getStringExtra(SearchCircleMembersActivity.OLD_APP_USER_ID_KEY), activity.intent.getStringExtra(SearchCircleMembersActivity.CIRCLE_ID_KEY), resultBean.userId, resultBean.uid, position)
                    mode == SearchCircleMembersActivity.MANAGE_KEY ->
                        activity.mPresenter?.setAdmin(activity.intent.getStringExtra(SearchCircleMembersActivity.CIRCLE_ID_KEY), resultBean.userId,position)
                }
            }
            R.id.itemThree ->{

            }
        }
        tDialog?.dismiss()
    }
}
