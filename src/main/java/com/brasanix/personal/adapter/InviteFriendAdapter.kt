/*
 * Fills each invite-list row with the user's avatar, name, level description and time. A tag is
 * shown only for users whose anchor flag is "1".
 */
package com.brasanix.personal.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.ViewUtils
import com.brasanix.personal.R
import com.brasanix.personal.entry.InviteFriendData

/**
 * 邀请好友列表适配器
 *
 */
class InviteFriendAdapter : BaseQuickAdapter<InviteFriendData.ResultBean, BaseViewHolder>(R.layout.adapter_item_invite_friend) {
    override fun convert(helper: BaseViewHolder?, item: InviteFriendData.ResultBean?) {
        // A null helper leaves the row untouched. A null item still binds, giving null texts and a
        // null avatar url, and the default head placeholder is passed for the avatar.
        if (helper != null) {
            var iv_user_head: ImageView = helper.getView(R.id.iv_user_head)
            var tv_tag: TextView = helper.getView(R.id.tv_tag)
            var tv_name: TextView = helper.getView(R.id.tv_name)
            var tv_level: TextView = helper.getView(R.id.tv_level)
            var tv_time: TextView = helper.getView(R.id.tv_time)
            ViewUtils.loadUrlWithPlaceholder(iv_user_head, item?.headImgUrl, R.drawable.icon_default_head)
            // Only the exact string "1" shows the tag. Any other value, or a null item, hides it
            // with `GONE`, so it takes no space.
            if ("1" == item?.isAnchor) {
                tv_tag.visibility = View.VISIBLE
            } else {
                tv_tag.visibility = View.GONE
            }
            tv_name.text = item?.nickName
            tv_level.text = item?.userGradeDesc
            tv_time.text = item?.createTime
        }
    }

}
