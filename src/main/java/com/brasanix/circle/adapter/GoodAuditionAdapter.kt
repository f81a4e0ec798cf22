/*
 * Renders topic cards from HaoWuBen.ResultBean items. Each card shows the topic name prefixed with
 * "#", a participant count that is shortened to units of ten thousand when large, and a cover
 * image requested at 345×150dp converted to pixels. Binding is skipped when either the helper or
 * the item is null.
 */
package com.brasanix.circle.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.R
import com.brasanix.circle.bean.HaoWuBen
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import java.text.DecimalFormat

class GoodAuditionAdapter : BaseQuickAdapter<HaoWuBen.ResultBean, BaseViewHolder>(R.layout.item_goodaudition) {
    override fun convert(helper: BaseViewHolder?, item: HaoWuBen.ResultBean?) {
        if (helper != null && item != null) {
            val img = helper.getView<ImageView>(R.id.ivImg)
            helper.setText(R.id.tvTopic, "#" + item.getTopicName())
            //判断数字是否使用w替代  大于1w 保留两位小数
            val format = DecimalFormat()
            format.applyPattern("#.##")
            // A count is shortened only when it is strictly above 10000. For example, 12345
            // becomes 1.2345 and shows "1.23w+人参与", while 10000 gives exactly 1 and shows
            // "10000人参与". The "#.##" pattern drops trailing zeros, so 20000 shows "2w+".
            val count = item.getJoinNum().toFloat() / 10000
            if (count > 1) {
                helper.setText(R.id.tvCount, format.format(count) + "w+人参与")
            } else {
                helper.setText(R.id.tvCount, item.getJoinNum().toString() + "人参与")
            }
            Glide.with(mContext).load(
                ImageUrlUtils.buildSizedUrl(
                    item.getCoverImgUrl(),
                    DensityUtils.dp2px(mContext, 345f),
                    DensityUtils.dp2px(mContext, 150f)
                )
            ).into(img)
        }
    }
}
