/*
 * Binds a list of review entries into a single-column vlayout section, one row per entry, showing
 * the author, a praise count, an optional title and one image. getItemViewType sorts each entry
 * into article, media or comment, and onBindViewHolder branches on that type to size commentImage
 * to itemWidth and pick its image source. A comment's JSON is parsed on first bind and cached on
 * the bean together with a styled span, so later binds reuse it. Each row stores its position and
 * praise views in view tags for the one shared click listener, and binding expects every dataList
 * element to be a RecommendedBean.ResultBean.
 */
package com.brasanix.circle.adapter

import kotlin.jvm.internal.Ref
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.miteria.common.utils.LogUtils
import com.brasanix.circle.R
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.customviews.CirclePicView
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
/**
 * itemWidth is the pixel width given to every row image and used to scale image heights.
 */
class GoodsReviewItemAdapter(context: Context, val itemWidth: Int) : BaseDelegateAdapter(context, SingleLayoutHelper(), 0, 0, 0) {
    private var appContext: Context = context
    /**
     * View-type codes produced by getItemViewType and switched on in onBindViewHolder, where
     * TYPE_EMPTY has no branch.
     */
    private val TYPE_MEDIA = 1
    private val TYPE_COMMENT = 2
    private val TYPE_EMPTY = 3
    private val TYPE_ARTICLE = 4
    /**
     * A null list gives getItemCount 0.
     */
    var dataList: ArrayList<Any>? = ArrayList()
    private var textColorWhite = 0
    private var textColorGray = 0
    var isFlagOne = true
    private var flagTwo = true
    private val clickListener: GoodsReviewClickListener
    private val picClickListener: RecommendedPicClickListener2
    private var defaultPositions = arrayListOf<Int>(0, 0)
    private var positionMap: HashMap<Int, Int> = HashMap()
    private var avatarSize: Int = 0
    private var imageMaxHeight: Int = 0
    private var commentImageSize: Int = 0

    /**
     * Colors and dip-to-pixel sizes are resolved once here rather than on every bind.
     */
    init {
        context.resources?.apply {
            textColorGray = getColor(R.color.color_999999)
            textColorWhite = getColor(R.color.white)
        }

        avatarSize = DensityUtils.dip2px(appContext, 30f)
        imageMaxHeight = DensityUtils.dip2px(appContext, 110f)
        commentImageSize = DensityUtils.dip2px(appContext, 65f)

        android.util.Log.e("computeWidth", "itemWidth: $itemWidth")
        // One listener instance is shared by the avatar, praise view and row of every holder.
        clickListener = GoodsReviewClickListener(this)
        picClickListener = RecommendedPicClickListener2(this)
    }

    fun getAppContext(): Context = appContext

    fun setDataObserver(dataObserver: ReviewDataObserver) {
        this.dataObserver = dataObserver
    }

    var itemListener: OnReviewItemListener? = null

