/*
 * Shows a bottom sheet listing the selected channels from ChannelDbService and hands the tapped
 * ChannelBean to OnChannelSelectListener. All the work happens in the constructor: creating the
 * object reads the channels, builds a one-column list dialog and shows it at once.
 */
package com.brasanix.circle.dialog

import android.app.Activity
import android.content.Context
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import com.fensato.www.database.ChannelDbService
import com.fensato.www.database.bean.ChannelBean
import com.brasanix.circle.R
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.base.TBaseAdapter
import com.brasanix.customviews.dialog.list.TListDialog

class ChannelListDialog(context: Context?, listener: OnChannelSelectListener?) {
    /**
     * First accessed by the init block below, so each ChannelListDialog makes its own service.
     */
    val dbService by lazy {
        ChannelDbService()
    }

    init {
        val list = dbService.selectedChannels

        val layoutManager = LinearLayoutManager(context)

        // Although the parameter is nullable, it must be a non-null AppCompatActivity here; null
        // or any other Context makes this cast throw.
        val dialogBuilder = TListDialog.Builder((context as AppCompatActivity).supportFragmentManager)
        dialogBuilder.setListLayout(R.layout.dialog_bottom_model_view, 1, layoutManager)
        dialogBuilder.setWidthScale(context as Activity, 1.0f)
        dialogBuilder.setGravity(android.view.Gravity.BOTTOM)
        dialogBuilder.setAnimationStyle(R.style.animate_dialog)
        dialogBuilder.setClickViewIds(intArrayOf(R.id.cancel))
        dialogBuilder.setOnViewClickListener(DismissViewClickListener)
        dialogBuilder.setAdapter(object : TBaseAdapter<ChannelBean>(R.layout.dialog_bottom_model_view_item, list) {
            override fun onBind(holder: BindViewHolder, position: Int, item: ChannelBean) {
                // Rows show only the channel title; unlike the menu dialogs, no icon is bound.
                holder.setText(R.id.text, item.title)
            }
        })
        dialogBuilder.setOnItemClickListener(ChannelItemClickListener(listener))
        dialogBuilder.create().showDialog()
    }

    interface OnChannelSelectListener {
        fun onChannelSelected(item: ChannelBean)
    }
}
