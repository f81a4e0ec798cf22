/*
 * Builds a vlayout section whose row holds a horizontal RecyclerView of followed-question answers
 * that pages one card at a time, with up to five dot indicators beneath it. The first bind of each
 * holder wires a PagerSnapHelper, a scroll listener that reports page changes to
 * RecommendFollowPageChangeListener, and a RecommendFollowAnswersItem adapter whose click
 * listeners receive this adapter. Later binds only push beans and resize the indicator row.
 * highlightIndicator is public and is not called within this class.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.brasanix.circle.R
import com.brasanix.circle.bean.HomeFollowAnswerBean
import com.brasanix.customviews.recyclerview.RecyclerViewPageChangeListenerHelper

/**
 * beans is a public var; assigning it refreshes nothing by itself, and the list reaches the inner
 * adapter only on the next bind.
 */
class RecommendFollowAnswersList(var beans: List<HomeFollowAnswerBean.ResultBean> = ArrayList())
    : DelegateAdapter.Adapter<RecommendFollowAnswersList.ViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper {

        return SingleLayoutHelper()
    }


    /**
     * The row count is set from outside and is independent of beans. A value of 0 hides the
     * section, and a value of 2 binds the same beans into two identical rows, because bind ignores
     * position.
     */
    private var itemCount = 1
    fun setItemCount(i: Int) {
        itemCount = i
    }

    var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendFollowAnswersList.ViewHolder {
        if (context == null) context = parent.context
        val inflate = LayoutInflater.from(context).inflate(R.layout.adapter_follow_question, null)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecommendFollowAnswersList.ViewHolder, position: Int) {
        // The snap helper, listeners and inner adapter are created once per holder; every bind
        // hands the inner adapter the current beans (they may have come before the first bind).
        if (holder.recyclerView.adapter == null) {
            // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
            // OnFlingListener, so it is cleared first.
            holder.recyclerView.onFlingListener = null
            // 手动添加Helper给recyclerview设置Onscroll监听
            val pagerSnapHelper = PagerSnapHelper()
            pagerSnapHelper.attachToRecyclerView(holder.recyclerView)
            holder.recyclerView.addOnScrollListener(RecyclerViewPageChangeListenerHelper(pagerSnapHelper, RecommendFollowPageChangeListener(this, holder)))
            val circleHomeAdapter = RecommendFollowAnswersItem()
            holder.recyclerView.adapter = circleHomeAdapter
            circleHomeAdapter.setOnItemClickListener(RecommendFollowAnswerItemClickListener(this))
            circleHomeAdapter.setOnItemChildClickListener(RecommendFollowAnswersItemChildClickListener(this))
        }
        (holder.recyclerView.adapter as RecommendFollowAnswersItem).setNewData(beans)
        setIndicatorVisibility(beans.size,holder)
    }

    /**
     * 设置指示器的可见数量
     */
    fun setIndicatorVisibility(size: Int, holder: RecommendFollowAnswersList.ViewHolder) {
        // The first five children of indicatorContainer are the dots. With size 3, dots 0–2 are
        // visible and 3–4 are gone; any size of 5 or more shows all five.
        for(i in 0 until 5){
            if(i<size){
                holder.indicatorContainer.getChildAt(i).visibility = View.VISIBLE
            }else{
                holder.indicatorContainer.getChildAt(i).visibility = View.GONE
            }
        }
    }

    /**
     * 高亮指示器的position展示
     */
    fun highlightIndicator(position: Int, holder: RecommendFollowAnswersList.ViewHolder) {
        // Walks every child, so the dot at index position gets the active drawable and all the
        // others get the inactive one. A position outside the child range leaves every dot
        // inactive.
        val childCount = holder.indicatorContainer.childCount
        for(i in 0 until childCount){
            if(position == i){
                (holder.indicatorContainer.getChildAt(i) as ImageView).setImageResource(R.drawable.bg_20cba1_r3)
            }else{
                (holder.indicatorContainer.getChildAt(i) as ImageView).setImageResource(R.drawable.bg_5e000000_r5)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        //跟踪问题
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)

        //指示器容器
        val indicatorContainer: LinearLayout = itemView.findViewById(R.id.catAllMyCircle)
    }
}
