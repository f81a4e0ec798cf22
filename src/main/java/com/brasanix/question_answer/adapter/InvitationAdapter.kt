/*
 * Renders invitation rows showing the asker's avatar, name, time and answer count, and the
 * question text inside a nested AskViewHolder whose layout depends on how many media images the
 * item has. onContextAttached works out the avatar and image pixel sizes and two text widths, one
 * for text alone and one for text beside an image. bindItem picks one of three layouts and passes
 * the matching width to askContent.setText. One click listener is shared by the row, the answer
 * view and the avatar, and a separate listener handles the image grid. Positions reach these
 * listeners through the tags that bindItemExtras sets, plus the grid's tag, which is set in
 * bindItem.
 */
package com.brasanix.question_answer.adapter

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brasanix.customviews.CirclePicView
import com.brasanix.question_answer.R
import com.brasanix.question_answer.base.QABaseAdapter
import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.brasanix.question_answer.holder.AskViewHolder
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.brasanix.tools.util.ScreenUtils

class InvitationAdapter : QABaseAdapter<InvitationAdapter.ViewHolder>() {
    var items: ArrayList<ListItemUnifiedBean>? = null
    private var avatarSize: Int = 0
    private var clickListener = InvitationClickListener(this)
    /**
     * Attached to every holder's image grid in initViewHolder, and built with this adapter just as
     * clickListener is.
     */
    private var picItemListener: CirclePicView.CirclePicItemListener = InvitationAvatarListener(this)
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    private var textWidth: Int = 0
    private var textWidthWithImage: Int = 0

    /**
     * Worked example: if dp2px gives 45px for 15dp and 300px for 100dp on a 1080px-wide screen,
     * textWidth is 1080 - 90 = 990 and textWidthWithImage is 990 - 300 - 45 = 645.
     */
    override fun onContextAttached() {
        avatarSize = DensityUtils.dp2px(context, 25f)
        imageWidth = DensityUtils.dp2px(context, 100f)
        imageHeight = DensityUtils.dp2px(context, 65f)
        // Screen width minus the 15dp margins on both sides
        textWidth = ScreenUtils.screenWidth(context) - DensityUtils.dp2px(context, 15f) * 2
        // Room left for the text when an image is shown beside it
        textWidthWithImage = textWidth - imageWidth - DensityUtils.dp2px(context, 15f)
    }

    override fun buildViewHolder(viewType: Int): InvitationAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_invitation, null)
        return InvitationAdapter.ViewHolder(view)
    }

    override fun initViewHolder(holder: InvitationAdapter.ViewHolder) {
        holder.askAnswerView.askCirclePic.setOnCirclePicItemLensenter(picItemListener)
        holder.itemView.setOnClickListener(clickListener)
        holder.answerView.setOnClickListener(clickListener)
        holder.avatarView.setOnClickListener(clickListener)
    }

    override fun bindItem(holder: InvitationAdapter.ViewHolder, position: Int) {
        items?.get(position)?.let {
            holder.timeView.text = it.createTime
            holder.nameView.text = it.appUserName
            Glide.with(context!!)
                    .load(ImageUrlUtils.thumbUrl(it.appUserHeadImg, avatarSize, avatarSize))
                    .into(holder.avatarView)
            // answerCount is a string. An empty or null value shows the no-answers text, and so
            // does a parsed count of zero or less, while "3" shows a three-answers label.
            if (TextUtils.isEmpty(it.answerCount)) {
                holder.countView.text = "暂无回答"
            } else {
                val count = it.answerCount.toInt()
                val answerStr = if (count > 0) "${count}个回答" else "暂无回答"
                holder.countView.text = answerStr
            }
            // The size of media picks the layout, but the grid is filled from circlePicBeans, so
            // the two lists are read separately.
            val imageBeans = it.media
            // No image: text only; one or two: a single image beside the text; more: image grid
            if (imageBeans == null || imageBeans.size <= 0) {
                // Every branch sets the visibility of both image views, because a recycled holder
                // may still be showing another layout.
                holder.askAnswerView.askRoundImage.visibility = View.GONE
                holder.askAnswerView.askCirclePic.visibility = View.GONE
                holder.askAnswerView.askContent.setText(it.articleTitle,
                        TextView.BufferType.NORMAL,
                        textWidth)
            } else if (imageBeans.size <= 2) {
                holder.askAnswerView.askCirclePic.visibility = View.GONE
                holder.askAnswerView.askRoundImage.visibility = View.VISIBLE
                // Only the first image is loaded even when there are two, and the text gets the
                // narrower textWidthWithImage so it fits beside the image.
                Glide.with(context!!)
                        .load(ImageUrlUtils.thumbUrl(imageBeans[0].imageUrl,
                                imageWidth,
                                imageHeight))
                        .into(holder.askAnswerView.askRoundImage)
                holder.askAnswerView.askContent.setText(it.articleTitle,
                        TextView.BufferType.NORMAL,
                        textWidthWithImage)
            } else {
                holder.askAnswerView.askCirclePic.visibility = View.VISIBLE
                holder.askAnswerView.askRoundImage.visibility = View.GONE
                holder.askAnswerView.askContent.setText(it.articleTitle,
                        TextView.BufferType.NORMAL,
                        textWidth)
                // This branch fills the grid and sets its tag. The other branches leave the grid's
                // earlier tag in place while the grid is hidden.
                holder.askAnswerView.askCirclePic.setDataMaxThree(it.circlePicBeans)
                holder.askAnswerView.askCirclePic.tag = position
            }
        }
        // The last item has no divider below it
        if (position == itemCount - 1) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
    }

    override fun bindItemExtras(holder: InvitationAdapter.ViewHolder, position: Int) {
        holder.itemView.tag = position
        holder.answerView.tag = position
        // The avatar uses a keyed tag under R.id.tag_one rather than the plain tag, so it is
        // stored apart from any plain tag on the view.
        holder.avatarView.setTag(R.id.tag_one, position)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarView: ImageView
        val nameView: TextView
        val timeView:TextView
        val countView: TextView
        val answerView: View
        val divider: View
        val askAnswerView: AskViewHolder

        init {
            this.avatarView = view.findViewById(R.id.head)
            this.nameView = view.findViewById(R.id.name)
            this.timeView = view.findViewById(R.id.time)
            this.countView = view.findViewById(R.id.number)
            this.answerView = view.findViewById(R.id.answer)
            this.divider = view.findViewById(R.id.line)
            // The nested holder wraps the ask_answer_ask sub-view, and all of the image and text
            // switching in bindItem goes through it.
            this.askAnswerView = AskViewHolder(view.findViewById(R.id.ask_answer_ask))
        }
    }
}
