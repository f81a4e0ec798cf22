/*
 * Renders a list of questions as RecyclerView rows. Each row shows either the question's best
 * answer or, when there is none, the question itself with its asker. Pixel sizes are computed once
 * in onContextAttached and reused by bindItem to choose text widths and margins. initViewHolder
 * attaches one shared click listener and one shared circle-picture listener to every holder, and
 * bindItemExtras writes the row position into view tags so those shared listeners can tell rows
 * apart. The public listener field holds an AnswerActionListener, whose methods name the row
 * actions a host can receive.
 */
package com.brasanix.question_answer.adapter

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brasanix.customviews.CircleImageView
import com.brasanix.customviews.CirclePicView
import com.brasanix.customviews.HeadListView
import com.brasanix.question_answer.R
import com.brasanix.question_answer.base.QABaseAdapter
import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.brasanix.question_answer.holder.ActionViewHolder
import com.brasanix.question_answer.holder.AnswerViewHolder
import com.brasanix.question_answer.holder.AskViewHolder
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.brasanix.tools.util.ScreenUtils

class AskAnswerAdapter: QABaseAdapter<AskAnswerAdapter.ViewHolder>() {

    //数据
    var items:ArrayList<ListItemUnifiedBean>? = null
    //头像的大小
    private var avatarSize = 0
    //常规的区域的padding 和 间距
    private var padding = 0
    //三人名称回答图片的大小
    private var imageSize = 0
    //图片的宽度
    private var imageWidth = 0
    //图片的高度
    private var imageHeight = 0

    /**
     * Top margin of the bottom description row when a best answer is shown.
     */
    private var smallMargin = 0

    /**
     * Top margin of the bottom description row when the question has no best answer.
     */
    private var largeMargin = 0
    //文字部分的宽度，即屏幕宽度减去父容器的padding
    private var textWidth = 0
    //右侧有单张引用图片时的文字部分的宽度   去除右侧图片
    private var shortTextWidth = 0
    //回调
    var listener:AnswerActionListener? = null

    //点击事件监听
    private val clickListener = AskAnswerClickListener(this)

    //圆形图片区域的点击监听
    private val picListener:CirclePicView.CirclePicItemListener = CirclePicClickListener(this)

    /**
     * Converts fixed dp sizes to pixels for the attached context and derives the two text widths.
     * bindItem reads all of these, so they stay zero until this runs. Example: on a 1080 px screen
     * where padding comes out as 45 and imageWidth as 300, textWidth is 1080 − 90 = 990 and
     * shortTextWidth is 990 − 300 − 45 = 645, which leaves room for one picture and a gap beside
     * the text.
     */
    override fun onContextAttached() {
        val ctx = context
        avatarSize = DensityUtils.dp2px(ctx, 37f)
        padding = DensityUtils.dp2px(ctx, 15f)
        imageSize = DensityUtils.dp2px(ctx, 20f)
        imageWidth = DensityUtils.dp2px(ctx, 100f)
        imageHeight = DensityUtils.dp2px(ctx, 65f)
        smallMargin = DensityUtils.dp2px(ctx, 8f)
        largeMargin = DensityUtils.dp2px(ctx, 13f)
        val screenWidth = ScreenUtils.getScreenWidth(ctx)
        textWidth = screenWidth - padding * 2
        shortTextWidth = textWidth - imageWidth - padding
    }

