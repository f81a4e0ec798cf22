/*
 * Renders the user's own questions and answers as list rows, each either an answered entry
 * (question title plus answer excerpt, image and like/comment/share counts) or a plain question
 * (title, image and answer count). onContextAttached turns fixed dp sizes and the screen width
 * into pixel widths, and bindItem uses those widths to ellipsize text, so rows bound before it
 * runs ellipsize to a width of zero. initViewHolder wires the listener from setListener and
 * picItemListener onto each new holder once. bindItemExtras stores the row position in view tags
 * so those listeners can tell which row was clicked.
 */
package com.brasanix.question_answer.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brasanix.customviews.CirclePicView
import com.brasanix.question_answer.R
import com.brasanix.question_answer.base.QABaseAdapter
import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.brasanix.question_answer.holder.ActionViewHolder
import com.brasanix.question_answer.holder.AnswerViewHolder
import com.brasanix.question_answer.holder.AskViewHolder
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.brasanix.tools.util.ScreenUtils

class MyAskAnswerAdapter : QABaseAdapter<MyAskAnswerAdapter.ViewHolder>() {

    /**
     * Rows are read by position from this list; when it is null getItemCount is 0 and bindItem
     * leaves the row content untouched.
     */
    var items: ArrayList<ListItemUnifiedBean>? = null
    /**
     * Read only when a holder is initialized, so holders created before setListener is called
     * never get these click listeners.
     */
    private var clickListener: ClickHelper.SafeClickListener? = null
    private var iconSize: Int = 0
    private var margin: Int = 0
    private var spacing: Int = 0
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    /**
     * Text width when no single image sits beside the text: the screen width minus a margin on
     * each side.
     */
    private var fullTextWidth: Int = 0
    /**
     * Text width when the single preview image shares the row: fullTextWidth minus the image and
     * one more margin.
     */
    private var shortTextWidth: Int = 0
    private var userId: String = ""

    fun setListener(listener: ClickHelper.SafeClickListener?) {
        clickListener = listener
    }

    /**
     * For example, on a 1080px screen where margin is 45px and imageWidth 300px, fullTextWidth is
     * 1080 - 90 = 990 and shortTextWidth is 990 - 300 - 45 = 645.
     */
    override fun onContextAttached() {
        iconSize = DensityUtils.dip2px(context, 37f)
        margin = DensityUtils.dip2px(context, 15f)
        spacing = DensityUtils.dip2px(context, 20f)
        imageWidth = DensityUtils.dip2px(context,100f)
        imageHeight = DensityUtils.dip2px(context,65f)
        val screenWidth = ScreenUtils.screenWidth(context)
        fullTextWidth = screenWidth - margin * 2
        shortTextWidth = fullTextWidth - imageWidth - margin
        userId = AppPrefs.getString("userID")
    }

