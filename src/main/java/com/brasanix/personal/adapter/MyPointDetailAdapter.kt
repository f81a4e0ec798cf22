/*
 * Lists point history grouped under date headers. View type 0 rows are PointDetailTitleData
 * headers showing timeView, and view type 1 rows are PointDetailData entries. Each entry shows its
 * action name, time, a signed points amount and a source label chosen from its platform code.
 */
package com.brasanix.personal.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brasanix.personal.R
import com.brasanix.personal.entry.PointDetailData
import com.brasanix.personal.entry.PointDetailTitleData

class MyPointDetailAdapter(data: List<MultiItemEntity>) :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.item_point_detail_title)
        addItemType(1, R.layout.item_point_detail_content)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        when (helper?.itemViewType) {
            0 -> {
                //单行头标题
                val itemMulti: PointDetailTitleData = item as PointDetailTitleData
                // Headers bind only this title text, so there is nothing else to reset when a
                // header is recycled.
                helper.setText(R.id.tv_title, itemMulti.timeView)
            }
            1 -> {
                //内容
                val itemMulti: PointDetailData = item as PointDetailData
                // Every text field is set on each bind, so a recycled entry row keeps nothing from
                // its previous item.
                helper.setText(R.id.tv_detail_content, itemMulti.actionName)
                helper.setText(R.id.tv_time, itemMulti.timeView)
                // addOrReduce 0 is a deduction, shown as "-" plus points in dark grey. Any other
                // value, not only 1, is shown as a gain in the F9B033 colour; for example, points
                // 5 gives "+5".
                if (itemMulti.addOrReduce == 0) {
                    helper.setText(R.id.tv_point_num, "-" + itemMulti.points)
                    helper.setTextColor(R.id.tv_point_num, mContext.resources.getColor(R.color.color_333333))
                } else {
                    helper.setText(R.id.tv_point_num, "+" + itemMulti.points)
                    helper.setTextColor(R.id.tv_point_num, mContext.resources.getColor(R.color.color_F9B033))
                }

                // "1" and "2" give the same label. Any other platform value, including null,
                // clears tv_point_source.
                when (itemMulti.platform) {
                    "1" -> {
                        helper.setText(R.id.tv_point_source, "示例平台")
                    }
                    "2" -> {
                        helper.setText(R.id.tv_point_source, "示例平台")
                    }
                    "3" -> {
                        helper.setText(R.id.tv_point_source, "示例轻应用小程序")
                    }
                    else -> helper.setText(R.id.tv_point_source, "")
                }
            }
        }
    }

}
