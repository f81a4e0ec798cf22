/*
 * Shows notifications that someone liked the user's content. Each row has the sender avatar, an
 * optional owner level image, a sentence naming the sender and what was liked, the content, an
 * unread dot and the send time. The inner ViewHolder caches six views when it is built, and
 * convert only writes to them. Registering iv_head as a child click target sends avatar taps to
 * the list's item-child click listener rather than the row click.
 */
package com.brasanix.personal.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.ViewUtils
import com.brasanix.customviews.CircleImageView
import com.brasanix.personal.R
import com.brasanix.personal.entry.ThumbsData

class ThumbsItemAdapter(data:List<ThumbsData.ResultBean>): BaseQuickAdapter<ThumbsData.ResultBean, ThumbsItemAdapter.ViewHolder>(R.layout.item_center_thumb_layout,data) {
    override fun convert(helper: ViewHolder?, item: ThumbsData.ResultBean?) {
        helper?.headView?.run {
            // If the avatar URL is missing or still loading, icon_default_head is shown instead.
            ViewUtils.loadUrlWithPlaceholder(this,item?.senderHeadImgUrl,R.drawable.icon_default_head)
        }
        item?.let {

            val img = it.ownerLevelImg
            // The level image is loaded only when ownerLevelImg is non-null. Otherwise levelView
            // is not touched in this call.
            if (img != null && helper!=null) {
                helper?.levelView?.let { it1 ->
                    ViewUtils.loadUrl(it1, helper?.levelView?.context!!,img)
                }
            }
        }
        // A themeType of "SNF" means an article or a post was liked. A mediaType of "article"
        // picks the article wording, and any other value picks the post wording. Every other
        // themeType, null included, uses the comment wording.
        if ("SNF" == item?.themeType) {
            if ("article" == item?.mediaType) {
                helper?.userView?.text = item!!.senderName + "  赞了你的文章"
            } else {
                helper?.userView?.text = item!!.senderName + "  赞了你的帖子"

            }
        } else {
            helper?.userView?.text = item?.senderName + " 赞了你的评论"
        }

        helper?.commentView?.text = item?.content

        // Here isRead is compared as the string "0", not as a number. Any other value, or null,
        // hides the unread dot.
        helper?.pointView?.visibility = if("0" == item?.isRead)
            View.VISIBLE
        else View.GONE


        helper?.timeView?.text = item?.sendTime

        // This makes taps on the avatar reach the adapter's child click callback along with the
        // row position.
        helper?.addOnClickListener(R.id.iv_head)
    }
    /**
     * The holder is an inner class, so each instance is tied to the adapter that created it.
     */
    inner class ViewHolder(view: View):BaseViewHolder(view) {

        var headView:CircleImageView? = null
            private set
        var levelView: ImageView? = null
            private set
        var userView:TextView? = null
            private set
        var commentView:TextView? = null
            private set
        var pointView:View? = null
            private set
        var timeView:TextView? = null
            private set

        init {
            initViews(view)
        }
        private fun initViews(view: View){
            headView = getView(R.id.iv_head)
            levelView = getView(R.id.ivLevel)
            userView = getView(R.id.tv_user)
            commentView = getView(R.id.tv_comment)
            pointView = getView(R.id.view_point)
            timeView = getView(R.id.tv_time)
        }
    }
}
