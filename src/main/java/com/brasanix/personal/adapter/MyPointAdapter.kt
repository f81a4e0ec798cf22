/*
 * Renders the points task list as section headers (view type 0, PointTitleData) and task rows
 * (view type 1, PointData). convert switches on the holder's view type and casts the item to
 * match. Task rows show a name, reward, description, a Glide-loaded icon, an optional progress bar
 * and an action button. Taps on that button go to the adapter's child-click listener.
 */
package com.brasanix.personal.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brasanix.personal.R
import com.brasanix.personal.entry.PointData
import com.brasanix.personal.entry.PointTitleData

class MyPointAdapter(data: List<MultiItemEntity>) :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.item_point_title)
        addItemType(1, R.layout.item_point_content)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        when (helper?.itemViewType) {
            0 -> {
                //单行头标题
                val itemMulti: PointTitleData = item as PointTitleData
                // Only the header titled "新手任务" shows tv_time. Every other header hides it, which
                // also resets recycled header views.
                helper.getView<View>(R.id.tv_time).visibility = if (itemMulti.title == "新手任务") View.VISIBLE else View.GONE
                helper.setText(R.id.tv_title, itemMulti.title)
            }
            1 -> {
                //内容
                val itemMulti: PointData = item as PointData
                helper.setText(R.id.tv_point_title, itemMulti.actionName)
                helper.setText(R.id.tv_point_num, "+" + itemMulti.points + "积分")
                helper.setText(R.id.tv_point_content, itemMulti.actionDesc)
                // An empty or null iconImg loads nothing, so iv_icon is reset to the placeholder
                // colour.
                if (!TextUtils.isEmpty(item.iconImg)) {
                    // load the task icon with Glide
                    val requestBuilder = com.bumptech.glide.Glide.with(mContext).load(item.iconImg)
                        .centerCrop()
                        .placeholder(R.color.color_linedeep_color)
                        .error(R.color.color_linedeep_color)
                    requestBuilder.into(helper.getView<View>(R.id.iv_icon) as ImageView)

                } else {
                    com.bumptech.glide.Glide.with(mContext).load(null as String?)
                        .placeholder(R.color.color_linedeep_color)
                        .error(R.color.color_linedeep_color)
                        .into(helper.getView<View>(R.id.iv_icon) as ImageView)
                }
                // The bar appears only for tasks that repeat. Requiring times > 1 also keeps the
                // division below from dividing by zero.
                if (itemMulti.times > 1) {
                    helper.getView<View>(R.id.pro_layout).visibility = View.VISIBLE
                    // This is an integer percentage: 2 of 3 completions gives 200 / 3 = 66.
                    helper.setProgress(R.id.point_pro, itemMulti.completeTimes * 100 / itemMulti.times)
                    helper.setText(R.id.tv_point_pro, itemMulti.completeTimes.toString() + "/" + itemMulti.times)
                } else {
                    helper.getView<View>(R.id.pro_layout).visibility = View.GONE
                }
                // Completed tasks get a fixed label and grey background. Otherwise the item's own
                // buttonName is shown with the other drawable.
                if (itemMulti.isComplete) {
                    helper.setText(R.id.tv_button, "已完成")
                    helper.setBackgroundRes(R.id.tv_button, R.drawable.cornors_e5e5e5_solid22)
                } else {
                    helper.setText(R.id.tv_button, itemMulti.buttonName)
                    helper.setBackgroundRes(R.id.tv_button, R.drawable.cornors_33cfaa_solid25)
                }

                // This runs on every bind, so taps on tv_button are reported whether or not the
                // task is complete.
                helper.addOnClickListener(R.id.tv_button)
            }
        }
    }
}
