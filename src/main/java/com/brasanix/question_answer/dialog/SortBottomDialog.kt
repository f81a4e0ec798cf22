/*
 * Builds and shows, in its constructor, a full-width list dialog at the bottom of the screen. It
 * lists the sort categories and shows each item's categoryName. Clicking the cancel view closes it
 * through DismissClickListener. Tapping a row goes to SortItemSelectListener, which reports the
 * item and then closes the dialog.
 */
package com.brasanix.question_answer.dialog

import android.app.Activity
import android.content.Context
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import com.fensato.www.bean.SortBean
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.base.TBaseAdapter
import com.brasanix.customviews.dialog.list.TListDialog
import com.brasanix.question_answer.R

class SortBottomDialog(context: Context?, list: List<SortBean.ResultBean>, listener: OnSortSelectedListener?) {

    init {
        val layoutManager = LinearLayoutManager(context)
        // The context must be an AppCompatActivity. Any other context, or null, makes the cast
        // throw before anything is shown.
        TListDialog.Builder((context as AppCompatActivity).supportFragmentManager)
                .setListLayoutRes(R.layout.dialog_bottom_model_view, LinearLayoutManager.VERTICAL, layoutManager)
                .setScreenWidthAspect((context as Activity?)!!, 1.0f)
                .setGravity(Gravity.BOTTOM)
                .setDialogAnimationRes(R.style.animate_dialog)
                .addOnClickListener(R.id.cancel)
                .setOnViewClickListener(DismissClickListener)
                .setAdapter(object : TBaseAdapter<SortBean.ResultBean>(R.layout.dialog_bottom_model_view_item, list) {
                    override fun onBind(viewHolder: BindViewHolder, position: Int, t: SortBean.ResultBean) {
                        viewHolder.setText(R.id.text, t.categoryName)
                    }
                })
                .setOnAdapterItemClickListener(SortItemSelectListener(listener))
                .create()
                .show()
    }



    /**
     * Called with the tapped category; the dialog is dismissed right after this returns.
     */
    interface OnSortSelectedListener {
        fun onSortSelected(result:SortBean.ResultBean)
    }

}
