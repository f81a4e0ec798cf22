/*
 * Shows two row kinds in one list. Type 1 rows are invitation ranking entries
 * (InvitationTopData.ResultBean) and type 2 rows are the user's own invitees
 * (MyInvitationData.ResultBean). The init block maps each item type to its layout. convert
 * branches on itemType and casts the item to the matching bean, so Kotlin smart-casts item and its
 * fields can be read directly. Ranking rows show a rank badge, avatar, name and totals, and
 * invitee rows show avatar, name, points, time and phone.
 */
package com.brasanix.personal.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fensato.www.utils.ViewUtils
import com.brasanix.personal.R
import com.brasanix.personal.entry.InvitationTopData
import com.brasanix.personal.entry.MyInvitationData

class MyInvitationAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        // Any itemType other than 1 goes to convert's else branch and is cast to
        // MyInvitationData.ResultBean. Any other class there throws ClassCastException.
        addItemType(1, R.layout.item_rank_invitation_layout)
        addItemType(2, R.layout.item_my_invitation_layout)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        if (item?.itemType == 1) {
            val bean = item as InvitationTopData.ResultBean
            // The badge depends on the row's adapter position. Positions 1, 2 and 3 get the first,
            // second and third medal images; any other position hides the image and prints the
            // number, so position 4 shows "4".
            helper?.adapterPosition.let {
                when (it) {
                    1 -> {
                        helper?.setVisible(R.id.iv_tag, true)
                        helper?.setVisible(R.id.tv_tag, false)
                        helper?.setImageResource(R.id.iv_tag, R.drawable.ic_invitation_first)
                    }
                    2 -> {
                        helper?.setVisible(R.id.iv_tag, true)
                        helper?.setVisible(R.id.tv_tag, false)
                        helper?.setImageResource(R.id.iv_tag, R.drawable.ic_invitation_second)
                    }
                    3 -> {
                        helper?.setVisible(R.id.iv_tag, true)
                        helper?.setVisible(R.id.tv_tag, false)
                        helper?.setImageResource(R.id.iv_tag, R.drawable.ic_invitation_third)
                    }
                    else -> {
                        helper?.setVisible(R.id.iv_tag, false)
                        helper?.setVisible(R.id.tv_tag, true)
                        // Both views are toggled on every bind, so a recycled row that previously
                        // showed a medal has its image hidden here.
                        helper?.setText(R.id.tv_tag, helper.adapterPosition.toString())
                    }
                }
            }
            helper?.getView<ImageView>(R.id.iv_head)?.let {
                ViewUtils.loadUrlWithPlaceholder(
                    it,
                    item.headImgUrl,
                    R.drawable.icon_default_head
                )
            }
            helper?.getView<TextView>(R.id.tv_name)?.text =
                item.nickName
            helper?.getView<TextView>(R.id.inviteTotal)?.text =
                item.inviteTotal.toString()
            helper?.getView<TextView>(R.id.pointTotal)?.text =
                item.pointTotal.toString()
        } else {
            val bean = item as MyInvitationData.ResultBean
            helper?.getView<ImageView>(R.id.iv_head)?.let {
                ViewUtils.loadUrlWithPlaceholder(
                    it,
                    item.headImgUrl,
                    R.drawable.icon_default_head
                )
            }
            helper?.getView<TextView>(R.id.tv_name)?.text =
                item.nickName
            helper?.getView<TextView>(R.id.tv_point_num)?.text =
                item.point
            helper?.getView<TextView>(R.id.tv_time)?.text =
                item.createTime
            helper?.getView<TextView>(R.id.tv_phone)?.text =
                item.phone
        }

    }

}
