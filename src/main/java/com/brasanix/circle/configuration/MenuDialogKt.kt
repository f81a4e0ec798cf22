/*
 * Builds and shows a full-width grid dialog of labelled icons anchored to the bottom. One version
 * is callable from a BaseMVPFragment and one from an AppCompatActivity. Each cell binds names[i]
 * and icons[i], and taps go to a listener that reports icons[position] together with the caller's
 * index. The cancel view closes the dialog through the shared DismissViewClickListener.
 */
package com.brasanix.circle.configuration

import android.content.Context
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import com.miteria.common.baseUI.BaseMVPFragment
import com.brasanix.circle.R
import com.brasanix.circle.dialog.DismissViewClickListener
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.base.TBaseAdapter
import com.brasanix.customviews.dialog.list.TListDialog

fun BaseMVPFragment<*, *, *>.showMenuDialog(type: Int,
                                        index: Int, names: java.util.ArrayList<String>,
                                        icons: java.util.ArrayList<Int>,
                                        context: Context,
                                        onSelectItemClickLesenter: ItemActionListener) {
    // Four columns per row, so eight names lay out as two full rows.
    var gridLayoutManager = GridLayoutManager(context, 4)

    // The context must be an AppCompatActivity, or this cast throws ClassCastException; its
    // support fragment manager hosts the dialog.
    val dialogBuilder = TListDialog.Builder((context as AppCompatActivity).supportFragmentManager)
    dialogBuilder.setListLayout(R.layout.dialog_bottom_model_view, 1, gridLayoutManager)
    dialogBuilder.setWidthScale(context, 1.0f)
    dialogBuilder.setGravity(android.view.Gravity.BOTTOM)
    dialogBuilder.setClickViewIds(intArrayOf(R.id.cancel))
    dialogBuilder.setOnViewClickListener(DismissViewClickListener)
    // Cells read icons by the same position as names, so an icons list shorter than names throws
    // IndexOutOfBoundsException on bind.
    dialogBuilder.setAdapter(object : TBaseAdapter<String>(R.layout.dialog_bottom_model_view_item, names) {
        override fun onBind(holder: BindViewHolder, position: Int, s: String) {
            holder.setText(R.id.text, s)
            holder.setImageResource(R.id.icon, icons[position])
        }
    })
    // The fragment version reports taps through ShareMenuClickListener, which tracks the click
    // before calling the listener.
    dialogBuilder.setOnItemClickListener(ShareMenuClickListener(icons, onSelectItemClickLesenter, index))
    dialogBuilder.create().showDialog()
}

/**
 * Builds the same dialog as the fragment version; only the item-click listener class differs.
 */
fun AppCompatActivity.showMenuDialog(type: Int,
                                 index: Int, names: java.util.ArrayList<String>,
                                 icons: java.util.ArrayList<Int>,
                                 context: Context,
                                 onSelectItemClickLesenter: ItemActionListener) {
    var gridLayoutManager = GridLayoutManager(context, 4)

    // The fragment manager comes from the passed context rather than the receiver, so context must
    // still be an AppCompatActivity.
    val dialogBuilder = TListDialog.Builder((context as AppCompatActivity).supportFragmentManager)
    dialogBuilder.setListLayout(R.layout.dialog_bottom_model_view, 1, gridLayoutManager)
    dialogBuilder.setWidthScale(context, 1.0f)
    dialogBuilder.setGravity(android.view.Gravity.BOTTOM)
    dialogBuilder.setClickViewIds(intArrayOf(R.id.cancel))
    dialogBuilder.setOnViewClickListener(DismissViewClickListener)
    dialogBuilder.setAdapter(object : TBaseAdapter<String>(R.layout.dialog_bottom_model_view_item, names) {
        override fun onBind(holder: BindViewHolder, position: Int, s: String) {
            holder.setText(R.id.text, s)
            holder.setImageResource(R.id.icon, icons[position])
        }
    })
    dialogBuilder.setOnItemClickListener(ListMenuClickListener(icons, onSelectItemClickLesenter, index))
    dialogBuilder.create().showDialog()
}
