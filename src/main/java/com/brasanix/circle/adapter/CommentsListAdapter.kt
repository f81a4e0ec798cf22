/*
 * Binds comment items into RecyclerView rows, each with author, time, like count, avatar and
 * nested replies shown as colored SpannableStrings. onCreateViewHolder attaches one shared
 * CommentsClickListener to each row's clickable views and a CommentChildClickListener per holder.
 * onBindViewHolder then tags those views with the row position, so the listeners can find the
 * bean. bindItem caches the built reply spans in item.comments and rebuilds them only when the
 * cached count differs from the child list size. beans must be set before any row binds, and the
 * context captured in the first onCreateViewHolder is reused by bindItem and buildCommentSpan.
 */
package com.brasanix.circle.adapter

import kotlin.jvm.internal.Ref
import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseAdapter
import com.brasanix.circle.bean.CommentsListBean
import com.brasanix.customviews.TextListView
import com.brasanix.customviews.utils.TagImageSpan
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

class CommentsListAdapter : CircleBaseAdapter<CommentsListAdapter.ViewHolder>() {
    private var context: Context? = null
    var beans: ArrayList<CommentsListBean.ResultBean>? = null
    private var currentUserId: String? = null
    var listener: OnCommentItemListener? = null
    /**
     * A single instance serves every row; its adapter field is pointed at this adapter when the
     * adapter is constructed.
     */
    private var clickListener: CommentsClickListener? = CommentsClickListener().also { it.adapter = this }

