/*
 * Passes a click on a channel row to the adapter's helper, using the row's current adapter
 * position; with no helper nothing happens.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder

internal class ChannelClickListener(private val adapter: ChannelAdapter, private val holder: BaseViewHolder) : View.OnClickListener {
    override fun onClick(it: View?) {
        if (adapter.helper != null) {
            adapter.helper?.onFinish(holder.adapterPosition)
        }
    }
}
