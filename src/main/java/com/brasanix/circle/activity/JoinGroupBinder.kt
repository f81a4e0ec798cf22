/*
 * Puts a fixed message into the dialog's tvContent view whenever the dialog view is bound.
 */
package com.brasanix.circle.activity

import com.brasanix.circle.R
import com.brasanix.customviews.dialog.listener.DialogViewBinder
import com.brasanix.customviews.dialog.base.BindViewHolder

object JoinGroupBinder :DialogViewBinder {
    override fun bindView(holder: BindViewHolder) {
        holder.setText(R.id.tvContent,"正在入群")
    }
}
