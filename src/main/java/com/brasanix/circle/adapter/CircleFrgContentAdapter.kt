/*
 * Displays a vlayout linear section of community feed posts, each shown with an article layout or
 * a topic layout chosen from the item's mediaType. Rows come from the public beans list:
 * getItemViewType returns 2 for "article" and 1 otherwise, onCreateViewHolder inflates the layout
 * and attaches the shared click handlers once per holder, and onBindViewHolder fills the common
 * community and counter views before the type-specific part. Each bind writes the row position
 * into view tags under R.id.tag_one, so handlers attached at creation can tell rows apart. The
 * context and logo size are captured from the first parent in onCreateViewHolder, and binding
 * relies on them through context!!.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.Glide
import com.melreza.editor.undo.ScreenUtils
import com.brasanix.circle.R
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.customviews.CirclePicView
import com.brasanix.customviews.CircleVideoView
import com.brasanix.customviews.TopicTextView
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

class CircleFrgContentAdapter : DelegateAdapter.Adapter<CircleFrgContentAdapter.ViewHolder>() {
    /**
     * Null until the first onCreateViewHolder call, which sets it once from the parent; every
     * later use goes through context!!.
     */
    var context: Context? = null
        private set
    /**
     * 45dp converted to pixels, used as both width and height when resizing the community logo
     * URL; zero until the first holder is created.
     */
    private var imageSize: Int = 0

    private var showTopView = false
    val isEnabled: Boolean
        get() = enabled

    val isShowHeader: Boolean
        get() = showHeader

    private var enabled: Boolean = true
    private val expandable: Boolean = true
    private val showHeader: Boolean = true

    /**
     * 点击监听
     */
    var listener: ItemActionListener? = null

    /**
     * 文章的宽度
     */
    private var articleWidth: Int? = 0

    /**
     * 文章的高度
     */
    private var articleHeight: Int? = 0
    /**
     * Index 0 holds the article width and index 1 the height, in pixels; 0 at index 0 means not
     * yet computed. Writes to this list change only the list, not the articleWidth and
     * articleHeight fields.
     */
    private val articleWidthOrHeight = arrayListOf<Int?>(articleWidth, articleHeight)

    private var topicClickListener: TopicTextView.TopicClickListener = CircleFrgTopicClickListener(this)

    /**
     * 各行数据
     */
    var beans: ArrayList<RecommendedBean.ResultBean>? = null

    /**
     * Every row is laid out in one vertical linear section, with no grid or sticky behaviour.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    /**
     * Type 2 gets the article holder; type 1 and any other value get the topic holder, so those
     * two branches must stay identical.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleFrgContentAdapter.ViewHolder {
        if (context == null) {
            context = parent.context
            imageSize = DensityUtils.dip2px(context!!, 45f)
        }

        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.adapter_circle_frg_content_topic, null)
                val viewHolder = TopicViewHolder(view)
                viewHolder.circlePicView.setOnCirclePicItemLensenter(picItemListener)//图片点击接口
                viewHolder.circleVideoView.setOnCircleVideoItemLensenter(videoItemListener)//视频点击接口
                setClickListeners(viewHolder)
                viewHolder
            }

            2 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.adapter_circle_frg_content_article, null)
                val viewHolder = ArticleViewHolder(view)
                // Computed only on the first article holder: width is the screen width minus 30dp
                // and height is width divided by 2.3, e.g. a 1080px screen at density 3 gives 1080
                // - 90 = 990 wide and 990 / 2.3 = 430.4, truncated to 430.
                if (articleWidthOrHeight[0] == 0) {
                    var thisRatio = 2.3f
                    articleWidthOrHeight[0] = ScreenUtils.getScreenWidth(context!!) - DensityUtils.dip2px(context!!, 30f);
                    articleWidthOrHeight[1] = (articleWidthOrHeight[0]!! / thisRatio).toInt();
                }
                setClickListeners(viewHolder)
                viewHolder
            }


            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.adapter_circle_frg_content_topic, null)
                val viewHolder = TopicViewHolder(view)
                viewHolder.circlePicView.setOnCirclePicItemLensenter(picItemListener)//图片点击接口
                viewHolder.circleVideoView.setOnCircleVideoItemLensenter(videoItemListener)//视频点击接口
                setClickListeners(viewHolder)
                viewHolder
            }
        }
    }

    /**
     * Property initializers run in declaration order during construction, so these are already set
     * when onCreateViewHolder reads them.
     */
    private var picItemListener: CirclePicView.CirclePicItemListener = CircleFrgPicClickListener(this)
    private var videoItemListener: CircleVideoView.CircleVideoItemListener = CircleFrgVideoClickListener(this)

    /**
     * One shared handler instance receives clicks from all six views, so it needs the position
     * tags written in onBindViewHolder to know which row was touched.
     */
    fun setClickListeners(holder: CircleFrgContentAdapter.ViewHolder) {
        holder.praiseView.setOnClickListener(clickListener)
        holder.messageView.setOnClickListener(clickListener)
        holder.shareView.setOnClickListener(clickListener)
        holder.itemMenu.setOnClickListener(clickListener)
        holder.itemView.setOnClickListener(clickListener)
        holder.circleItemView.setOnClickListener(clickListener)
    }

    private val clickListener = CircleFrgContentClickListener(this)

    /**
     * Requires beans to be non-null and to hold the position; otherwise the !! throws.
     */
    override fun onBindViewHolder(holder: CircleFrgContentAdapter.ViewHolder, position: Int) {
        val item = beans?.get(position)!!

        //内容
        holder.contentView.visibility = if (TextUtils.isEmpty(item!!.content)) View.GONE else View.VISIBLE
        holder.contentView.text = item!!.content

        //点赞
        val praise = if (item!!.likeCount == null) 0 else java.lang.Integer.parseInt(item!!.likeCount)
        holder.praiseCountView.text = if (praise > 9999) (praise / 10000).toString() + "w+" else praise.toString()

        //消息
        val message = if (item!!.commentCount == null) 0 else java.lang.Integer.parseInt(item!!.commentCount)
        holder.messageCountView.text = if (message > 9999) (message / 10000).toString() + "w+" else message.toString()

        //分享
        val share = if (item!!.shareCount == null) 0 else java.lang.Integer.parseInt(item!!.shareCount)
        holder.shareCountView.text = if (share > 9999) (share / 10000).toString() + "w+" else share.toString()

        //是否点赞
        if (item!!.isLike == "1") {
            holder.praiseImage.setImageResource(R.drawable.praise_s)
        } else {
            holder.praiseImage.setImageResource(R.drawable.praise)
        }

        //分隔线
        holder.lineView.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE

        //圈子名称
        holder.circleNameView.text = item!!.communityName
        holder.countView.text = item!!.communityMemberNowNum + "人"
        holder.circleMainView.text = item!!.communityOwnerName
        // The logo is requested at imageSize square so the loaded image matches the 45dp view.
        Glide.with(context!!).load(ImageUrlUtils.resizeUrl(item.communityImg, imageSize, imageSize)).into(holder.srcImage)

        // When enabled, topView is visible only on position 0; when disabled, its visibility is
        // left untouched.
        if (showTopView)
            holder.topView.visibility = if (position == 0) View.VISIBLE else View.GONE

        //Tag
        holder.praiseView.setTag(R.id.tag_one, position)
        holder.praiseView.setTag(R.id.tag_two, holder.praiseImage)
        holder.praiseView.setTag(R.id.tag_three, holder.praiseCountView)
        holder.messageView.setTag(R.id.tag_one, position)
        holder.shareView.setTag(R.id.tag_one, position)
        holder.itemMenu.setTag(R.id.tag_one, position)
        holder.itemView.setTag(R.id.tag_one, position)
        holder.circleItemView.setTag(R.id.tag_one, position)


        // The type is recomputed from the item here, so it matches the holder class made in
        // onCreateViewHolder and the casts below hold.
        when (getItemViewType(position)) {

            2 -> {
                val articleViewHolder = holder as ArticleViewHolder
                var articleBean = item
                articleBean?.let {
                    /**
                     * 设置宽高
                     */
                    if (articleWidthOrHeight[0] == 0) {
                        var thisRatio = 2.3f
                        articleWidthOrHeight[0] = ScreenUtils.getScreenWidth(context!!) - DensityUtils.dip2px(context!!, 30f);
                        articleWidthOrHeight[1] = (articleWidthOrHeight[0]!! / thisRatio).toInt();
                    }
                    // The container gets the fixed computed size on every bind, giving all article
                    // covers the same 2.3 ratio.
                    var layoutParams = articleViewHolder.articleContainer.layoutParams
                    layoutParams.width = articleWidthOrHeight[0]!!
                    layoutParams.height = articleWidthOrHeight[1]!!
                    articleViewHolder.articleContainer.layoutParams = layoutParams

                    articleViewHolder.articleContentView.setText(articleBean.articleTitle)
                    articleViewHolder.contentView.visibility = if (TextUtils.isEmpty(articleBean?.articleExtractContent)) View.GONE else View.VISIBLE
                    articleViewHolder.contentView.text = articleBean.articleExtractContent

                    // The cover URL is resized to 345dp by 150dp in pixels, independent of the
                    // container size set above.
                    Glide.with(context!!).load(ImageUrlUtils.resizeUrl(articleBean.articleCoverImgUrl, DensityUtils.dip2px(context!!, 345f), DensityUtils.dip2px(context!!, 150f))).into(articleViewHolder.articleImage)
                }

            }


            1 -> {
                val viewHolderT = holder as TopicViewHolder
                (viewHolderT.contentView as TopicTextView).setTopics(item!!.topicNames)
                viewHolderT.contentView.setOnTopicClickListener(topicClickListener)
                // Tags the picture view with the untyped default tag, separate from the
                // R.id.tag_one keys used on the other views.
                viewHolderT.circlePicView.setTag( position)
                if (item!!.mediaType == "image") {
                    // Picture beans are built only once per item and cached on the bean; later
                    // binds reuse the cached list even if media changes.
                    if (item!!.circlePicBeans == null) {
                        val circlePicList = ArrayList<CirclePicView.CirclePicBean>()
                        if (item != null)
                            for (mediaBean in item.media ?: ArrayList()) {
                                val circlePicBean = CirclePicView.CirclePicBean()
                                // Dimensions are strings parsed through toFloat then truncated,
                                // e.g. "720.5" becomes 720; a null width or height throws.
                                circlePicBean.height = mediaBean.height!!.toFloat().toInt()
                                circlePicBean.width = mediaBean.width!!.toFloat().toInt()
                                circlePicBean.setUrl(mediaBean.imageUrl)
                                circlePicBean.tagList = mediaBean.tagList
                                circlePicList.add(circlePicBean)
                            }
                        // Writes to the same object as item, since both come from beans[position].
                        beans?.get(position)?.circlePicBeans = circlePicList
                    }
                    viewHolderT.circleVideoView.visibility = View.GONE
                    viewHolderT.circlePicView.visibility = View.VISIBLE
                    viewHolderT.circlePicView.setData(item!!.circlePicBeans)
                    viewHolderT.circlePicView.currentPosition = position
                } else if (item!!.mediaType == "video") {
                    viewHolderT.circlePicView.visibility = View.GONE

                    // Only the first media entry is bound as the video; an empty or null media
                    // list hides the video view.
                    if (item!!.media?.size ?: 0 > 0) {
                        val mediaBean = item?.media!!
                        mediaBean[0].let {
                            viewHolderT.circleVideoView.bindVideo(it?.imageUrl, it?.playUrl, it?.width!!.toFloat().toInt(), it?.height!!.toFloat().toInt(), position)
                        }
                    } else {
                        viewHolderT.circleVideoView.visibility = View.GONE
                    }

                } else {

                    // Any mediaType other than "image" or "video" shows neither media view.
                    viewHolderT.circlePicView.visibility = View.GONE
                    viewHolderT.circleVideoView.visibility = View.GONE
                }
            }
        }


    }

    /**
     * A null list counts as empty, so no rows are created.
     */
    override fun getItemCount(): Int {
        return beans?.let { beans!!.size } ?: 0
    }

    /**
     * Returns 2 only for "article"; any other mediaType, including null, and a null beans list
     * give 1. A position outside the list throws.
     */
    override fun getItemViewType(position: Int): Int {
        var item = beans?.let { beans!![position] }
        return if (item != null) {
            when (item.mediaType) {
                "article" -> 2
                else -> 1


            }
        } else {
            1
        }
    }

    /**
     * Adds the picture grid and video views that exist only in the topic layout.
     */
    class TopicViewHolder(view: View) : CircleFrgContentAdapter.ViewHolder(view) {

        val circlePicView: CirclePicView = itemView.findViewById(R.id.circlePicView)
        val circleVideoView: CircleVideoView = itemView.findViewById(R.id.circleVideoView)

    }

    /**
     * Adds the article title, fixed-size cover container and cover image from the article layout.
     */
    class ArticleViewHolder(view: View) : CircleFrgContentAdapter.ViewHolder(view) {

        //文章部分
        val articleContentView: TextView = itemView.findViewById(R.id.tvArticleContent)
        val articleContainer: RelativeLayout = itemView.findViewById(R.id.rlArticleContent)
        val articleImage: ImageView = itemView.findViewById(R.id.ivArticle)

    }

    /**
     * Looks up the views both layouts share; each is declared non-null, so a layout missing any of
     * these ids fails while the holder is being built.
     */
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        //点赞
        val praiseView: View = itemView.findViewById(R.id.praise)
        val praiseImage: ImageView = itemView.findViewById(R.id.praiseImg)
        val praiseCountView: TextView = itemView.findViewById(R.id.praiseCount)

        //消息
        val messageView: View = itemView.findViewById(R.id.message)
        private val messageImage: ImageView = itemView.findViewById(R.id.messageImg)
        val messageCountView: TextView = itemView.findViewById(R.id.messageCount)

        //分享
        val shareView: View = itemView.findViewById(R.id.share)
        private val shareImage: ImageView = itemView.findViewById(R.id.shareImg)
        val shareCountView: TextView = itemView.findViewById(R.id.shareCount)

        //菜单
        val itemMenu: ImageView = itemView.findViewById(R.id.itemMenu)

        //分隔线
        val lineView: View = itemView.findViewById(R.id.line)


        //内容
        val contentView: TextView = itemView.findViewById(R.id.content)

        //顶部
        val topView: View = itemView.findViewById(R.id.topView)

        //圈子logo
        val srcImage: ImageView = itemView.findViewById(R.id.src)

        //圈子名称
        val circleNameView: TextView = itemView.findViewById(R.id.circleName)

        //圈子创建人
        val circleMainView: TextView = itemView.findViewById(R.id.circleMain)

        //圈子人数
        val countView: TextView = itemView.findViewById(R.id.count)

        //圈子详情
        val circleItemView: View = itemView.findViewById(R.id.circleItem)

    }

    /**
     * Callbacks for row actions, each given the adapter and the row position.
     */
    interface ItemActionListener {

        fun onPraiseClick(adapter: CircleFrgContentAdapter, position: Int)

        fun onCommentClick(adapter: CircleFrgContentAdapter, position: Int)

        fun onShareClick(adapter: CircleFrgContentAdapter, position: Int)

        fun onMenuClick(adapter: CircleFrgContentAdapter, position: Int)

        fun onTopicClick(adapter: CircleFrgContentAdapter, position: Int)

        fun onMediaClick(adapter: CircleFrgContentAdapter, position: Int)

        fun onItemClick(adapter: CircleFrgContentAdapter, position: Int)

    }

    companion object
}
