/*
 * Handles a row tap in the sort dialog. It passes the tapped item to the optional listener and
 * then closes the dialog.
 */
package com.brasanix.question_answer.dialog

import com.fensato.www.bean.SortBean
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.base.TBaseAdapter

class SortItemSelectListener(private val listener: SortBottomDialog.OnSortSelectedListener?) : TBaseAdapter.OnAdapterItemClickListener<SortBean.ResultBean> {
    override fun onItemClick(viewHolder: BindViewHolder, position: Int, t: SortBean.ResultBean, tDialog: TDialog) {
        // The listener runs before dismiss. A null listener only closes the dialog.
        listener?.onSortSelected(t)
        tDialog.dismiss()
    }
}
