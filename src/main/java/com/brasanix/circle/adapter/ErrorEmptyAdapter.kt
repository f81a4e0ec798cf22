/*
 * Shows a single status row in a vlayout DelegateAdapter (network error, empty content or
 * loading), or no row at all. setStatus stores a new state and refreshes only when the state
 * differs from the current one. getItemCount returns 1 for any state other than STATE_NONE, and
 * onBindViewHolder picks the image, progress bar and text for that state. The image view's clicks
 * go to an ErrorEmptyClickListener that init creates with this adapter.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.brasanix.circle.R

class ErrorEmptyAdapter : DelegateAdapter.Adapter<ErrorEmptyAdapter.ViewHolder>() {
    private var context: Context? = null
    var retryListener: OnRetryClickListener? = null
    private var status = STATE_NONE

    private val clickListener: ErrorEmptyClickListener?
    override fun onCreateLayoutHelper(): LayoutHelper? {
        // A single-item layout matches the at-most-one row that getItemCount reports.
        return SingleLayoutHelper()
    }

    init {
        clickListener = ErrorEmptyClickListener(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent.context
        }
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_error_empty, null)
        val viewHolder = ViewHolder(view)
        viewHolder.imageView.setOnClickListener(clickListener)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Loading sets no image resource; the previous image stays assigned but hidden. STATE_NONE
        // never binds because the count is 0.
        when (status) {
            STATE_ERROR -> {//错误
                holder.imageView.setVisibility(View.VISIBLE)
                holder.progressBar.setVisibility(View.GONE)
                holder.imageView.setImageResource(R.drawable.no_net)
                holder.textView.text = "网络连接失败"
            }
            STATE_EMPTY -> {//空数据
                holder.imageView.setVisibility(View.VISIBLE)
                holder.progressBar.setVisibility(View.GONE)
                holder.imageView.setImageResource(R.drawable.empty_content)
                holder.textView.text = "暂无内容哦"
            }
            STATE_LOADING -> {//加载中
                holder.imageView.setVisibility(View.GONE)
                holder.progressBar.setVisibility(View.VISIBLE)
                holder.textView.text = "加载中..."
            }
        }
    }

    override fun getItemCount(): Int {
        return if (status == STATE_NONE) 0 else 1
    }

    fun setStatus(status: Int) {
        // Skipping an unchanged status avoids a redundant full refresh.
        if (this.status == status) {
            return
        }
        this.status = status
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.image)
        val textView: TextView = itemView.findViewById(R.id.text)
        val progressBar: ProgressBar = itemView.findViewById(R.id.loading)

    }

    interface OnRetryClickListener {
        fun onClick()
    }

    /**
     * STATE_NONE is the initial state and yields zero rows.
     */
    companion object {
        private val STATE_NONE = 4
        private val STATE_LOADING = 3
        private val STATE_EMPTY = 2
        private val STATE_ERROR = 1
    }
}
