/*
 * Routes clicks in the topic release adapter to its listener for the add button, for opening an
 * item and for removing an item. Nothing is routed while the adapter's dragEnabled is false.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.brasanix.circle.R
import com.brasanix.tools.SafeClickListener

class TopicReleaseClickListener(private val adapter: TopicReleaseAdapter) : SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        if(!adapter.dragEnabled) {
            return
        }
        when(id) {
            R.id.imgAdd ->{
                adapter.listener?.onAddClick()
            }
            R.id.img ->{
                val holder = v?.getTag(R.id.tag_one) as TopicReleaseAdapter.ViewHolder
                // An adapterPosition of -1 means the holder has no position in the adapter, so the
                // click is dropped instead of passing -1 to the listener.
                if(holder.adapterPosition == -1) {
                    return
                }
                adapter.listener?.onItemClick(holder.adapterPosition)
            }
            R.id.remove ->{
                val holder = v?.getTag(R.id.tag_one) as TopicReleaseAdapter.ViewHolder
                if(holder.adapterPosition == -1) {
                    return
                }
                adapter.listener?.onItemRemove(holder.adapterPosition)
            }
        }
    }
}
