/*
 * Supplies a single "create circle" block to a vlayout DelegateAdapter, placed by a
 * SingleLayoutHelper. The count field decides how many items appear, and with its default of 0
 * nothing shows. Each created holder wires its createCircle view to one shared
 * InvitationCreateClickListener. onBindViewHolder binds no data.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.brasanix.circle.R

class InvitationCreateAdapter : DelegateAdapter.Adapter<InvitationCreateAdapter.ViewHolder>(){
    var context:Context? = null
    /**
     * Set by the caller; 1 shows the block and 0 hides it.
     */
    var count:Int = 0

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    private val clickListener = InvitationCreateClickListener(this)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The context is captured from the first parent and reused for every later inflation.
        if(context==null){
            context = parent.context
        }
        // Inflating with a null parent means the XML root's layout params are not applied.
        val inflate = LayoutInflater.from(context).inflate(R.layout.adapter_invitation_create, null)
        val holder = ViewHolder(inflate)
        holder.createCircleView.setOnClickListener(clickListener)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        return count
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val createCircleView: View = itemView.findViewById(R.id.createCircle)
    }
}
