/*
 * Renders one post card from a SavePostBean, using the avatar and nickname stored in AppPrefs and
 * a fixed "just now" time line. It plugs into a vlayout DelegateAdapter with a single-item layout,
 * and it shows the card only while the bean has an id. The first onCreateViewHolder captures the
 * context and computes the article card size once, and onBindViewHolder reuses both. Binding picks
 * the article layout or the picture/video layout from mediaType. One instance of each click
 * listener is built with this adapter and shared by every holder.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.bumptech.glide.Glide
import com.melreza.editor.undo.ScreenUtils
import com.brasanix.circle.R
import com.brasanix.circle.bean.SavePostBean
import com.brasanix.customviews.CirclePicView
import com.brasanix.customviews.CircleVideoView
import com.brasanix.customviews.RoundImageView
import com.brasanix.customviews.TopicTextView
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

class HomeIssuePostAdapter(var beans: SavePostBean = SavePostBean()) : DelegateAdapter.Adapter<HomeIssuePostAdapter.ViewHolder>() {

    /**
     * Taken from the first parent; its setter is private so holders of the adapter can read it but
     * not change it.
     */
    var context: Context? = null
        private set
    /**
     * Returned by getItemCount, so the default 1 shows the single card and 0 leaves the section
     * empty.
     */
    var count = 1

    /**
     * Holds [width, height] in pixels for the article card; a width of 0 means it has not been
     * computed yet.
     */
    private val articleWidthOrHeight = arrayListOf(0, 0)

    /**
     * These listeners are created once and shared by every holder and bind.
     */
    private val topicClickListener = HomePostTopicClickListener(this)
    private val clickListener = HomePostClickListener(this)
    private val circlePicListener = HomePostPicClickListener(this)
    private val circleVideoListener = HomePostVideoClickListener(this)

    /**
     * SingleLayoutHelper places exactly one item in this section.
     */
    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent.context
        }

        val view = LayoutInflater.from(context).inflate(R.layout.adapter_home_issuepost, null)
        val viewHolder = ViewHolder(view)

        // Runs only for the first holder. On a 1080px-wide screen at density 3, the width is 1080
        // - 90 = 990 and the height is (990 / 2.3).toInt() = 430.
        if (articleWidthOrHeight[0] == 0) {
            val sc = 2.3f
            articleWidthOrHeight[0] = ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 30f)
            articleWidthOrHeight[1] = (articleWidthOrHeight[0] / sc).toInt()
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 没有帖子id时不显示
        if (beans.id.isNullOrEmpty()) return

        // Listeners are attached only after the id check passes, so a post without an id gets
        // none.
        bindClickListeners(holder)

        // The stored avatar URL is requested at a 40dp square through ImageUrlUtils; the default
        // head drawable serves as the placeholder.
        val request = Glide.with(context!!)
                .load(ImageUrlUtils.getImageUrl(
                        AppPrefs.getString("user_headimage"),
                        ScreenUtils.dp2px(40f),
                        ScreenUtils.dp2px(40f))
                )
        request.placeholder(R.drawable.icon_default_head)
        request.into(holder.avatarView)

        holder.name.text = AppPrefs.getString("user_nickname")
        holder.time.text = "刚刚  你发布了帖子"

        // The source row is hidden first so a recycled holder does not keep it. It is shown again
        // only when both the community id and the community name are non-empty.
        holder.fromLayout.visibility = View.GONE

        if (beans.communityId.isNotEmpty()) {
            if (beans.communityName.isNotEmpty()) {
                holder.fromLayout.visibility = View.VISIBLE
                val params = holder.fromLayout.layoutParams as RelativeLayout.LayoutParams
                // The margins are 15dp left and right and 10dp top and bottom, and they are
                // reapplied on every bind that shows the row.
                params.setMargins(ScreenUtils.dp2px(15f), ScreenUtils.dp2px(10f),
                        ScreenUtils.dp2px(15f), ScreenUtils.dp2px(10f))
                holder.fromLayout.layoutParams = params
                holder.framText.text = beans.communityName
            }
        }

        // 判断帖子类型
        if (beans.mediaType == "article") {
            // Article posts show text, title and cover in a fixed-size box and hide the
            // picture/video area.
            holder.articleLayout.visibility = View.VISIBLE
            holder.picOrVideoLayout.visibility = View.GONE

            holder.content.text = beans.content
            (holder.content as TopicTextView).setTopics(beans.topicNames)
            holder.content.setOnTopicClickListener(topicClickListener)

            holder.articleContentView.text = beans.articleTitle

            // The size comes from the precomputed pair, so every article card has the same
            // dimensions whatever its cover.
            val layoutParams = holder.articleLayout.layoutParams
            layoutParams.width = articleWidthOrHeight[0]
            layoutParams.height = articleWidthOrHeight[1]
            holder.articleLayout.layoutParams = layoutParams

            // The cover is requested at 345x150dp, which does not depend on the computed box size.
            val imageUrlUtils = ImageUrlUtils.getImageUrl(
                    beans.articleCoverImgUrl,
                    DensityUtils.dp2px(context, 345f),
                    DensityUtils.dp2px(context, 150f)
            )

            Glide.with(context!!)
                    .load(imageUrlUtils)
                    .into(holder.articleImageView)
        } else {
            // Every other media type shares this layout; the media views inside it are then chosen
            // by type.
            holder.picOrVideoLayout.visibility = View.VISIBLE
            holder.articleLayout.visibility = View.GONE

            // 内容
            holder.content.text = beans.content
            (holder.content as TopicTextView).setTopics(beans.topicNames)
            holder.content.setOnTopicClickListener(topicClickListener)

            // Both media listeners are set whatever the type, so switching type on a recycled
            // holder needs no extra setup.
            holder.circlePicView.setOnCirclePicItemLensenter(circlePicListener)
            holder.circleVideoView.setOnCircleVideoItemLensenter(circleVideoListener)

            // Picture beans are built once from media and cached on the bean, so later binds reuse
            // them. A null media list caches an empty list.
            if (beans.mediaType == "image") {
                if (null == beans.circlePicBeans) {
                    val pics = ArrayList<CirclePicView.CirclePicBean>()
                    val media = beans.media
                    if (null != media) {
                        media.forEach {
                            val bean = CirclePicView.CirclePicBean()
                            // The value goes through Float, so a fractional size such as 1080.6
                            // becomes 1080.
                            bean.height = it.height.toFloat().toInt()
                            bean.width = it.width.toFloat().toInt()
                            bean.url = it.imageUrl
                            bean.tagList = it.tagList
                            pics.add(bean)
                        }
                    }

                    beans.circlePicBeans = pics
                }

                holder.circleVideoView.visibility = View.GONE
                holder.circlePicView.visibility = View.VISIBLE

                holder.circlePicView.setData(beans.circlePicBeans)
                // The adapter position is passed on so the picture view can report which item was
                // tapped.
                holder.circlePicView.currentPosition = position

            } else if (beans.mediaType == "video") {

                holder.circlePicView.visibility = View.GONE

                val mediaList = beans.media
                if (mediaList != null && mediaList.size > 0) {

                    // Only the first media entry is used for a video post.
                    val media = beans.media!![0]

                    holder.circleVideoView.bindVideo(media.getImageUrl(), media.playUrl,
                            media.getWidth().toFloat().toInt(), media.getHeight().toFloat().toInt(), position)

                } else {
                    // With no media the video view is hidden, so only text remains.
                    holder.circleVideoView.visibility = View.GONE
                }

            } else {
                // Unknown media types show no picture and no video.
                holder.circlePicView.visibility = View.GONE
                holder.circleVideoView.visibility = View.GONE
            }
        }
    }

    override fun getItemCount() = count

    /**
     * The avatar, the source row and the whole card share the one clickListener instance.
     */
    fun bindClickListeners(viewHolder: HomeIssuePostAdapter.ViewHolder) {
        with(viewHolder) {
            avatarView.setOnClickListener(clickListener)
            fromLayout.setOnClickListener(clickListener)
            itemView.setOnClickListener(clickListener)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView = itemView.findViewById<RoundImageView>(R.id.head)
        val name = itemView.findViewById<TextView>(R.id.name)
        val time = itemView.findViewById<TextView>(R.id.time)
        private val lineView = itemView.findViewById<View>(R.id.line)
        val content = itemView.findViewById<TextView>(R.id.content)
        private val officialView = itemView.findViewById<ImageView>(R.id.isOfficial)
        val fromLayout = itemView.findViewById<View>(R.id.fromLayout)
        val framText = itemView.findViewById<TextView>(R.id.fram_text)

        val circlePicView = itemView.findViewById<CirclePicView>(R.id.circlePicView)
        val circleVideoView = itemView.findViewById<CircleVideoView>(R.id.circleVideoView)

        val articleContentView: TextView = itemView.findViewById(R.id.tvArticleContent)
        val articleLayout: RelativeLayout = itemView.findViewById(R.id.rlArticleContent)
        val picOrVideoLayout: RelativeLayout = itemView.findViewById(R.id.picOrVideo)
        val articleImageView: ImageView = itemView.findViewById(R.id.ivArticle)
    }
}