    override fun buildViewHolder(viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.adapter_ask_answer, null)
        val holder = ViewHolder(itemView)
        // Inflating with a null parent drops the root's XML layout params, so the row is set
        // explicitly to fill the width and wrap its content.
        holder.itemView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        return holder
    }

    override fun initViewHolder(holder: ViewHolder) {
        // The same listener objects serve every holder, so they are attached once here, and the
        // per-row position is supplied later through tags in bindItemExtras.
        holder.itemView.setOnClickListener(clickListener)
        holder.askHolder.askContent.setOnToolClickListener(clickListener)
        holder.answerHolder.answerContent.setOnToolClickListener(clickListener)
        holder.menuHolder.praiseIcon.setOnClickListener(clickListener)
        holder.menuHolder.messageIcon.setOnClickListener(clickListener)
        holder.menuHolder.shareIcon.setOnClickListener(clickListener)
        holder.menuHolder.menuIcon.setOnClickListener(clickListener)
        holder.answerView.setOnClickListener(clickListener)
        holder.avatar.setOnClickListener(clickListener)
        holder.askHolder.askCirclePic.setOnCirclePicItemLensenter(picListener)
        holder.answerHolder.answerCirclePic.setOnCirclePicItemLensenter(picListener)
    }

    /**
     * Chooses between two layouts. With a best answer (id above 0), it shows the answerer's name
     * and avatar, the answer text and the action menu, and hides the question pictures. Otherwise
     * it shows the asker's name and avatar, the question pictures and the answer prompt. Each
     * branch sets visibility on the views it uses because holders are recycled and may still show
     * the other layout.
     */
    override fun bindItem(holder: ViewHolder, position: Int) {
        // A null list leaves bean null; then only the divider below is updated.
        val bean = if (items != null) items!![position] else null
        if (bean != null) {
            val unifiedBean = bean
            //是否有最佳回答
            val answerRes = unifiedBean.getAnswerRes()
            holder.timeView.text = unifiedBean.getCreateTime()
            //是否有三个头像回答
            val humanImages = unifiedBean.getHeadImagesList()
            if (humanImages != null && humanImages.size > 0) {
                holder.humanList.visibility = View.VISIBLE
                holder.humanList.loadHeads(humanImages, R.layout.qa_item_head_view, padding, imageSize)
            } else {
                //移除此布局
                holder.humanList.visibility = View.GONE
            }
            // This default text is kept when the answer count is empty or zero.
            var descMsg = "期待你的优质回复哦"
            if (answerRes != null && answerRes.getId() > 0) {
                holder.answerHolder.rootView.visibility = View.VISIBLE
                holder.menuHolder.rootView.visibility = View.VISIBLE
                holder.askHolder.askRoundImage.visibility = View.GONE
                holder.askHolder.askCirclePic.visibility = View.GONE
                holder.nameView.text = answerRes.getAppUserName()
                Glide.with(context!!).load(ImageUrlUtils.getResizedUrl(answerRes.getAppUserHeadImg(), avatarSize, avatarSize)).into(holder.avatar)
                //更新内容
                holder.askHolder.askContent.setText(unifiedBean.getArticleTitle(), TextView.BufferType.NORMAL, textWidth)
                //更新图
                val images = answerRes.getMedia()
                val describeView = holder.describeView
                // One answer is already displayed, so the message counts the rest as count minus
                // one: an answer count of "5" yields the text about 4 more answers.
                if (!TextUtils.isEmpty(unifiedBean.getAnswerCount()) && Integer.parseInt(unifiedBean.getAnswerCount()) > 0) {
                    descMsg = "还有" + (Integer.parseInt(unifiedBean.getAnswerCount()) - 1) + "个优质的回答"
                }
                describeView.text = descMsg
                // With one or two pictures, only the first is shown as a single image beside the
                // text, so the text uses the narrower shortTextWidth. Three or more pictures use
                // the circle picture grid with the full textWidth.
                if (images != null && images.size > 0) {
                    if (images.size <= 2) {
                        holder.answerHolder.answerRoundImage.visibility = View.VISIBLE
                        holder.answerHolder.answerCirclePic.visibility = View.GONE
                        Glide.with(context!!).load(images[0].getImageUrl()).into(holder.answerHolder.answerRoundImage)
                        holder.answerHolder.answerContent.setText(answerRes.getArticleExtractContent(), TextView.BufferType.NORMAL, shortTextWidth)
                    } else {
                        holder.answerHolder.answerRoundImage.visibility = View.GONE
                        holder.answerHolder.answerCirclePic.visibility = View.VISIBLE
                        holder.answerHolder.answerContent.setText(answerRes.getArticleExtractContent(), TextView.BufferType.NORMAL, textWidth)
                        holder.answerHolder.answerCirclePic.setDataMaxThree(answerRes.getCirclePicBeans())
                        // The tag_one label and the position in the default tag let the shared
                        // picture listener tell an answer picture from a question picture and find
                        // its row. These tags are set only when the grid is shown.
                        holder.answerHolder.answerCirclePic.setTag(R.id.tag_one, "answer")
                        holder.answerHolder.answerCirclePic.tag = position
                    }
                } else {
                    holder.answerHolder.answerRoundImage.visibility = View.GONE
                    holder.answerHolder.answerCirclePic.visibility = View.GONE
                    holder.answerHolder.answerContent.setText(answerRes.getArticleExtractContent(), TextView.BufferType.NORMAL, textWidth)
                }
                //设置下部分距离
                val params = holder.bottomDescView.layoutParams as LinearLayout.LayoutParams
                // With an answer, the description row gets the smallMargin top margin; the
                // no-answer branch uses largeMargin.
                params.setMargins(0, smallMargin, 0, padding)
                holder.menuHolder.praiseCount.text = answerRes.getLikeCount()
                holder.menuHolder.messageCount.text = answerRes.getCommentCount()
                holder.menuHolder.shareCount.text = answerRes.getShareCount()
                holder.answerView.visibility = View.GONE
                // Stores the count view on the icon, so code handling the like click can reach
                // that count from the icon alone.
                holder.menuHolder.praiseIcon.setTag(R.id.tag_three, holder.menuHolder.praiseCount)
                // Only a like flag of exactly "1" selects the filled icon; any other value shows
                // the plain one.
                if (answerRes.getIsLike() == "1") {
                    holder.menuHolder.praiseIcon.setImageResource(R.drawable.praise_s)
                } else {
                    holder.menuHolder.praiseIcon.setImageResource(R.drawable.praise)
                }
            } else {
                //无回答的时候
                holder.nameView.text = unifiedBean.getAppUserName()
                Glide.with(context!!).load(ImageUrlUtils.getResizedUrl(unifiedBean.getAppUserHeadImg(), avatarSize, avatarSize)).into(holder.avatar)
                //更新图
                val images = unifiedBean.getMedia()
                //如果有图
                val describeView = holder.describeView
                if (!TextUtils.isEmpty(unifiedBean.getAnswerCount()) && Integer.parseInt(unifiedBean.getAnswerCount()) > 0) {
                    // Without a best answer the full count is shown, so "3" gives the text about 3
                    // answers.
                    descMsg = Integer.parseInt(unifiedBean.getAnswerCount()).toString() + "个优质的回答"
                }
                describeView.text = descMsg
                if (images != null && images.size > 0) {
                    if (images.size <= 2) {
                        holder.askHolder.askRoundImage.visibility = View.VISIBLE
                        holder.askHolder.askCirclePic.visibility = View.GONE
                        // Unlike the answer branch, the question picture URL is requested at the
                        // imageWidth × imageHeight size.
                        Glide.with(context!!).load(ImageUrlUtils.getResizedUrl(images[0].getImageUrl(), imageWidth, imageHeight)).into(holder.askHolder.askRoundImage)
                        holder.askHolder.askContent.setText(unifiedBean.getArticleTitle(), TextView.BufferType.NORMAL, shortTextWidth)
                    } else {
                        holder.askHolder.askRoundImage.visibility = View.GONE
                        holder.askHolder.askCirclePic.visibility = View.VISIBLE
                        holder.askHolder.askContent.setText(unifiedBean.getArticleTitle(), TextView.BufferType.NORMAL, textWidth)
                        holder.askHolder.askCirclePic.setDataMaxThree(unifiedBean.getCirclePicBeans())
                        holder.askHolder.askCirclePic.setTag(R.id.tag_one, "ask")
                        holder.askHolder.askCirclePic.tag = position
                    }
                } else {
                    holder.askHolder.askRoundImage.visibility = View.GONE
                    holder.askHolder.askCirclePic.visibility = View.GONE
                    holder.askHolder.askContent.setText(unifiedBean.getArticleTitle(), TextView.BufferType.NORMAL, textWidth)
                }
                holder.answerHolder.rootView.visibility = View.GONE
                holder.menuHolder.rootView.visibility = View.GONE
                // answerView is shown in place of the answer section and the action menu, and it
                // carries the row position as its tag.
                holder.answerView.visibility = View.VISIBLE

                //设置下部分距离
                val params = holder.bottomDescView.layoutParams as LinearLayout.LayoutParams
                params.setMargins(0, largeMargin, 0, padding)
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
     * Writes the row position into the tag of each clickable view. The avatar uses the tag_one key
     * instead of the default tag, and praiseIcon keeps its count view under tag_three from
     * bindItem.
     */
    override fun bindItemExtras(holder: ViewHolder, position: Int) {
        holder.menuHolder.praiseIcon.tag = position
        holder.menuHolder.messageIcon.tag = position
        holder.menuHolder.shareIcon.tag = position
        holder.menuHolder.menuIcon.tag = position
        holder.answerHolder.answerContent.tag = position
        holder.askHolder.askContent.tag = position
        holder.avatar.setTag(R.id.tag_one, position)
        holder.answerView.tag = position
        holder.itemView.tag = position
    }

    /**
     * Returns zero while items is null, so an unset list shows no rows.
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Looks up each child view once when the holder is created. The three nested holders wrap the
     * menu, answer and question sections of the row layout.
     */
    class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){

        val menuHolder = ActionViewHolder(itemView.findViewById(R.id.ask_answer_menu))
        val answerHolder = AnswerViewHolder(itemView.findViewById(R.id.ask_answer_answer))
        val askHolder = AskViewHolder(itemView.findViewById(R.id.ask_answer_ask))
        val avatar:CircleImageView = itemView.findViewById(R.id.head)
        val nameView:TextView = itemView.findViewById(R.id.name)
        val timeView:TextView = itemView.findViewById(R.id.time)
        val humanList:HeadListView = itemView.findViewById(R.id.human_root)
        val describeView:TextView = itemView.findViewById(R.id.describe)
        val answerView:View = itemView.findViewById(R.id.answer)
        val segmentView:View = itemView.findViewById(R.id.segmentation)
        val bottomDescView:View = itemView.findViewById(R.id.bottomDescribe)
    }

    /**
     * Callbacks a host implements to react to row actions; each one receives this adapter and the
     * row position.
     */
    interface AnswerActionListener {
        /**
         * 整个条目的点击事件
         */
        fun onItemClick(adapter: AskAnswerAdapter, position: Int)

        /**
         * 问题的点击事件
         */
        fun onItemToolClick(adapter: AskAnswerAdapter, position: Int, type: Int)

        /**
         * 点赞的回调
         */
        fun onLikeClick(adapter: AskAnswerAdapter, position: Int)

        /**
         * 评论的回调
         */
        fun onCommentClick(adapter: AskAnswerAdapter, position: Int)

        /**
         * 分享的回调
         */
        fun onShareClick(adapter: AskAnswerAdapter, position: Int)

        /**
         * 更多的点击回调
         */
        fun onMoreClick(adapter: AskAnswerAdapter, position: Int)
    }

}
