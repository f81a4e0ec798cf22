/*
 * Provides a single-cell vlayout block that holds a nested RecyclerView of community beans and two
 * more controls. The nested RecommendedCircleMainItemAdapter is built on the first bind and then
 * reused, taking items as its beans on every bind. Because that adapter copies listener only when
 * it is created, listener has to be set before the first bind. items must also be set by then.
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
import com.brasanix.circle.bean.CommendListBean

class CircleFrgRecommendedMainTitleAdapter : DelegateAdapter.Adapter<CircleFrgRecommendedMainTitleAdapter.ViewHolder>() {

    /**
     * Number of cells reported to the layout, so 0 hides the block and 1 shows it.
     */
    var count = 0

    var items: ArrayList<CommendListBean.ResultBean>? = null
    /**
     * Read only inside createItemAdapter, so assigning it after the first bind does not reach the
     * nested adapter.
     */
    var listener: PostRecommendedItemAdapter.PositionListener? = null

    /**
     * A single instance receives clicks from both more views of every holder.
     */
    private var clickListener = RecommendedMainTitleClickListener(this)

    /**
     * Held by this adapter rather than by a holder, so the same instance survives when holders are
     * recycled or recreated.
     */
    private var itemAdapter: RecommendedCircleMainItemAdapter? = null

    var context: Context? = null


    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent.context
        }
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_circle_frg_recommended_main_title, null)
        val holder = ViewHolder(view)

        holder.run {
            moreView.setOnClickListener(clickListener)
            moreCircleMainView.setOnClickListener(clickListener)
        }

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The nested adapter is created on the first bind and kept. Later binds attach it to the
        // holder's list if needed, swap its beans and refresh it. items must be non-null whenever
        // this is bound, or the !! throws.
        if (itemAdapter == null) {
            itemAdapter = createItemAdapter()
            holder.recyclerView.adapter = itemAdapter!!
            itemAdapter!!.beans = this.items!!
            itemAdapter!!.notifyDataSetChanged()
        } else {
            // A reference check that attaches the adapter only when this holder's list holds
            // something else, such as after a new holder was created.
            if (holder.recyclerView.adapter !== itemAdapter) {
                holder.recyclerView.adapter = itemAdapter!!
            }
            itemAdapter!!.beans = this.items!!
            itemAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Copies the current listener at creation time, and later changes to listener are not
     * propagated.
     */
    private fun createItemAdapter() : RecommendedCircleMainItemAdapter {
        val adapter = RecommendedCircleMainItemAdapter()
        adapter.listener = listener
        return adapter
    }

    override fun getItemCount() = count

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView = itemView.findViewById(R.id.recyclerView) as RecyclerView
        val moreCircleMainView: View = itemView.findViewById(R.id.moreCircleMain)
        val moreView: View = itemView.findViewById(R.id.more)
    }
}
