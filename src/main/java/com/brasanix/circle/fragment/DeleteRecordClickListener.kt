/*
 * On a click of the delete view, asks the user to confirm clearing the recent-use records of a
 * TopicMoreItemFragment. The dialog's confirm and cancel listeners get this listener as their
 * owner.
 */
package com.brasanix.circle.fragment

import android.view.View
import com.fensato.www.custom.JGDialogToast
import com.brasanix.circle.R
import com.brasanix.tools.SafeClickListener

class DeleteRecordClickListener(val fragment: TopicMoreItemFragment) : SafeClickListener() {

    override fun onClick(v: View?) {
        super.onClick(v)
        if (id == R.id.delete) {
            // With an adapter holding no items the click does nothing, so the dialog never opens
            // for an empty list.
            if (fragment.adapter?.itemCount==0) {
            } else {
                val builder = JGDialogToast.Builder(fragment.context)
                builder.setMessage("您确定要删除最近使用的记录吗?")
                builder.setPositiveButton("确定", TopicMoreConfirmListener(this@DeleteRecordClickListener))
                builder.setNegativeButton("取消", TopicMoreCancelListener(this@DeleteRecordClickListener))
                builder.create().show()
            }
        }
    }
}
