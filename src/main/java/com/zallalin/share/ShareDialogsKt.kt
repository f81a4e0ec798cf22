/*
 * Builds bottom-sheet grid dialogs for share and menu actions from parallel lists of labels and
 * drawable ids. Both extension functions configure a TListDialog the same way: a four-column
 * GridLayoutManager, full screen width, bottom gravity, a cancel view handled by
 * GridMenuDismissListener, and an adapter that binds each label with the icon at the same
 * position. They differ only in receiver type and item click listener: the fragment version
 * attaches ShareItemClickListener and the activity version attaches MenuItemClickListener.
 */
package com.zallalin.share

import android.content.Context
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.view.Gravity
import com.miteria.common.baseUI.BaseMVPFragment
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.base.TBaseAdapter
import com.brasanix.customviews.dialog.list.TListDialog

/**
 * Bottom sheet showing `names` in a four-column grid. `names` and `icons` must have equal length
 * because icons are read by adapter position. `context` must be an AppCompatActivity, or the cast
 * throws ClassCastException.
 */
fun BaseMVPFragment<*, *, *>.menuDialog(type: Int,
                                                            index: Int,
                                                            names: ArrayList<String>,
                                                            icons: ArrayList<Int>,
                                                            context: Context,
                                                            onSelectItemClickListener: OnMenuClickListener) {
    val manager = GridLayoutManager(context, 4)
    // The dialog goes on the activity's support fragment manager taken from context, not on the
    // fragment's own child manager.
    val builder = TListDialog.Builder((context as AppCompatActivity).supportFragmentManager)
    builder.setListLayoutRes(R.layout.dialog_bottom_model_view, 1, manager)
    builder.setScreenWidthAspect(context, 1f)
    builder.setGravity(Gravity.BOTTOM)
    builder.addOnClickListener(R.id.cancel)
    builder.setOnViewClickListener(GridMenuDismissListener())
    // names sets the item count and the label of each cell.
    builder.setAdapter(object : TBaseAdapter<String>(R.layout.dialog_bottom_model_view_item, names) {

        override fun onBind(holder: BindViewHolder, position: Int, s: String) {
            holder.setText(R.id.text,  s)
            holder.setImageResource(R.id.icon, icons[position])
        }
    })

    // The click listener gets the same icons list, so the drawable id it reports is the one shown
    // in the tapped cell.
    builder.setOnAdapterItemClickListener(ShareItemClickListener(icons, onSelectItemClickListener, index))
    // Nothing is returned, so the caller learns of a choice only through
    // onSelectItemClickListener.
    builder.create().show()
}


/**
 * Same dialog as the fragment version, but clicks go to MenuItemClickListener. The fragment
 * manager still comes from the cast context argument rather than from the receiver, so context
 * must be an AppCompatActivity or the cast throws ClassCastException.
 */
fun AppCompatActivity.menuDialog(type: Int,
                                                      index: Int,
                                                      names: ArrayList<String>,
                                                      icons: ArrayList<Int>,
                                                      context: Context,
                                                      onSelectItemClickListener: OnMenuClickListener) {
    val manager = GridLayoutManager(context, 4)
    val builder = TListDialog.Builder((context as AppCompatActivity).supportFragmentManager)
    builder.setListLayoutRes(R.layout.dialog_bottom_model_view, 1, manager)
    builder.setScreenWidthAspect(context, 1f)
    builder.setGravity(Gravity.BOTTOM)
    builder.addOnClickListener(R.id.cancel)
    builder.setOnViewClickListener(GridMenuDismissListener())
    builder.setAdapter(object : TBaseAdapter<String>(R.layout.dialog_bottom_model_view_item, names) {

        override fun onBind(holder: BindViewHolder, position: Int, s: String) {
            holder.setText(R.id.text, s)
            // If icons is shorter than names, binding a cell past its end throws
            // IndexOutOfBoundsException.
            holder.setImageResource(R.id.icon, icons[position])
        }
    })
    builder.setOnAdapterItemClickListener(MenuItemClickListener(icons, onSelectItemClickListener, index))
    builder.create().show()
}
