/*
 * Binds one group member per item_group_m row, showing name, note count and fan count as text and
 * loading the avatar through GlideEngine. The more icon is visible only when the adapter was built
 * with isOwner true. Tapping the avatar opens the ARouter path /circle/personal/detail with that
 * member's userId under "user_id".
 */
package com.tencent.qcloud.tim.uikit.adapter

import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.bean.GroupAllInfo
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine

class GroupAdapter(var isOwner: Boolean) :
        BaseQuickAdapter<GroupAllInfo.ResultBean, BaseViewHolder>(R.layout.item_group_m) {
    override fun convert(
            helper: BaseViewHolder,
            item: GroupAllInfo.ResultBean
    ) {
        helper.setText(R.id.tvName, item.nickName)
        helper.setText(R.id.tvRam, item.noteCount)
        helper.setText(R.id.tvFans, item.fansCount)
        val ivMore = helper.getView<ImageView>(R.id.ivMore)
        // isOwner is a var, so changing it affects only rows bound afterwards; rows already on
        // screen keep their old visibility until rebound.
        if (isOwner) {
            ivMore.visibility = View.VISIBLE
        } else {
            ivMore.visibility = View.GONE
        }
        val img = helper.getView<ImageView>(R.id.ivAvatar)
        GlideEngine.loadAvatar(img, item.headImgUrl)
        img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ARouter.getInstance().build("/circle/personal/detail").withString("user_id", item.userId)
                    .navigation(mContext)
            }

        })
    }
}
