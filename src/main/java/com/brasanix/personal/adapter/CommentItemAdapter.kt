package com.brasanix.personal.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.ViewUtils
import com.brasanix.customviews.CircleImageView
import com.brasanix.personal.R
import com.brasanix.personal.entry.CommentListData

/**
 * 我的评论列表适配器
 */
class CommentItemAdapter(data: List<CommentListData.ResultBean>?) : BaseQuickAdapter<CommentListData.ResultBean, CommentItemAdapter.CommentViewHolder>(R.layout.item_center_comment_layout, data) {

    /**
     * Either argument may be null. A null helper skips every view update, and a null item leaves
     * the fields unset or null.
     */
    override fun convert(helper: CommentViewHolder?, item: CommentListData.ResultBean?) {
        helper?.avatar?.let { ViewUtils.loadUrlWithPlaceholder(it, item?.senderHeadImgUrl, R.drawable.icon_default_head) }
        if (item != null) {
            // Official accounts ("1") show the fixed official tag. Otherwise the level image loads
            // only when ownerLevelImg is non-null.
            if (item.officialType == "1") {
                helper?.levelIcon?.let { ViewUtils.loadResource(it, helper.levelIcon!!.context, R.drawable.official_tag) }
            } else {
                if (item.ownerLevelImg != null && helper?.levelIcon != null) {
                    ViewUtils.loadUrl(helper.levelIcon!!, helper.levelIcon!!.context, item.ownerLevelImg!!)
                }
            }
        }
        // Only msgType "comment" reads 评论了你. Every other value, null included, reads 回复了你.
        if ("comment" == item?.msgType) {
            helper?.userName?.text = item?.senderName + " 评论了你"
        } else {
            helper?.userName?.text = item?.senderName + " 回复了你"
        }
        helper?.commentText?.text = item?.content
        // The unread dot shows only for isRead == 0. Any other value, or a null item, hides it.
        helper?.pointView?.visibility = if (item?.isRead == 0) View.VISIBLE else View.GONE
        helper?.timeText?.text = item?.sendTime
        // Avatar taps go to the adapter's item-child click listener, keyed by R.id.iv_head.
        helper?.addOnClickListener(R.id.iv_head)
    }


    inner class CommentViewHolder(view: View) : BaseViewHolder(view) {
        var avatar: CircleImageView? = null
            private set
        var levelIcon: ImageView? = null
            private set
        var userName: TextView? = null
            private set
        var commentText: TextView? = null
            private set
        var pointView: View? = null
            private set
        var timeText: TextView? = null
            private set

        init {
            bindViews(view)
        }

        private fun bindViews(view: View) {
            avatar = getView(R.id.iv_head)
            levelIcon = getView(R.id.ivLevel)
            userName = getView(R.id.tv_user)
            commentText = getView(R.id.tv_comment)
            pointView = getView(R.id.view_point)
            timeText = getView(R.id.tv_time)
            // This registers the avatar for item-child clicks once, when the holder is created.
            addOnClickListener(R.id.iv_head)
        }
    }
}
