/*
 * Renders the answers under one question as RecyclerView rows, each with the author's name, time
 * and avatar, the answer text, pictures and a like, comment, share and more menu. Sizes are
 * converted from dp in onContextAttached, and initViewHolder attaches the click and picture
 * listeners once per holder. bindItemExtras stores the row position in view tags so those shared
 * listeners can identify the row, and bindItem fills the views from the ListItemUnifiedBean at
 * that position.
 */
package com.brasanix.question_answer.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brasanix.customviews.CirclePicView
import com.brasanix.question_answer.R
import com.brasanix.question_answer.base.QABaseAdapter
import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.brasanix.question_answer.holder.ActionViewHolder
import com.brasanix.question_answer.holder.AnswerViewHolder
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

class AskDetailsAdapter: QABaseAdapter<AskDetailsAdapter.ViewHolder>() {

    //数据
    var items:ArrayList<ListItemUnifiedBean>? = null
    //头像的大小
    private var avatarSize = 0

    //图片的宽度
    private var imageWidth = 0
    //图片的高度
    private var imageHeight = 0

    //回调
    var listener:DetailsActionListener? = null

    //点击事件
    private val clickListener:AskDetailsClickListener = AskDetailsClickListener(this)

    /**
     * Receives taps on the answer picture grid of every row.
     */
    private val picListener:CirclePicView.CirclePicItemListener = AskDetailsAvatarListener(this)

    /**
     * Converts the avatar and picture sizes from dp to pixels for the attached context; bindItem
     * uses avatarSize to request a resized avatar URL.
     */
    override fun onContextAttached() {
        val ctx = context
        avatarSize = DensityUtils.dp2px(ctx, 37f)
        imageWidth = DensityUtils.dp2px(ctx, 100f)
        imageHeight = DensityUtils.dp2px(ctx, 65f)
    }

    override fun buildViewHolder(viewType: Int): ViewHolder {
        // Inflated without a parent, so the root's XML layout params are not applied.
        val itemView = LayoutInflater.from(context).inflate(R.layout.adapter_ask_details, null)
        return ViewHolder(itemView)
    }

    override fun initViewHolder(holder: ViewHolder) {
        holder.itemView.setOnClickListener(clickListener)
        holder.answerHolder.answerContent.setOnToolClickListener(clickListener)
        holder.menuHolder.praiseIcon.setOnClickListener(clickListener)
        holder.menuHolder.messageIcon.setOnClickListener(clickListener)
        holder.menuHolder.shareIcon.setOnClickListener(clickListener)
        holder.menuHolder.menuIcon.setOnClickListener(clickListener)
        // These display settings are the same for every row, so they are applied once per holder
        // rather than on each bind.
        holder.answerHolder.answerContent.setMaxLinesOnShrink(8)
        holder.answerHolder.answerCirclePic.setOnCirclePicItemLensenter(picListener)
        holder.answerHolder.answerCirclePic.setOneModel(10)
        holder.avatar.setOnClickListener(clickListener)
    }

    /**
     * Text, avatar, pictures and menu counts come from the bean at the given position. A null
     * items list skips all of them, and only the divider is updated.
     */
    override fun bindItem(holder: ViewHolder, position: Int) {
        val bean = if (items != null) items!![position] else null
        if (bean != null) {
            val unifiedBean = bean
            holder.nameView.text = unifiedBean.getAppUserName()
            holder.timeView.text = unifiedBean.getCreateTime()
            Glide.with(context!!).load(ImageUrlUtils.getResizedUrl(unifiedBean.getAppUserHeadImg(), avatarSize, avatarSize)).into(holder.avatar)
            holder.answerHolder.answerContent.setText(unifiedBean.getArticleExtractContent(), TextView.BufferType.NORMAL)
            //更新图
            val images = unifiedBean.getMedia()
            //如果有图
            if (images == null || images.size == 0) {
                holder.answerHolder.answerRoundImage.visibility = View.GONE
                holder.answerHolder.answerCirclePic.visibility = View.GONE
            } else {
                holder.answerHolder.answerRoundImage.visibility = View.GONE
                holder.answerHolder.answerCirclePic.visibility = View.VISIBLE
                holder.answerHolder.answerCirclePic.setDataMaxThree(unifiedBean.getCirclePicBeans())
            }

            holder.menuHolder.praiseCount.text = unifiedBean.getLikeCount()
            holder.menuHolder.messageCount.text = unifiedBean.getCommentCount()
            holder.menuHolder.shareCount.text = unifiedBean.getShareCount()
            // Stores the count view on the icon, so code handling the like click can reach it from
            // the icon alone.
            holder.menuHolder.praiseIcon.setTag(R.id.tag_three, holder.menuHolder.praiseCount)
            // Only a like flag of exactly "1" selects the filled icon.
            if (unifiedBean.getIsLike() == "1") {
                holder.menuHolder.praiseIcon.setImageResource(R.drawable.praise_s)
            } else {
                holder.menuHolder.praiseIcon.setImageResource(R.drawable.praise)
            }
        }
        //最后一项不显示分段线
        if (position == itemCount - 1) {
            holder.segmentView.visibility = View.GONE
        } else {
            holder.segmentView.visibility = View.VISIBLE
        }
    }

    /**
     * The picture grid's position tag is set here for every row, and the avatar uses the tag_one
     * key instead of the default tag.
     */
    override fun bindItemExtras(holder: ViewHolder, position: Int) {
        holder.itemView.tag = position
        holder.answerHolder.answerContent.tag = position
        holder.menuHolder.messageIcon.tag = position
        holder.menuHolder.menuIcon.tag = position
        holder.menuHolder.shareIcon.tag = position
        holder.menuHolder.praiseIcon.tag = position
        holder.answerHolder.answerCirclePic.tag = position
        holder.avatar.setTag(R.id.tag_one, position)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Finds the row's views once per holder; answerHolder and menuHolder wrap the answer and menu
     * sections of the layout.
     */
    class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView) {


        val avatar:ImageView = itemView.findViewById(R.id.head)
        val nameView:TextView = itemView.findViewById(R.id.name)
        val timeView:TextView = itemView.findViewById(R.id.time)

        val answerHolder = AnswerViewHolder(itemView.findViewById(R.id.ask_answer_answer))
        val menuHolder = ActionViewHolder(itemView.findViewById(R.id.item_ask_answer_menu))
        val segmentView:View = itemView.findViewById(R.id.segmentation)
    }

    /**
     * Callbacks for the row, like, comment, share and more actions, each given this adapter and
     * the row position.
     */
    interface DetailsActionListener {
        /**
         * 整个条目的点击事件
         */
        fun onItemClick(adapter: AskDetailsAdapter, position: Int)

        /**
         * 点赞的回调
         */
        fun onLikeClick(adapter: AskDetailsAdapter, position: Int)

        /**
         * 评论的回调
         */
        fun onCommentClick(adapter: AskDetailsAdapter, position: Int)

        /**
         * 分享的回调
         */
        fun onShareClick(adapter: AskDetailsAdapter, position: Int)

        /**
         * 更多的点击回调
         */
        fun onMoreClick(adapter: AskDetailsAdapter, position: Int)
    }
}
