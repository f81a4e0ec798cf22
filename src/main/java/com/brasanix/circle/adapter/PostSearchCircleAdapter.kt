/*
 * Turns a list of search-result posts into list rows that use one of two layouts: a media row that
 * shows images or a video, and an article row that shows a cover and a title. getItemViewType
 * picks the layout from each item's mediaType. onCreateViewHolder inflates that layout and
 * attaches one shared set of listener objects. onBindViewHolder fills the common fields, then
 * bindHeaderInfo, then the part specific to the type. Clickable views carry their row position in
 * tag_one, so a single listener instance can serve every row. The first creation call caches the
 * context, the colours, the avatar size and the article box size, and all later binds depend on
 * them.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.miteria.common.utils.LogUtils
import com.melreza.editor.undo.ScreenUtils
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseAdapter
import com.brasanix.circle.bean.PostSearchCircleBean
import com.brasanix.customviews.CirclePicView
import com.brasanix.customviews.CircleVideoView
import com.brasanix.customviews.HeadListView
import com.brasanix.customviews.RoundImageView
import com.brasanix.customviews.TopicTextView
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

class PostSearchCircleAdapter : CircleBaseAdapter<PostSearchCircleAdapter.MyBaseViewHolder>() {

    /**
     * Backing list for getItemCount and every bind; a null list yields zero rows. Image rows write
     * converted picture beans back into these entries.
     */
    var items: ArrayList<PostSearchCircleBean.ResultBean>? = null         //数据集
    var context: Context? = null  //context
    /**
     * Avatar edge in pixels (40dp), filled on the first onCreateViewHolder and used to request an
     * avatar image sized to match.
     */
    private var headSize: Int = 0    //talk 头像
    var listener: OnCircleActionListener? = null   //接口
    private val typeOne = 1
    private val typeArticle = 4
    private var whiteColor = 0
    private var grayColor = 0
    /**
     * Cached article box as [width, height] in pixels; a width of 0 means it has not been computed
     * yet.
     */
    private val articleWidthOrHeight = arrayListOf(0, 0)


    /**
     * Context, colours and headSize are read only once, on the first call, while context is still
     * null. Every later bind uses context with !!, so binding depends on this method having run
     * first.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyBaseViewHolder {
        if (context == null) {
            context = parent.context
            val resources = parent.context.resources
            grayColor = resources.getColor(R.color.color_999999)
            whiteColor = resources.getColor(R.color.white)
            headSize = DensityUtils.dp2px(parent.context, 40f)
        }

        if (viewType == typeOne) {
            val view: View = LayoutInflater.from(context).inflate(R.layout.adapter_recommended, null)
            val viewHolder = ViewHolderOne(view)
            // Picture and video listeners are attached once per holder, not per bind; the views
            // learn which row they show through currentPosition and the position passed to
            // bindVideo.
            viewHolder.circlePicView.setOnCirclePicItemLensenter(picClickListener)
            viewHolder.circleVideoView.setOnCircleVideoItemLensenter(videoClickListener)
            //添加点击事件
            bindClickListeners(viewHolder)
            viewHolder.circleTag.setOnClickListener(itemClickListener)
            viewHolder.fromLayout.setOnClickListener(itemClickListener)
            return viewHolder
        } else if (viewType == typeArticle) {
            val view = LayoutInflater.from(context).inflate(R.layout.adapter_recommended_three, null)
            val viewHolder = ViewHolderArticle(view)
            // The box is the screen width minus 30dp, at a 2.3:1 ratio. Example: width 1080 with
            // 30dp = 90px gives 990, and 990 / 2.3 ≈ 430.4, which truncates to 430.
            if (articleWidthOrHeight[0] == 0) { //缓存宽高
                val sc = 2.3f
                articleWidthOrHeight[0] = ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 30f)
                articleWidthOrHeight[1] = (articleWidthOrHeight[0] / sc).toInt()  //比例
            }
            //添加点击事件
            bindClickListeners(viewHolder)
            viewHolder.circleTag.setOnClickListener(itemClickListener)
            viewHolder.fromLayout.setOnClickListener(itemClickListener)
            return viewHolder
        }
        return super.createViewHolder(parent, viewType)
    }


    override fun onBindViewHolder(holder: MyBaseViewHolder, position: Int) {
        // The base class bind runs before any field here is filled.
        super.onBindViewHolder(holder, position)
        val item = items?.get(position)
        // Blank content hides the text view, so no empty gap is left in the row.
        holder.content.visibility = if (TextUtils.isEmpty(item?.content)) View.GONE else View.VISIBLE
        holder.content.text = item?.content
        var praiseCount = item?.likeCount?.toInt()?:0
        // Counts above 9999 are shown in units of ten thousand with integer division: 25000 gives
        // "2w+", 9999 stays "9999", and a null count shows "0". The two lines below apply the same
        // rule.
        holder.praiseCount.text = if (praiseCount > 9999) "${ praiseCount / 10000 }w+" else "$praiseCount"
        var messageCount = item?.commentCount?.toInt()?:0
        holder.messageCount.text = if (messageCount > 9999) "${ messageCount / 10000 }w+" else "$messageCount"
        var shareCount = item?.shareCount?.toInt()?:0
        holder.shareCount.text =if (shareCount > 9999) "${ shareCount / 10000 }w+" else "$shareCount"
        // isLike must equal the string "1" to show the filled icon; any other value, or null,
        // shows the outline icon.
        holder.praiseImage.setImageResource(if (item?.isLike == "1") R.drawable.praise_s else R.drawable.praise)

        // The avatar URL asks for a headSize × headSize image, and the default head is shown until
        // it loads.
        val request = Glide.with(context!!).load(ImageUrlUtils.getSizedUrl(item?.headImgUrl, headSize, headSize))
        request.placeholder(R.drawable.icon_default_head)
        request.into(holder.headImage)

        // The divider is hidden only on the last row; rows are reused, so it is set again on every
        // bind.
        holder.line.setVisibility(if (position == itemCount - 1) View.GONE else View.VISIBLE)

        // The like view also carries its icon and count views under tag_two and tag_three, so code
        // that receives only the clicked view can reach that row's icon and count.
        holder.praiseLayout.setTag(R.id.tag_one, position)
        holder.praiseLayout.setTag(R.id.tag_two, holder.praiseImage)
        holder.praiseLayout.setTag(R.id.tag_three, holder.praiseCount)
        holder.headImage.setTag(R.id.tag_one, position)
        holder.messageLayout.setTag(R.id.tag_one, position)
        holder.shareLayout.setTag(R.id.tag_one, position)
        holder.menuImage.setTag(R.id.tag_one, position)
        // Position tags are refreshed on every bind because a recycled holder still holds the
        // position of the row it last showed.
        holder.itemView.setTag(R.id.tag_one, position)

        holder.name.text = item?.nickName      // '[昵称]'
        //用户等级右边
        holder.ivUserRight.visibility = View.GONE
        holder.vUserLine.visibility = View.GONE
        holder.tvUserCount.text = ""
        holder.time.text = item?.updateTime   // '[时间]'
        // The official badge is hidden first and shown only when officialType is exactly "1"; null
        // or any other value leaves it hidden.
        holder.isOfficial.visibility = View.GONE
        if (item?.officialType != null) {
            if (item.officialType == "1") {
                holder.isOfficial.visibility = View.VISIBLE
            }
        }

        // The type is worked out again from the item, so it matches the type that
        // onCreateViewHolder used for this holder.
        val type = getItemViewType(position)
        if (type == typeOne) {
            bindHeaderInfo(holder, item!!,position)
            (holder as ViewHolderOne).apply {
                if (item.mediaType == "image") {  //图片
                    // The conversion runs only once per item; later binds of the same item reuse
                    // circlePicBeans, which is stored back on the list entry.
                    if (item.circlePicBeans == null) {
                        val urlList = ArrayList<CirclePicView.CirclePicBean>()
                        item.mediaBeans?.forEach {
                            val bean = CirclePicView.CirclePicBean()
                            // Going through Float and then Int truncates a fractional size, so
                            // 720.6 becomes 720.
                            bean.height = it.height.toFloat().toInt()
                            bean.width = it.width.toFloat().toInt()
                            bean.url = it.imageUrl
                            bean.tagList = it.tagList
                            urlList.add(bean)
                        }
                        items?.get(position)?.let {
                            it.circlePicBeans = urlList
                        }
                    }
                    circleVideoView.visibility = View.GONE
                    circlePicView.visibility = View.VISIBLE
                    circlePicView.setData(item.circlePicBeans)
                    circlePicView.currentPosition = position
                } else if (item.mediaType == "video") {   //视频
                    circlePicView.visibility = View.GONE

                    val mediaList = item.mediaBeans
                    // Only the first media entry is played. A null or empty media list hides the
                    // video view.
                    if (mediaList != null && mediaList.size > 0) {
                        val media = item.mediaBeans!![0]
                        circleVideoView.bindVideo(media.imageUrl, media.playUrl, media.width.toFloat().toInt(), media.height.toFloat().toInt(), position)
                    } else {
                        circleVideoView.visibility = View.GONE
                    }
                } else {
                    // Any mediaType other than "image" or "video" shows no media, and so does a
                    // null one.
                    circlePicView.visibility = View.GONE
                    circleVideoView.visibility = View.GONE
                }
                // The picture view also carries its position as a plain tag, alongside
                // currentPosition.
                circlePicView.tag = position
            }
        } else if (type == typeArticle) {
            bindHeaderInfo(holder, item!!,position)
            (holder as ViewHolderArticle).apply {
                // This fills the size cache if no article holder has been created yet; the same
                // formula as in onCreateViewHolder gives the same size.
                if (articleWidthOrHeight[0] == 0) { //缓存宽高
                    val sc = 2.3f
                    articleWidthOrHeight[0] = ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 30f)
                    articleWidthOrHeight[1] = (articleWidthOrHeight[0] / sc).toInt()  //比例
                }
                // The article box gets the same fixed pixel size in every row, so all covers share
                // one 2.3:1 frame.
                val lp = articleLayout.layoutParams
                lp.width = articleWidthOrHeight[0]
                lp.height = articleWidthOrHeight[1]
                articleLayout.layoutParams = lp
                articleContentView.text = item.articleTitle
                // This runs after bindHeaderInfo, so article rows hide the topic tag even when the
                // item has a topic.
                circleTag.visibility = View.GONE
                content.visibility = if (TextUtils.isEmpty(item.articleExtractContent)) View.GONE else View.VISIBLE
                // Article rows replace the post text with the article excerpt and hide it when the
                // excerpt is blank. Below, the cover is requested at 345×150dp.
                content.text = item.articleExtractContent
                //加载图片
                Glide.with(context!!).load(ImageUrlUtils.getSizedUrl(item.articleCoverImgUrl, DensityUtils.dp2px(context, 345f), DensityUtils.dp2px(context, 150f))).into(articleImage)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        LogUtils.verboseWithTag("SampleCircle", "getItemViewType")
        // A missing list maps to typeOne. Only mediaType "article" maps to typeArticle; "image",
        // "video", null and anything else all map to typeOne.
        val item = items?.get(position) ?: return typeOne
        when (item.mediaType) {
            "article" -> return typeArticle
        }
        return typeOne
    }

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Views shared by both inflated layouts. Bind code uses them without null checks, so each
     * layout is expected to contain all of these ids.
     */
    open class MyBaseViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val headImage = itemView.findViewById<RoundImageView>(R.id.head)
        val name = itemView.findViewById<TextView>(R.id.name)
        val time = itemView.findViewById<TextView>(R.id.time)
        val praiseLayout = itemView.findViewById<View>(R.id.praise)
        val praiseImage = itemView.findViewById<ImageView>(R.id.praiseImg)
        val praiseCount = itemView.findViewById<TextView>(R.id.praiseCount)
        val messageLayout = itemView.findViewById<View>(R.id.message)
        private val messageImage = itemView.findViewById<ImageView>(R.id.messageImg)
        val messageCount = itemView.findViewById<TextView>(R.id.messageCount)
        val shareLayout = itemView.findViewById<View>(R.id.share)
        private val shareImage = itemView.findViewById<ImageView>(R.id.shareImg)
        val shareCount = itemView.findViewById<TextView>(R.id.shareCount)
        val menuImage = itemView.findViewById<ImageView>(R.id.itemMenu)
        val line = itemView.findViewById<View>(R.id.line)
        val content = itemView.findViewById<TextView>(R.id.content)
        val isOfficial = itemView.findViewById<ImageView>(R.id.isOfficial)
        //用户等级 右边
        val tvUserCount = itemView.findViewById<TextView>(R.id.tvUserCount)
        val ivUserRight = itemView.findViewById<ImageView>(R.id.ivUserRight)
        val vUserLine = itemView.findViewById<View>(R.id.vUserLine)
    }

    /**
     * Adds the header views used by bindHeaderInfo. Both holder types that onCreateViewHolder
     * returns extend this class, so the cast in bindHeaderInfo holds for them.
     */
    open class ViewHolder(itemView: View) : MyBaseViewHolder(itemView) {
        val tag = itemView.findViewById<ImageView>(R.id.tag)
        private val topView = itemView.findViewById<View>(R.id.topView)
        private val circleTagInvisibleView = itemView.findViewById<View>(R.id.circleTagInvisible)
        private val postTopView = itemView.findViewById<View>(R.id.postTop)
        val fromLayout = itemView.findViewById<View>(R.id.fromLayout)
        val framText = itemView.findViewById<TextView>(R.id.fram_text)
        val circleTag = itemView.findViewById<TextView>(R.id.circleTag)

    }

    class ViewHolderOne(itemView: View) : ViewHolder(itemView) {
        val circlePicView = itemView.findViewById<CirclePicView>(R.id.circlePicView)
        val circleVideoView = itemView.findViewById<CircleVideoView>(R.id.circleVideoView)
    }

    class ViewHolderTwo(itemView: View) : ViewHolder(itemView) {
        private val commentImage: ImageView = itemView.findViewById(R.id.commentImage)
        private val commentContentView: TextView = itemView.findViewById(R.id.commentContent)
    }

    class ViewHolderArticle(itemView: View) : ViewHolder(itemView) {
        val articleContentView: TextView = itemView.findViewById(R.id.tvArticleContent)
        val articleLayout: RelativeLayout = itemView.findViewById(R.id.rlArticleContent)
        val articleImage: ImageView = itemView.findViewById(R.id.ivArticle)
    }

    class ViewHolderQuestion(itemView: View) : MyBaseViewHolder(itemView) {
        private val questionButton: TextView = itemView.findViewById(R.id.btnQuestion)
        private val circlePicView = itemView.findViewById<CirclePicView>(R.id.circlePicView)
        private val singleContentLayout: RelativeLayout = itemView.findViewById(R.id.rlSingleContent)
        private val singleContentText: TextView = itemView.findViewById(R.id.tvSingleContent)
        private val singleContentImage: ImageView = itemView.findViewById(R.id.ivSingleContent)
    }

    class ViewHolderAnswers(itemView: View) : MyBaseViewHolder(itemView) {
        private val headListView: HeadListView = itemView.findViewById(R.id.human_root)
        private val questionView: TextView = itemView.findViewById(R.id.tvQuestion)
        private val answersMoreView: TextView = itemView.findViewById(R.id.tvAnswersMore)

        private val circlePicView = itemView.findViewById<CirclePicView>(R.id.circlePicView)
        private val singleContentLayout: RelativeLayout = itemView.findViewById(R.id.rlSingleContent)
        private val singleContentText: TextView = itemView.findViewById(R.id.tvSingleContent)
        private val singleContentImage: ImageView = itemView.findViewById(R.id.ivSingleContent)
    }


    /**
     * Each listener is built once with this adapter and shared by every row. Rows are told apart
     * by the position tags set during binding.
     */
    private val picClickListener: CirclePicView.CirclePicItemListener = PostSearchCircleImageClickListener(this)//图片
    private val videoClickListener: CircleVideoView.CircleVideoItemListener = PostSearchVideoClickListener(this)//视频
    private val topicClickListener: TopicTextView.TopicClickListener = PostSearchTopicClickListener(this)//话题
    /**
     * 添加点击事件
     */
    private val itemClickListener: ClickHelper.SafeClickListener = PostSearchCircleClickListener(this)

    /**
     * The holder must be a ViewHolder, or the cast fails. The topic tag shows only when both
     * topicId and topicName are non-empty, for example "#Travel#". Otherwise it is hidden.
     */
    fun bindHeaderInfo(holder: MyBaseViewHolder, item: PostSearchCircleBean.ResultBean, position: Int) {
        val holder1 = holder as ViewHolder
        /**
         * 第一层
         */
        if (!TextUtils.isEmpty(item.topicId) && !TextUtils.isEmpty(item.topicName)) {
            holder1.circleTag.text = "#${ item.topicName }#"
            holder1.circleTag.visibility = View.VISIBLE

        } else {
            holder1.circleTag.visibility = View.GONE
        }

        (holder.content as TopicTextView).setTopics(item.topicNames)
        // This depends on the cast just before it: the layout's content view must be a
        // TopicTextView, and the smart cast then allows this listener call.
        holder.content.setOnTopicClickListener(topicClickListener)
        /**
         * 第二层
         */
        if (TextUtils.isEmpty(item.communityName)) {
            holder1.fromLayout.visibility = View.GONE
        } else {
            holder1.fromLayout.visibility = View.VISIBLE
            holder1.framText.text = item.communityName

        }
        /**
         *帖子标签
         */
        holder1.tag.visibility = View.GONE
        // The owner badge is hidden first and shown only when isOwner is "1" and a level image URL
        // is present.
        if (item.isOwner != null && item.isOwner == "1") { //用户标签
            if (!TextUtils.isEmpty(item.ownerLevelImg)) {
                holder1.tag.visibility = View.VISIBLE
                Glide.with(context!!).load(item.ownerLevelImg).into(holder1.tag)
            }
        }

        // The topic tag and the source row get the position here, because they share the same item
        // listener as the other clickable views.
        holder1.circleTag.setTag(R.id.tag_one, position)
        holder1.fromLayout.setTag(R.id.tag_one, position)
    }

    /**
     * Each callback receives the adapter and the row's position, which the caller can use to index
     * into items.
     */
    interface OnCircleActionListener {
        fun onLikeClick(adapter: PostSearchCircleAdapter, position: Int)

        fun onCommentClick(adapter: PostSearchCircleAdapter, position: Int)

        fun onShareClick(adapter: PostSearchCircleAdapter, position: Int)

        fun onHeadClick(adapter: PostSearchCircleAdapter, position: Int)

        fun onMoreClick(adapter: PostSearchCircleAdapter, position: Int)

        fun onContentClick(adapter: PostSearchCircleAdapter, position: Int)

        fun onItemClick(adapter: PostSearchCircleAdapter, position: Int)
    }

    /**
     * 添加点击事件
     */
    fun bindClickListeners(viewHolder: MyBaseViewHolder) {
        // All six views share itemClickListener. The row index is not passed here;
        // onBindViewHolder stores it in each view's tag_one.
        viewHolder.headImage.setOnClickListener(itemClickListener)
        viewHolder.praiseLayout.setOnClickListener(itemClickListener)
        viewHolder.messageLayout.setOnClickListener(itemClickListener)
        viewHolder.shareLayout.setOnClickListener(itemClickListener)

        viewHolder.menuImage.setOnClickListener(itemClickListener)
        viewHolder.itemView.setOnClickListener(itemClickListener)
    }
}
