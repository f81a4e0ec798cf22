/*
 * Handles taps on the search fragment's delete view by opening a confirmation dialog. Its confirm
 * and cancel buttons get listeners that hold this object, and through it they reach the fragment.
 */
package com.brasanix.circle.fragment

import android.view.View
import com.fensato.www.custom.JGDialogToast
import com.brasanix.circle.R
import com.brasanix.tools.SafeClickListener

class DeleteHistoryClickListener(val owner:CircleSearchFragment) : SafeClickListener(){
    override fun onClick(v: View?) {
        super.onClick(v)
        if (id == R.id.delete) {
            // The dialog opens when there is no adapter or when the adapter holds at least one
            // item, so only an empty adapter skips it.
            if (owner.adapter == null || owner.adapter?.itemCount != 0) {
                val builder = JGDialogToast.Builder(owner.context)
                builder.setMessage("您确定要删除最近使用的记录吗?")
                builder.setPositiveButton("确定", SearchConfirmListener(this))
                builder.setNegativeButton("取消", CancelDeleteClickListener(this))
                builder.create().show()
            }
        }
    }

}
