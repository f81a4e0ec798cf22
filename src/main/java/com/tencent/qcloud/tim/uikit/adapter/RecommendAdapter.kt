/*
 * Binds recommended circles into item_reset rows: name and description as text, a summary line of
 * owner and member count, and the main image loaded with rounded corners through GlideEngine. The
 * adapter starts with an empty ArrayList, so rows appear only once data is set.
 */
package com.tencent.qcloud.tim.uikit.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.bean.CircleListBean
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine
import java.util.ArrayList

class RecommendAdapter : BaseQuickAdapter<CircleListBean.ResultBean, BaseViewHolder>(R.layout.item_reset, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: CircleListBean.ResultBean) {
        val imgView = helper.getView<ImageView>(R.id.conversation_icon)
        helper.setText(R.id.tvResetTitle, item.communityName)
        helper.setText(R.id.tvResetContent, item.communityDesc)
        // The summary joins owner name and current member count around a middle dot, so owner X
        // with 12 members reads "X · 12人".
        helper.setText(R.id.conversation_last_msg, item.communityOwnerName + " · " + item.communityMemberNowNum + "人")
        GlideEngine.loadCornerImage(imgView, item.mainImgUrl, 90, 90)
    }
}
