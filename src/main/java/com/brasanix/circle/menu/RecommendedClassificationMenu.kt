/*
 * A small dialog listing recommended classifications as TextView items in a RecyclerView. Each
 * item's tag holds its position; a shared ItemClickListener reads it, dismisses the menu and hands
 * the matching bean to OnClassificationSelectedListener. context and beans must be set before
 * items are created or bound.
 */
package com.brasanix.circle.menu

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.brasanix.circle.R
import com.brasanix.circle.bean.QueryInterestInfoToCommunityBean
import com.brasanix.customviews.BaseDialog
import com.brasanix.tools.util.DensityUtils

/**
 * desc: 推荐分类小弹窗
 */
class RecommendedClassificationMenu protected constructor() : BaseDialog(null) {

    interface OnClassificationSelectedListener {
        fun onClassificationSelected(bean: QueryInterestInfoToCommunityBean.ResultBean)
    }

    companion object {
    }
    internal class MyAdapter : RecyclerView.Adapter<MyAdapter.ViewHolder>() {
        var beans: ArrayList<QueryInterestInfoToCommunityBean.ResultBean>? = null
        var listener: OnClassificationSelectedListener? = null
        var context : Context ?= null
        var itemClickListener : ItemClickListener ?= null

        /**
         * Position drawn with the selected style; defaults to the first item.
         */
        var selectedPosition = 0

        // 尺寸和颜色在第一次创建条目时才计算
        private var itemHeight : Int ?= 0
        private var marginLeft : Int ?= null
        private var marginTop : Int ?= null
        private var marginRight : Int ?= null
        private var selectedTextColor : Int ?= null
        private var normalTextColor : Int ?= null
        class ViewHolder
        internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Zero marks the sizes as uncomputed; this block fills every nullable size and colour
            // field that the !! calls rely on.
            if(itemHeight == 0 ){
                itemHeight = DensityUtils.dp2px(context, 27f)
                marginLeft = DensityUtils.dp2px(context, 10f)
                marginTop = DensityUtils.dp2px(context, 20f)
                marginRight = DensityUtils.dp2px(context, 5f)
                selectedTextColor = context!!.resources.getColor(R.color.white)
                normalTextColor = context!!.resources.getColor(R.color.color_999999)
            }

            val v = TextView(context)
            // Width fills the list; height is 27dp converted to pixels.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight!!)
            layoutParams.gravity = Gravity.CENTER
            layoutParams.setMargins(marginLeft!!, marginTop!!, marginRight!!, 0)
            v.setBackgroundResource(R.drawable.cornors_main_stroke22)

            v.layoutParams = layoutParams
            v.gravity = Gravity.CENTER
            v.textSize = 12f
            // One listener instance serves every item; it tells items apart by the tag set during
            // binding.
            v.setOnClickListener(itemClickListener)
            return ViewHolder(v)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val bean = beans!![position]
            (holder.itemView as TextView).text = bean.interestName
            // Records the item's current position on the bean itself.
            bean.position = position
            // Only selectedPosition gets the stroked background and white text; other rows are
            // reset because recycled views keep their last style.
            if(selectedPosition == position){
                holder.itemView.setBackgroundResource(R.drawable.cornors_main_stroke22)
                holder.itemView.setTextColor(selectedTextColor!!)
            }else{
                holder.itemView.setBackgroundResource(R.drawable.cornors_f7f7f7_solid40)
                holder.itemView.setTextColor(normalTextColor!!)
            }
            // Read back as an Int by ItemClickListener to index beans.
            holder.itemView.tag = position
        }



        override fun getItemCount(): Int {
            // Null beans shows an empty list rather than failing.
            return if (beans != null) beans!!.size else 0
        }
    }

}