    /**
     * layoutId must be set before the super call so the base adapter inflates
     * adapter_goods_review, and listeners are attached once per holder rather than on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        layoutId = R.layout.adapter_goods_review
        val holder = ViewHolder(super.onCreateViewHolder(parent, viewType).itemView)
        holder.bindClickListeners()
        return holder
    }

    fun ViewHolder.bindClickListeners() {
        avatar.setOnClickListener(clickListener)
        praiseView.setOnClickListener(clickListener)
        itemView.setOnClickListener(clickListener)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, p: Int) {
        super.onBindViewHolder(holder, p)
        holder as ViewHolder
        android.util.Log.e("OnBindViewHolder", "onBindViewHolder----------:$p")
        getItemViewType(p)

        // Counts above 9999 are shown in units of ten thousand, truncated, so 12345 becomes "1w+"
        // and 9999 stays "9999".
        fun Int.formatCount(): String {
            return if (this > 9999) {
                "${(this / 10000)}w+"
            } else {
                this.toString()
            }
        }

        val item = dataList?.get(p) as RecommendedBean.ResultBean

        // A null likeCount is shown as 0.
        val praiseCount = item.likeCount?.toInt() ?: 0
        holder.praiseCount.text = praiseCount.formatCount()
        holder.praiseImage.setImageResource(if (item.isLike == "1") R.drawable.praise_heart_s else R.drawable.praise_heart)
        // The praise view carries its position plus the heart and count views, so a click can
        // update this row without the holder.
        holder.praiseView.setTag(R.id.tag_one, p)
        holder.praiseView.setTag(R.id.tag_two, holder.praiseImage)
        holder.praiseView.setTag(R.id.tag_three, holder.praiseCount)

        holder.avatar.setTag(R.id.tag_one, p)
        holder.itemView.setTag(R.id.tag_one, p)
        holder.name.text = item.appUserName
        // TextUtils.isEmpty treats null and "" alike, so either hides the title.
        if (TextUtils.isEmpty(item.articleTitle)) {
            holder.tvTitle.visibility = View.GONE
        } else {
            holder.tvTitle.visibility = View.VISIBLE
            holder.tvTitle.text = item.articleTitle
        }
        Glide.with(appContext).load(ImageUrlUtils.getImageUrl(item.appUserHeadImg, avatarSize, avatarSize)).apply {
            placeholder(R.drawable.icon_default_head)
            this.into(holder.avatar)
        }

        val layoutParams = holder.itemView.layoutParams
        val imgParams = holder.commentImage.layoutParams as LinearLayout.LayoutParams

        // Only the media branches overwrite this value before it is passed on to the image
        // targets.
        var tempUrl: String? = ""
        // The width is reset on every bind because a recycled holder may still hold MATCH_PARENT
        // from another branch.
        imgParams.width = itemWidth
        holder.commentImage.setTag(R.id.tag_one, item)

        when (getItemViewType(p)) {
            TYPE_MEDIA -> {
                if (item.mediaType == "image") {
                    // The converted list is kept only locally and not stored back on the item, so
                    // this conversion runs on every bind.
                    if (item.circlePicBeans == null) {
                        val pics = ArrayList<CirclePicView.CirclePicBean>()
                        item.media?.forEach {
                            val bean = CirclePicView.CirclePicBean()
                            bean.height = it.height.toFloat().toInt()
                            bean.width = it.width.toFloat().toInt()
                            bean.url = it.imageUrl
                            pics.add(bean)
                        }
                        // TYPE_MEDIA is returned only for a non-empty media list, so index 0
                        // exists here.
                        var firstObject: CirclePicView.CirclePicBean = pics[0]

                        val w = itemWidth.toFloat()
                        // The height keeps the first image's aspect ratio, so with itemWidth 500
                        // and a 1000×800 image it is 500 / 1000 * 800 = 400.
                        val h = (w / firstObject.width * firstObject.height).toInt()

                        imgParams.height = h
                        holder.commentImage.layoutParams = imgParams
                        // The image URL is requested at the same pixel size as the view.
                        tempUrl = ImageUrlUtils.getImageUrl(pics[0].url, w.toInt(), h)
                        Glide.with(appContext).load(tempUrl).into(holder.commentImage)
                        Log.e("Url-1", "p: $p / $tempUrl")
                    } else {
                        // When circlePicBeans is already set, the image is only given flexible
                        // layout params and nothing is loaded in this branch.
                        imgParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                        imgParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                        holder.commentImage.layoutParams = imgParams
                    }
                } else if (item.mediaType == "video") {
                    // The video row shows the first media element's imageUrl, scaled the same way
                    // as an image.
                    if (item.media?.isNotEmpty() == true) {
                        item.media!![0].apply {
                            Log.e("mediaType", this.imageUrl)
                            val wh = this.width.toFloat()
                            val hh = this.height.toFloat()
                            val w = itemWidth.toFloat()
                            val h = (w / wh * hh).toInt()

                            imgParams.height = h
                            holder.commentImage.layoutParams = imgParams

                            tempUrl = ImageUrlUtils.getImageUrl(this.imageUrl, w.toInt(), h)
                            Glide.with(appContext).load(tempUrl).into(holder.commentImage)
                            Log.e("Url-2", "p: $p / $tempUrl")
                        }
                    } else {
                        imgParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                        imgParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                        holder.commentImage.layoutParams = imgParams
                    }
                } else {
                    // Any other media type gets flexible layout params and no image.
                    imgParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                    imgParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    holder.commentImage.layoutParams = imgParams
                    android.util.Log.e("mediaType", "TYPE_MEDIA  no image video")
                }
            }
            TYPE_COMMENT -> {
                // Parsing happens only while the cached bean is null, so later binds reuse both
                // the parsed object and its span.
                if (item.mainCommentContentBean == null) {
                    if (!TextUtils.isEmpty(item.mainCommentContent)) {
                        item.mainCommentContentBean = JSON.parseObject(item.mainCommentContent, RecommendedBean.ResultBean.MainCommentContent::class.java)
                        item.mainCommentContentBean.spannableString = buildNameSpan(item.mainCommentUserName, item.mainCommentContentBean.content)
                    } else {
                        // An empty comment gets a blank bean, so parsing is not tried again, and
                        // no span is built for it here.
                        item.mainCommentContentBean = RecommendedBean.ResultBean.MainCommentContent()
                    }
                }
                holder.itemView.findViewById<TextView>(R.id.content).text = item.mainCommentContentBean?.spannableString

                val imgUrl = item.mainCommentContentBean?.imageUrl
                if (TextUtils.isEmpty(imgUrl)) {
                    Log.e("ImgUrl-1-null", "null")
                    // The pending load and the drawable are cleared so a recycled holder does not
                    // keep showing another row's image.
                    Glide.with(appContext).clear(holder.commentImage)
                    holder.commentImage.setImageDrawable(null)
                    imgParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                    imgParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    holder.commentImage.layoutParams = imgParams
                } else {
                    holder.commentImage.visibility = View.VISIBLE

                    // Final sizing is left to ImageSizeTarget, which gets the layout params,
                    // holder, URL and item wrapped in Ref.ObjectRef boxes, plus the position.
                    Glide.with(appContext).asBitmap().load(item.mainCommentContentBean?.imageUrl).into(
                            ImageSizeTarget(this, Ref.ObjectRef<Any?>().apply { element = imgParams }, holder, Ref.ObjectRef<Any?>().apply { element = tempUrl }, Ref.ObjectRef<Any?>().apply { element = item }, p))

                    Log.e("ImgUrl-1-1", "url: ${item.mainCommentContentBean?.imageUrl!!}")
                    Log.e("ImgUrl-1-2", "url: ${ImageUrlUtils.getImageUrl(item.mainCommentContentBean?.imageUrl, itemWidth, commentImageSize)}")
                }
            }
            TYPE_ARTICLE -> {
                item?.apply {
                    // Article rows load the cover bitmap through GoodsReviewImageTarget, with a
                    // null tempUrl replaced by "".
                    Glide.with(appContext).asBitmap().load(this.articleCoverImgUrl).into(
                            GoodsReviewImageTarget(this, this@GoodsReviewItemAdapter, Ref.ObjectRef<LinearLayout.LayoutParams>().apply { element = imgParams }, holder, Ref.ObjectRef<String>().apply { element = tempUrl ?: "" }, p))
                    Log.e("ImgUrl-2-1", "url: ${this.articleCoverImgUrl}")
                    Log.e("ImgUrl-2-2", "url: ${ImageUrlUtils.getImageUrl(this.articleCoverImgUrl, itemWidth, commentImageSize)}")
                }
            }
        }
    }

    /**
     * Builds "name：content" with the name and colon bold, and the whole text colored color_666666.
     */
    private fun buildNameSpan(nameFrom: String, content: String): SpannableString {
        val sb = StringBuilder()
        sb.append("$nameFrom：")
        // from is the length of the name plus the full-width colon, so "Ann" and "hi" give
        // "Ann：hi" with from = 4, bold on 0–4 and the second color span on 4–6.
        val from = sb.length
        sb.append(content)
        val sp = SpannableString(sb.toString())

        // Falls back to gray when no color can be read
        fun Int.getValue() :Int {
            return if (this == 0) Color.GRAY else this
        }

        // A null resources object yields 0, which getValue turns into Color.GRAY.
        val textColorGray = (appContext.resources?.getColor(R.color.color_666666) ?: 0).getValue()
        val fromSpan = ForegroundColorSpan(textColorGray)
        // SPAN_INCLUSIVE_EXCLUSIVE widens a span for text inserted at its start but not at its
        // end.
        sp.setSpan(fromSpan, 0, from, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val fromSpanStyle = StyleSpan(Typeface.BOLD)
        sp.setSpan(fromSpanStyle, 0, from, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val contentSpan = ForegroundColorSpan(textColorGray)
        sp.setSpan(contentSpan, from, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return sp
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        LogUtils.d("DaLongCircle", "getItemViewType")
        // The article check comes first, so an "article" entry with media is still TYPE_ARTICLE,
        // and anything that is not a ResultBean is TYPE_EMPTY.
        val obj = dataList?.get(position)
        if (obj is RecommendedBean.ResultBean) {
            if (obj.mediaType == "article")
                return TYPE_ARTICLE
            return if (obj.media != null && obj.media!!.isNotEmpty()) TYPE_MEDIA else TYPE_COMMENT
        }
        return TYPE_EMPTY
    }

    /**
     * Child views are looked up once per holder and reused on each bind.
     */
    open class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val avatar = itemView.findViewById<ImageView>(R.id.head)
        val name = itemView.findViewById<TextView>(R.id.name)
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val praiseView = itemView.findViewById<View>(R.id.praise)
        val praiseImage = itemView.findViewById<ImageView>(R.id.praiseImg)
        val praiseCount = itemView.findViewById<TextView>(R.id.praiseCount)
        private val contentView = itemView.findViewById<TextView>(R.id.content)
        val commentImage: ImageView = itemView.findViewById(R.id.commentImage)
    }

    /**
     * Set only through setDataObserver.
     */
    private var dataObserver: ReviewDataObserver? = null

    /**
     * Callback methods for praise and row clicks, which receive the adapter and the row position.
     */
    interface OnReviewItemListener {
        fun onPraiseClick(obj: GoodsReviewItemAdapter, position: Int)
        fun onItemClick(obj: GoodsReviewItemAdapter, position: Int)
    }

    interface ReviewDataObserver {

    }
}
