/*
 * Renders the questions the user follows, each with the asker's avatar, name and time, a count of
 * good answers with their avatars, and the question title with zero, one or a grid of images.
 * onContextAttached works out pixel sizes and text widths from dp values and the screen width, and
 * bindItem relies on them to size images and ellipsize text. One item click listener and one
 * image-grid listener are built with the adapter and shared by every holder, and bindItemExtras
 * puts the row position into tags for them to read.
 */
package com.brasanix.question_answer.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brasanix.customviews.CirclePicView
import com.brasanix.customviews.HeadListView
import com.brasanix.question_answer.R
import com.brasanix.question_answer.base.QABaseAdapter
import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.brasanix.question_answer.holder.AskViewHolder
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.brasanix.tools.util.ScreenUtils

class MyFocusQuestionAnswerAdapter : QABaseAdapter<MyFocusQuestionAnswerAdapter.ViewHolder>() {

    /**
     * Rows are read by position; a null list gives zero rows.
     */
    var items: ArrayList<ListItemUnifiedBean>? = null
    private var iconSize: Int = 0
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    private var spacing: Int = 0
    private var margin: Int = 0
    private var fullTextWidth: Int = 0
    private var shortTextWidth: Int = 0

    /**
     * One listener instance for all rows, built with a reference back to this adapter.
     */
    private val clickListener = FocusItemClickListener(this)

    /**
     * Same width rule as the user's own list: full width is the screen minus two margins, short
     * width also leaves room for the image and one more margin.
     */
    override fun onContextAttached() {
        iconSize = DensityUtils.dip2px(context, 37f)
        imageWidth = DensityUtils.dip2px(context,100f)
        imageHeight = DensityUtils.dip2px(context,65f)
        spacing = DensityUtils.dip2px(context, 20f)
        margin = DensityUtils.dip2px(context, 15f)
        val screenWidth = ScreenUtils.screenWidth(context)
        fullTextWidth = screenWidth - margin * 2
        shortTextWidth = fullTextWidth - imageWidth - margin
    }

    override fun buildViewHolder(viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_my_focus_question_answer, null)
        return ViewHolder(view)
    }

    override fun initViewHolder(holder: ViewHolder) {
        holder.answerView.setOnClickListener(clickListener)
        holder.itemView.setOnClickListener(clickListener)
        holder.headImage.setOnClickListener(clickListener)
        holder.askHolder.askContent.setOnToolClickListener(clickListener)
        holder.askHolder.askCirclePic.setOnCirclePicItemLensenter(picItemListener)
    }

    /**
     * Binds the asker's details and answer summary, then applies the image rule: none shows text
     * at full width, one or two show only the first image beside text at short width, three or
     * more show the grid and text at full width.
     */
    override fun bindItem(holder: ViewHolder, position: Int) {
        val item = if (items != null) items!![position] else null
        item?.run {
            holder.time.text = createTime
            holder.name.text = appUserName
            // The avatar is loaded at iconSize in both dimensions, matching the square head view.
            Glide.with(context!!)
                    .load(ImageUrlUtils.resize(appUserHeadImg,iconSize,iconSize))
                    .into(holder.headImage)

            // A count such as "2" shows "2个优质回答" with the answer avatars; an empty or zero count
            // hides the avatars and shows the invitation text instead.
            if (!answerCount.isNullOrEmpty() && answerCount.toInt() > 0) {
                holder.headList.visibility = View.VISIBLE
                holder.describe.text = answerCount + "个优质回答" //描述
                // margin and spacing are passed to the avatar row to lay out its heads.
                holder.headList.loadHeads(goodAnswerImgList, R.layout.qa_item_head_view, margin, spacing)
            } else {
                holder.headList.visibility = View.GONE
                holder.describe.text = "期待你的优质回复哦"
            }
            if(media.size<=0){
                holder.askHolder.askRoundImage.visibility = View.GONE
                holder.askHolder.askCirclePic.visibility = View.GONE
                holder.askHolder.askContent.setEllipsizedText(articleTitle, TextView.BufferType.NORMAL, fullTextWidth)
            }else{
                if (media.size <= 2) {//只显示第一张图
                    holder.askHolder.askCirclePic.visibility = View.GONE
                    holder.askHolder.askRoundImage.visibility = View.VISIBLE
                    Glide.with(context!!)
                            .load(ImageUrlUtils.resize(media[0].imageUrl,imageWidth,imageHeight))
                            .into(holder.askHolder.askRoundImage)
                    holder.askHolder.askContent.setEllipsizedText(articleTitle, TextView.BufferType.NORMAL, shortTextWidth)

                }else{//显示多图
                    holder.askHolder.askCirclePic.visibility = View.VISIBLE
                    holder.askHolder.askRoundImage.visibility = View.GONE
                    holder.askHolder.askContent.setEllipsizedText(articleTitle, TextView.BufferType.NORMAL, fullTextWidth)
                    holder.askHolder.askCirclePic.setDataMaxThree(circlePicBeans)
                    // Only the row position is tagged here, since this list has one grid per row.
                    holder.askHolder.askCirclePic.setTag(position)
                }
            }
        }
        // The separator is hidden only under the last row.
        holder.segmentation.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }

    override fun bindItemExtras(holder: ViewHolder, position: Int) {
        holder.answerView.tag = position
        holder.itemView.tag = position
        // The avatar keeps its position under the tag_one key rather than the plain tag.
        holder.headImage.setTag(R.id.tag_one, position)
        holder.askHolder.askContent.tag = position
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Built with a reference back to this adapter and attached to every holder's image grid.
     */
    private val picItemListener: CirclePicView.CirclePicItemListener = FocusAvatarClickListener(this)

    /**
     * Child views are looked up once per holder; askHolder wraps the question section of the row
     * layout.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val headImage: ImageView = view.findViewById(R.id.head)
        val name: TextView = view.findViewById(R.id.name)
        val time: TextView = view.findViewById(R.id.time)
        val headList: HeadListView = view.findViewById(R.id.human_root)
        val describe: TextView = view.findViewById(R.id.describe)
        val answerView: View = view.findViewById(R.id.answer)
        val segmentation: View = view.findViewById(R.id.segmentation)
        val askHolder: AskViewHolder = AskViewHolder(view.findViewById(R.id.ask_answer_ask))
    }

}