    /**
     * Pixel size for the avatar thumbnail, computed once from 32dp and passed as both width and
     * height to getThumbnailUrl.
     */
    private var avatarSize = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // context and avatarSize are set only on the first holder creation; later calls reuse them
        // even if a different parent is passed.
        if (context == null) {
            context = parent.context
            avatarSize = DensityUtils.dp2px(context, 32f)
        }
        val viewHolder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_comments_list, null))
        viewHolder.nextCommentsList?.setTextSize(13)
        viewHolder.moreCommentsView?.setOnClickListener(clickListener)
        viewHolder.commentsText?.setOnClickListener(clickListener)
        viewHolder.praiseLayout?.setOnClickListener(clickListener)
        // Each holder gets its own child listener, with the holder wrapped in a Ref.ObjectRef.
        viewHolder.nextCommentsList?.setItemOnClickListener(CommentChildClickListener(this, Ref.ObjectRef<Any?>().apply { element = viewHolder }))
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Tags hold the position at bind time and are overwritten whenever a recycled holder is
        // bound again, so listeners always read the current row's index.
        holder.moreCommentsView?.setTag(position)
        holder.commentsText?.setTag(position)
        holder.nextCommentsList?.setTag(position)
        holder.praiseLayout?.setTag(position)

        bindItem(holder, position)
    }

    private fun bindItem(holder: ViewHolder, position: Int) {
        val item = beans!![position]
        holder.nameText?.text = item.nickName
        holder.timeText?.text = item.createTime
        val praiseCount = item.likeCount?.toInt() ?: 0
        // Counts above 9999 are shown in units of ten thousand, truncated: 25000 becomes "2w+",
        // while 9999 stays "9999".
        holder.praiseCountText?.text = if (praiseCount > 9999) "${praiseCount / 10000}w+" else praiseCount.toString()
        holder.commentsText?.text = item.content
        Glide.with(context!!).load(ImageUrlUtils.getThumbnailUrl(item.referenceUserHeadImgUrl, avatarSize, avatarSize)).placeholder(R.drawable.icon_default_head).into(holder.headImage!!)
        // Only the third row (position 2), and only when there are more than two rows, shows a
        // divider: the second one if it has replies, otherwise the first.
        if(itemCount>2&&position==2){
            if(item.childComment.list.size>0){
                holder.firstDivider?.setVisibility(View.GONE)
                holder.secondDivider?.setVisibility(View.VISIBLE)
            }else{
                holder.firstDivider?.setVisibility(View.VISIBLE)
                holder.secondDivider?.setVisibility(View.GONE)
            }
        }else{
            holder.firstDivider?.setVisibility(View.GONE)
            holder.secondDivider?.setVisibility(View.GONE)
        }
        // The connecting line under the row is hidden on the last row; rows with replies use
        // secondLine, rows without use firstLine.
        if(item.childComment.list.size>0){
            holder.firstLine?.setVisibility(View.GONE)
            holder.secondLine?.setVisibility(if(position==itemCount-1) View.GONE else View.VISIBLE)
        }else{
            holder.firstLine?.setVisibility(if(position==itemCount-1) View.GONE else View.VISIBLE)
            holder.secondLine?.setVisibility(View.GONE)
        }
        // Spans are rebuilt when there is no cache or the reply count changed; a change that keeps
        // the count the same reuses the cached spans.
        if (item.comments == null || item.comments.size != item.childComment.list.size) {
            val strings = ArrayList<SpannableString>()
            for (child in item.childComment.list) {
                val nameFrom = child.nickName
                val content = child.content
                // Type "1" replies include the referenced user's nickname; any other type passes
                // an empty nameTo, so no "name: " segment is added.
                if (child.type.equals("1")) {
                    strings.add(buildCommentSpan(nameFrom!!, child.referenceUserNickName, content!!, child.userId.equals(currentUserId), false))
                } else {
                    strings.add(buildCommentSpan(nameFrom!!, "", content!!, child.userId.equals(currentUserId), false))
                }
            }
            item.comments = strings
        }
        // Expanded items show every reply; collapsed items with no replies hide the list and the
        // more view; with more than three, e.g. five, only indices 0 to 2 are shown and the more
        // view appears.
        if (item.isShowComments) {
            holder.nextCommentsList?.setVisibility(View.VISIBLE)
            holder.nextCommentsList?.setValues(item.comments)
            holder.moreCommentsView?.setVisibility(View.GONE)
        } else if (item.comments.size == 0) {
            holder.nextCommentsList?.setVisibility(View.GONE)
            holder.moreCommentsView?.setVisibility(View.GONE)
        } else if (item.comments.size > 3) {
            holder.nextCommentsList?.setVisibility(View.VISIBLE)
            holder.moreCommentsView?.setVisibility(View.VISIBLE)
            holder.nextCommentsList?.setValues(item.comments.subList(0, 3))
        } else {
            holder.nextCommentsList?.setVisibility(View.VISIBLE)
            holder.nextCommentsList?.setValues(item.comments)
            holder.moreCommentsView?.setVisibility(View.GONE)
        }

        // userLike is compared as the string "true"; any other value, including null, shows the
        // unliked icon.
        holder.praiseIcon?.setImageResource(if (item.userLike.equals("true")) R.drawable.praise_s else R.drawable.praise)
    }

    /**
     * Builds "nameFrom " + optional tag text + " 回复 " + optional "nameTo: " + content, placing
     * spans at cumulative lengths. With nameFrom "Al" and the tag: name color over [0,3), the tag
     * image over [3,5), reply color over [5,9); nameTo "Bo" colors [9,13), then content from 13 to
     * the end. The reply text is appended even when nameTo is empty.
     */
    private fun buildCommentSpan(nameFrom: String, nameTo: String?, content: String, isFromMain: Boolean, isToMain: Boolean): SpannableString {
        val str = StringBuilder()
        val nameFromEnd = "$nameFrom "
        str.append(nameFromEnd)
        val nameFromEndLength = nameFromEnd.length

        var framMainLength = 0
        if (isFromMain) {
            val value = "楼主"
            framMainLength = value.length
            str.append(value)
        }

        val reply = " 回复 "
        val replyLength = reply.length
        str.append(reply)

        var nameToEndLendth = 0
        if (!TextUtils.isEmpty(nameTo)) {
            val nameToEnd = "$nameTo: "
            nameToEndLendth = nameToEnd.length
            str.append(nameToEnd)
        }

        str.append(content)

        val spannableString = SpannableString(str.toString())
        // Falls back to Color.BLUE when context is null or the resource resolves to 0.
        val main_bg_color = context?.resources?.getColor(R.color.main_pink_color) ?: 0
        val foregroundColorSpanFrom = ForegroundColorSpan(if (main_bg_color != 0) main_bg_color else Color.BLUE)
        spannableString.setSpan(foregroundColorSpanFrom, 0, nameFromEndLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        if (framMainLength != 0) {
            val imageSpan = TagImageSpan(context, R.drawable.tag_main_comments)
            spannableString.setSpan(imageSpan, nameFromEndLength, nameFromEndLength + framMainLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        val color_666666 = context?.resources?.getColor(R.color.color_666666) ?: 0
        val foregroundColorSpanReply = ForegroundColorSpan(if (color_666666 != 0) color_666666 else Color.GRAY)
        spannableString.setSpan(foregroundColorSpanReply, nameFromEndLength + framMainLength, nameFromEndLength + framMainLength + replyLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        //回复人
        val foregroundColorSpanTo = ForegroundColorSpan(if (main_bg_color != 0) main_bg_color else Color.BLUE)
        // When nameTo was empty, nameToEndLendth is 0 and this span covers no characters.
        spannableString.setSpan(foregroundColorSpanTo, nameFromEndLength + framMainLength + replyLength, nameFromEndLength + framMainLength + replyLength + nameToEndLendth, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val foregroundColorSpanContent = ForegroundColorSpan(if (color_666666 != 0) color_666666 else Color.GRAY)
        spannableString.setSpan(foregroundColorSpanContent, nameFromEndLength + framMainLength + replyLength + nameToEndLendth, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    override fun getItemCount(): Int {
        // Zero rows while beans is null, so bindItem's beans!! is reached only after beans is set.
        return beans?.size ?: 0
    }

    /**
     * Views are looked up once per holder; each is nullable, so bindItem skips a view the layout
     * lacks instead of failing.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headImage: ImageView? = itemView.findViewById(R.id.head)
        val nameText: TextView? = itemView.findViewById(R.id.name)
        val timeText: TextView? = itemView.findViewById(R.id.time)
        val praiseLayout: View? = itemView.findViewById(R.id.praiseLl)
        val praiseIcon: ImageView? = itemView.findViewById(R.id.praise)
        val praiseCountText: TextView? = itemView.findViewById(R.id.praiseCount)
        val commentsText: TextView? = itemView.findViewById(R.id.commentsContent)
        val firstDivider:View?=itemView.findViewById(R.id.segmentationOne)
        private val nextCommentsLayout: View? = itemView.findViewById(R.id.nextCommentsContentLl)
        val nextCommentsList: TextListView? = itemView.findViewById(R.id.nextCommentsContent)
        val moreCommentsView: View? = itemView.findViewById(R.id.moreComments)
        private val moreCommentsText: TextView? = itemView.findViewById(R.id.moreCommentsText)
        val firstLine:View?= itemView.findViewById(R.id.lineOne)
        val secondLine:View?= itemView.findViewById(R.id.lineTwo)
        val secondDivider:View?=itemView.findViewById(R.id.segmentationTwo)
    }

    /**
     * Callbacks for comment and item clicks, reported with this adapter and Int values for the
     * comment id and the type.
     */
    interface OnCommentItemListener {
        fun onCommentClick(adapter: CommentsListAdapter, commentId: Int, type: Int)
        fun onItemClick(adapter: CommentsListAdapter, type: Int)
    }
}
