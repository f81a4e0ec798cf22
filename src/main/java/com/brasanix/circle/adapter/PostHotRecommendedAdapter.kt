/*
 * Binds a text topic row that shows the name with exactly one leading '#'. A topic icon is placed
 * at the end of tvTop unless isRecommend is "0".
 */
package com.brasanix.circle.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.R
import com.brasanix.circle.bean.RecommendedTopicBean

class PostHotRecommendedAdapter : BaseQuickAdapter<RecommendedTopicBean.ResultBean.TextTopicListBean, BaseViewHolder>(R.layout.adapter_post_hot_recommend) {

    override fun convert(helper: BaseViewHolder?, item: RecommendedTopicBean.ResultBean.TextTopicListBean?) {
        if (helper == null || item == null) {
            return
        }
        val bean = item

        var text = helper.getView<TextView>(R.id.tvContent)
        // Every '#' is removed before one is prefixed, so "#travel#" becomes "#travel".
        text.text = "#${item.topicName.replace("#", "", false)}"
        val tvTop = helper.getView<TextView>(R.id.tvTop)
        // Only the exact string "0" clears the drawables, which also removes an icon left over
        // from a reused row; any other value shows the icon.
        if (bean.isRecommend == "0") {
            tvTop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            text.text = "#${item.topicName.replace("#", "", false)}"
            tvTop.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.resources.getDrawable(R.drawable.icon_topic), null)
        }
    }

}
