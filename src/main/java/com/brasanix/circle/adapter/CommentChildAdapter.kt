/*
 * Binds one reply line of a comment thread into a row through the multitype ItemViewBinder API.
 * The first onCreateViewHolder call captures the context and the flat background color, and
 * onBindViewHolder and buildCommentSpan rely on both. The colored reply text is built once per
 * item and cached in item.comment, so later binds reuse it. Taps on the reply text go to one
 * CommentReplyClickListener, which is built with this adapter and reaches the outside callback
 * through listener.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brasanix.circle.R
import com.brasanix.circle.bean.CommentChildBean
import com.brasanix.customviews.utils.TagImageSpan
import me.drakeet.multitype.ItemViewBinder

class CommentChildAdapter(private val mTopicMainid: String) : ItemViewBinder<CommentChildBean.ListBean, CommentChildAdapter.ItemHolder>() {
    /**
     * Stays null until the first onCreateViewHolder; the !! in onBindViewHolder holds because a
     * holder is always created before it is bound.
     */
    private var backgroundColor: Int? = null
    private var context: Context? = null
    /**
     * One instance is attached to every holder, so rows are told apart only by the tag set in
     * onBindViewHolder.
     */
    private val clickListener: CommentReplyClickListener = CommentReplyClickListener(this)
    var listener: ReplyClickListener? = null
        private set

    fun onReplyClick(listener: ReplyClickListener?) {
        this.listener = listener
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemHolder {
        if (context == null) {
            context = parent.context
            backgroundColor = parent.context.resources.getColor(R.color.color_F4F4F4)
        }
        val holder = ItemHolder(inflater.inflate(R.layout.adapter_comment_child, parent, false))
        holder.replyText?.setOnClickListener (clickListener)
        return holder
    }

    override fun onBindViewHolder(holder: ItemHolder, item: CommentChildBean.ListBean) {
        // First and last replies get rounded corners, the ones in between a flat color
        when (item.positionTag) {
            "start" -> holder.replayLayout?.setBackgroundResource(R.drawable.cornors_f4f4f4_top_solid2)
            "end" -> holder.replayLayout?.setBackgroundResource(R.drawable.cornors_f4f4f4_bottom_solid2)
            else -> holder.replayLayout?.setBackgroundColor(backgroundColor!!)
        }
        // The span is built only while item.comment is null, so changes to the names or content
        // after the first bind are not shown unless comment is cleared.
        if(item.comment==null) {
            item.comment = buildCommentSpan(item.nickName, item.referenceUserNickName, item.content, item.userId.equals(mTopicMainid), false)
        }
        holder.replyText?.text = item.comment
        // The click listener reads the position back from the tag
        holder.replyText?.tag = holder.adapterPosition
    }

    // Builds "sender [host tag] reply target: content", each part with its own color
    private fun buildCommentSpan(nameFrom: String, nameTo: String?, content: String, isFromMain: Boolean, isToMain: Boolean): SpannableString {
        // Example: nameFrom "Ann", isFromMain true, nameTo "Bo", content "hi" gives "Ann 楼主 回复 Bo:
        // hi", 16 characters, with spans 0–4 sender, 4–6 tag, 6–10 reply word, 10–14 target and
        // 14–16 content.
        val builder = StringBuilder()
        builder.append((nameFrom + " "))
        val nameFromEndLength = (nameFrom + " ").length
        var framMainLength = 0
        if(isFromMain){
            framMainLength = "楼主".length
            builder.append("楼主")
        }
        val replyLength = " 回复 ".length
        builder.append(" 回复 ")
        var nameToEndLendth = 0
        // With a null or empty nameTo nothing is appended and nameToEndLendth stays 0, so the
        // target span covers an empty range and the content starts right after the reply word.
        if(!TextUtils.isEmpty(nameTo)){
            builder.append((nameTo + ": "))
            nameToEndLendth = (nameTo + ": ").length
        }
        builder.append(content)
        val spannableString = SpannableString(builder.toString())
        // If context is null the value is 0 and Color.BLUE is used instead; the reply and content
        // spans fall back to Color.GRAY the same way.
        var mainColor = context?.resources?.getColor(R.color.main_pink_color) ?: 0
        val mainColorSpan = ForegroundColorSpan(if (mainColor != 0) mainColor else Color.BLUE)
        spannableString.setSpan(mainColorSpan, 0, nameFromEndLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // Nonzero only when the host label was appended, so the TagImageSpan covers just those two
        // characters.
        if(framMainLength!=0) {
            val mainTagSpan = TagImageSpan(context, R.drawable.tag_main_comments)
            spannableString.setSpan(mainTagSpan, nameFromEndLength, nameFromEndLength+framMainLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        val replyColor = context?.resources?.getColor(R.color.color_666666) ?: 0
        val replySpan = ForegroundColorSpan(if (replyColor != 0) replyColor else Color.GRAY)
        spannableString.setSpan(replySpan, nameFromEndLength+framMainLength, nameFromEndLength+framMainLength+replyLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val nameToSpan = ForegroundColorSpan(if (mainColor != 0) mainColor else Color.BLUE)
        spannableString.setSpan(nameToSpan, nameFromEndLength+framMainLength+replyLength, nameFromEndLength+framMainLength+replyLength+nameToEndLendth, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val contentSpan = ForegroundColorSpan(if (replyColor != 0) replyColor else Color.GRAY)
        spannableString.setSpan(contentSpan, nameFromEndLength+framMainLength+replyLength+nameToEndLendth, builder.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    interface ReplyClickListener{
        fun onReplyClick(position: Int)
    }

    /**
     * The two views are looked up once when the holder is made and are nullable, so every use in
     * the adapter goes through ?.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var replayLayout: View? = null
            private set
        var replyText: TextView? = null
            private set

        init {
            bindViews(itemView)
        }
        fun bindViews(itemView: View) {
            replayLayout = itemView.findViewById(R.id.replay_layout)
            replyText = itemView.findViewById(R.id.tv_replay)
        }

    }
}
