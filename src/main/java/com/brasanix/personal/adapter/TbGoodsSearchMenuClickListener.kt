/*
 * Marks the clicked search menu item as selected in the adapter and then redraws the whole list.
 * The holder and text arguments are only stored.
 */
package com.brasanix.personal.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder

class TbGoodsSearchMenuClickListener(
    private val holder: BaseViewHolder,
    private val adapter: TbGoodsSearchMenuAdapter,
    private val text: String,
    private val itemHolder: BaseViewHolder
) : View.OnClickListener {

    override fun onClick(it: View) {
        adapter.setSelectedPosition(itemHolder.adapterPosition)
        // Redraws every row, not just the clicked one, so the old selected item can also drop its
        // selected look.
        adapter.notifyDataSetChanged()
    }

}