    override fun buildViewHolder(viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_my_ask_answer, null)
        val holder = ViewHolder(view)
        // INVISIBLE hides the menu icon while keeping its space in the action bar layout.
        holder.menuHolder.menuIcon.visibility = View.INVISIBLE
        return holder
    }

    /**
     * Every clickable view shares the one listener, which tells them apart by view and reads the
     * row from the tags set in bindItemExtras.
     */
    override fun initViewHolder(holder: ViewHolder) {
        clickListener?.let {
            holder.itemView.setOnClickListener(it)
            holder.answerHolder.answerContent.setOnToolClickListener(it)
            holder.askHolder.askContent.setOnToolClickListener(it)
            holder.invitation.setOnClickListener(it)
            holder.menuHolder.praiseIcon.setOnClickListener(it)
            holder.menuHolder.messageIcon.setOnClickListener(it)
            holder.menuHolder.shareIcon.setOnClickListener(it)
            holder.menuHolder.menuIcon.setOnClickListener(it)
            holder.menuEdit.setOnClickListener(it)
            holder.menuDelete.setOnClickListener(it)
            holder.edit.setOnClickListener(it)
        }
        // The image-grid listener is attached even when no click listener was set.
        holder.askHolder.askCirclePic.setOnCirclePicItemLensenter(picItemListener)
        holder.answerHolder.answerCirclePic.setOnCirclePicItemLensenter(picItemListener)
    }

    /**
     * Chooses the answered or question layout for the row, then shows zero, one or a grid of
     * images and ellipsizes the text to the width left over.
     */
    override fun bindItem(holder: ViewHolder, position: Int) {
        val item = if (items != null) items!![position] else null
        item?.run {
            holder.time.text = createTime
            // An entry counts as answered only if answerRes exists and its id turns into a
            // non-empty string; otherwise the question layout is used.
            if (answerRes != null && answerRes.id.toString().isNotEmpty()) { //是回答状态
                holder.timeMenu.visibility = View.GONE
                holder.answerHolder.rootView.visibility = View.VISIBLE
                holder.menuHolder.rootView.visibility = View.VISIBLE
                holder.askHolder.askRoundImage.visibility = View.GONE
                holder.askHolder.askCirclePic.visibility = View.GONE
                holder.answerEdit.visibility = View.VISIBLE //编辑
                // In the answered layout the question never shows an image, so its title always
                // gets the full width.
                holder.askHolder.askContent.setEllipsizedText(articleTitle, TextView.BufferType.NORMAL, fullTextWidth)

                // Image rule: one or two media items show only the first as a resized thumbnail,
                // three or more show the grid, and null or none shows text only at full width.
                answerRes.media.run {
                    if (this != null && this.size > 0) {
                        if (this.size <= 2) {//显示第一张图
                            holder.answerHolder.answerRoundImage.visibility = View.VISIBLE
                            holder.answerHolder.answerCirclePic.visibility = View.GONE
                            Glide.with(context!!)
                                    .load(ImageUrlUtils.resize(this[0].imageUrl, imageWidth,imageHeight))
                                    .into(holder.answerHolder.answerRoundImage)
                            holder.answerHolder.answerContent.setEllipsizedText(answerRes.articleExtractContent, TextView.BufferType.NORMAL, shortTextWidth)
                        } else {//显示多图
                            holder.answerHolder.answerRoundImage.visibility = View.GONE
                            holder.answerHolder.answerCirclePic.visibility = View.VISIBLE
                            holder.answerHolder.answerContent.setEllipsizedText(answerRes.articleExtractContent, TextView.BufferType.NORMAL, fullTextWidth)
                            // The grid takes circlePicBeans, not media; the tag_one key marks it
                            // as the answer grid and the plain tag holds the row position,
                            // together telling the grid listener which row and which grid were
                            // tapped.
                            holder.answerHolder.answerCirclePic.setDataMaxThree(answerRes.circlePicBeans)
                            holder.answerHolder.answerCirclePic.setTag(R.id.tag_one, "answer")
                            holder.answerHolder.answerCirclePic.setTag(position)
                        }
                    } else {
                        holder.answerHolder.answerRoundImage.visibility = View.GONE
                        holder.answerHolder.answerCirclePic.visibility = View.GONE
                        holder.answerHolder.answerContent.setEllipsizedText(answerRes.articleExtractContent, TextView.BufferType.NORMAL, fullTextWidth)
                    }
                }
                holder.menuHolder.praiseCount.text = answerRes.likeCount
                holder.menuHolder.messageCount.text = answerRes.commentCount
                holder.menuHolder.shareCount.text = answerRes.shareCount
                // The like icon carries its count view under tag_three, so a click handler can
                // reach and update the count shown.
                holder.menuHolder.praiseIcon.setTag(R.id.tag_three,holder.menuHolder.praiseCount)
                // A like flag of exactly "1" shows the filled icon; any other value shows the
                // outline.
                holder.menuHolder.praiseIcon.setImageResource(if (answerRes.isLike == "1") R.drawable.praise_s else R.drawable.praise)
            } else {//是提问状态
                // Question state: the answer block and action bar are hidden further down, and the
                // same image rule applies to the question's own media.
                holder.timeMenu.visibility = View.VISIBLE
                holder.answerEdit.visibility = View.GONE

                if (media != null  && media.isNotEmpty() ) {
                    if (media.size <= 2) {//只显示第一张图
                        holder.askHolder.askRoundImage.visibility = View.VISIBLE
                        holder.askHolder.askCirclePic.visibility = View.GONE
                        Glide.with(context!!)
                                .load(ImageUrlUtils.resize(media[0].imageUrl,imageWidth,imageHeight))
                                .into(holder.askHolder.askRoundImage)
                        holder.askHolder.askContent.setEllipsizedText(articleTitle, TextView.BufferType.NORMAL, shortTextWidth)

                    }else{//显示多图
                        holder.askHolder.askRoundImage.visibility = View.GONE
                        holder.askHolder.askCirclePic.visibility = View.VISIBLE
                        holder.askHolder.askContent.setEllipsizedText(articleTitle, TextView.BufferType.NORMAL, fullTextWidth)
                        holder.askHolder.askCirclePic.setDataMaxThree(circlePicBeans)
                        // Marked "ask" so the shared grid listener can tell this grid from the
                        // answer grid.
                        holder.askHolder.askCirclePic.setTag(R.id.tag_one, "ask")
                        holder.askHolder.askCirclePic.setTag(position)
                    }
                } else {
                    holder.askHolder.askRoundImage.visibility = View.GONE
                    holder.askHolder.askCirclePic.visibility = View.GONE
                    holder.askHolder.askContent.setEllipsizedText(articleTitle, TextView.BufferType.NORMAL, fullTextWidth)
                }
                holder.answerHolder.rootView.visibility = View.GONE
                holder.menuHolder.rootView.visibility = View.GONE
                // For example "3" gives "3个回答"; an empty value or 0 shows "暂无回答".
                holder.number.text = if (!answerCount.isNullOrEmpty() && answerCount.toInt() > 0) answerCount + "个回答" else "暂无回答"
            }
        }
        // The divider is hidden only under the last row.
        holder.line.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }

    /**
     * Tags are refreshed at every bind because recycled holders move between positions, and the
     * click listeners read the position from these tags.
     */
    override fun bindItemExtras(holder: ViewHolder, position: Int) {
        holder.menuHolder.praiseIcon.tag = position
        holder.menuHolder.messageIcon.tag = position
        holder.menuHolder.shareIcon.tag = position
        holder.menuHolder.menuIcon.tag = position
        holder.itemView.tag = position
        holder.answerHolder.answerContent.tag = position
        holder.askHolder.askContent.tag = position
        holder.menuEdit.tag = position
        holder.menuDelete.tag = position
        holder.invitation.tag = position
        holder.edit.tag = position
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Built with a reference back to this adapter.
     */
    private val picItemListener: CirclePicView.CirclePicItemListener = MyAskAnswerPicClickListener(this)

    /**
     * Looks up each child view once when the holder is created; the three nested holders wrap the
     * action bar, answer block and question block sections of the row layout.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val menuHolder: ActionViewHolder = ActionViewHolder(view.findViewById(R.id.ask_answer_menu))
        val answerHolder: AnswerViewHolder = AnswerViewHolder(view.findViewById(R.id.ask_answer_answer))
        val askHolder: AskViewHolder = AskViewHolder(view.findViewById(R.id.ask_answer_ask))
        val invitation: TextView = view.findViewById(R.id.invitation)
        val answerEdit: View = view.findViewById(R.id.answerEdit)
        val menuEdit: TextView = view.findViewById(R.id.menuEdit)
        val menuDelete: TextView = view.findViewById(R.id.menuDelete)
        val time: TextView = view.findViewById(R.id.time)
        val number: TextView = view.findViewById(R.id.number)
        val edit: TextView = view.findViewById(R.id.edit)
        val line: View = view.findViewById(R.id.line)
        val timeMenu: View = view.findViewById(R.id.timeMenu)
    }

}
