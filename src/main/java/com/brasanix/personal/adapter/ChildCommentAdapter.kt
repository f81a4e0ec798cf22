/*
 * Binds each reply item into a row whose padding and background depend on its `viewType`, so that
 * consecutive rows can be styled as one grouped block. It also fills the row with a single styled
 * text line built by `buildSpannableText`. That text holds the sender's name, an optional tag, a
 * gray connector, the recipient's name and the reply content. Each bind attaches a fresh
 * `ChildCommentClickListener` that is given the adapter, the holder and the current item.
 * `ItemHolder` looks up its three views once, when it is created.
 */
package com.brasanix.personal.adapter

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
import com.brasanix.customviews.utils.TagImageSpan
import com.brasanix.personal.R
import com.brasanix.personal.entry.ChildCommentBean
import com.brasanix.tools.util.DensityUtils
import me.drakeet.multitype.ItemViewBinder

class ChildCommentAdapter(private val context: Context) : ItemViewBinder<ChildCommentBean, ChildCommentAdapter.ItemHolder>() {

    /**
     * Stays null until a caller assigns it. The adapter only exposes it; each row listener
     * receives the adapter instance itself.
     */
    var itemClicker: ChildCommentItemClicker? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemHolder {
        val itemView = inflater.inflate(R.layout.item_child_comment_layout, parent, false)
        return ItemHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemHolder, item: ChildCommentBean) {
        // Types 1 and 3 leave the bottom padding at 0, so the next row continues the block. Types
        // 2 and 4 add 10dp at the bottom of both layouts, which closes the block. Any other value
        // changes neither padding nor background, so a recycled row keeps whatever an earlier bind
        // set.
        when (item.viewType) {
            1 -> {
                holder.parentLayout?.setPadding(0, 0, 0, 0)
                holder.replayLayout?.setPadding(DensityUtils.dp2px(10, context),
                        DensityUtils.dp2px(10, context),
                        DensityUtils.dp2px(10, context), 0)
                holder.replayLayout?.setBackgroundResource(R.drawable.cornors_f4f4f4_top_solid2)
            }
            2 -> {
                holder.parentLayout?.setPadding(0, 0, 0, DensityUtils.dp2px(10, context))
                holder.replayLayout?.setPadding(DensityUtils.dp2px(10, context),
                        DensityUtils.dp2px(10, context),
                        DensityUtils.dp2px(10, context),
                        DensityUtils.dp2px(10, context))
                holder.replayLayout?.setBackgroundResource(R.drawable.cornors_f4f4f4_bottom_solid2)
            }
            3 -> {
                holder.parentLayout?.setPadding(0, 0, 0, 0)
                holder.replayLayout?.setPadding(DensityUtils.dp2px(10, context),
                        DensityUtils.dp2px(10, context),
                        DensityUtils.dp2px(10, context), 0)
                holder.replayLayout?.setBackgroundColor(context?.resources?.getColor(R.color.color_F4F4F4)!!)
            }
            4 -> {
                holder.parentLayout?.setPadding(0, 0, 0, DensityUtils.dp2px(10, context))
                holder.replayLayout?.setPadding(DensityUtils.dp2px(10, context),
                        DensityUtils.dp2px(10, context),
                        DensityUtils.dp2px(10, context),
                        DensityUtils.dp2px(10, context))
                holder.replayLayout?.setBackgroundResource(R.drawable.cornors_f4f4f4_solid2)
            }
        }

        // An `isEmp` value of exactly "2" marks the sender for the tag; any other value, including
        // null, leaves the tag out.
        val spannableText = buildSpannableText(item.nickName, item.referenceUserNickName,
                item.content, item.isEmp.equals("2"))
        holder.tvReply?.text = spannableText

        // The listener is replaced on every bind, so it always captures the item currently shown
        // in this recycled holder.
        holder.itemView.setOnClickListener(ChildCommentClickListener(this, holder, item))
    }

    /**
     * Each span range comes from lengths recorded in the same order the pieces are appended, so
     * reordering the appends would shift every range. Example: "Ann", tag on, "Bob", "hi" builds
     * "Ann 楼主 回复 Bob: hi" (17 chars), giving name 0–4, tag 4–6, connector 6–10, recipient 10–15
     * and content 15–17.
     */
    private fun buildSpannableText(nameFrom: String,
                                   nameTo: String?,
                                   content: String,
                                   isFromMain: Boolean): SpannableString {
        val sb = StringBuilder()
        val nameFromEnd = nameFrom + " "
        sb.append(nameFromEnd)
        val nameFromEndLength = nameFromEnd.length
        var mainLength = 0
        if (isFromMain) {
            val mainLengthEnd = "楼主"
            mainLength = mainLengthEnd.length
            sb.append(mainLengthEnd)
        }
        val afterFromEnd = " 回复 "
        val afterFromEndLength = afterFromEnd.length
        sb.append(afterFromEnd)

        var nameToEndLendth = 0
        // When `nameTo` is null or empty the connector is still appended but no recipient text
        // follows. The recipient span then covers an empty range, and the content starts right
        // after the connector.
        if (!TextUtils.isEmpty(nameTo)) {
            val nameToEnd = "$nameTo: "
            nameToEndLendth = nameToEnd.length
            sb.append(nameToEnd)
        }

        sb.append(content)
        val span = SpannableString(sb.toString())
        // A resolved color of 0 falls back to blue. The gray color below falls back to
        // `Color.GRAY` in the same way.
        val color = context?.resources?.getColor(R.color.main_pink_color) ?: 0
        val nameFromSpan = ForegroundColorSpan(if (color != 0) color else Color.BLUE)
        span.setSpan(nameFromSpan, 0, nameFromEndLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        //"楼主"
        if (mainLength != 0) {
            // The tag span is set over the two characters of the tag text, so those characters
            // carry `TagImageSpan` rather than a color.
            val tagSpan = TagImageSpan(context, R.drawable.tag_main_comments)
            span.setSpan(tagSpan, nameFromEndLength, nameFromEndLength + mainLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        val defColor = context?.resources?.getColor(R.color.color_666666) ?: 0
        val afterFromSpan = ForegroundColorSpan(if (defColor != 0) defColor else Color.GRAY)
        span.setSpan(afterFromSpan, nameFromEndLength + mainLength,
                nameFromEndLength + mainLength + afterFromEndLength,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val nameToSpan = ForegroundColorSpan(if (color != 0) color else Color.BLUE)
        span.setSpan(nameToSpan, nameFromEndLength + mainLength + afterFromEndLength,
                nameFromEndLength + mainLength + afterFromEndLength + nameToEndLendth,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val contentSpan = ForegroundColorSpan(if (defColor != 0) defColor else Color.GRAY)
        span.setSpan(contentSpan, nameFromEndLength + mainLength + afterFromEndLength + nameToEndLendth,
                sb.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return span
    }


    /**
     * Each view reference is filled once in `init` and can only be reassigned from inside the
     * holder. A reference stays null if the inflated layout lacks that id, and every use in
     * `onBindViewHolder` tolerates this with `?.`.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var parentLayout: View? = null
            private set
        var replayLayout: View? = null
            private set
        var tvReply: TextView? = null
            private set

        init {
            bindViews(itemView)
        }

        fun bindViews(view: View) {
            parentLayout = view.findViewById(R.id.parent_layout)
            replayLayout = view.findViewById(R.id.replay_layout)
            tvReply = view.findViewById(R.id.tv_replay)
        }
    }

    /**
     * Takes the row position along with its bean.
     */
    interface ChildCommentItemClicker {
        fun onItemClick(position: Int, bean: ChildCommentBean)
    }
}
