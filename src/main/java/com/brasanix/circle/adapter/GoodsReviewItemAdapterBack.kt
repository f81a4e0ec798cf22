/*
 * An adapter for one vlayout section that binds each RecommendedBean.ResultBean in items to a
 * review card. Each card shows an avatar, a name, an optional title, a like count and one image
 * area. getItemViewType sorts each entry into article, media or comment, and onBindViewHolder uses
 * that kind to choose where the image comes from and how tall its box is. The box width is fixed
 * at imageWidth, and the height follows the source's aspect ratio. Derived data (the picture list,
 * the parsed main comment and its styled text) is cached on the bean the first time it is bound,
 * and later binds reuse it.
 */
package com.brasanix.circle.adapter

import kotlin.jvm.internal.Ref
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.Spanned
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.SimpleTarget
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.miteria.common.utils.LogUtils
import com.brasanix.circle.R
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.customviews.CirclePicView
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

class GoodsReviewItemAdapterBack constructor(context: Context) : BaseDelegateAdapter(context, SingleLayoutHelper(), 0, 0, 0) {
    /**
     * These are the row kinds returned by getItemViewType. Every kind is built from the same
     * layout; the kind only changes how the image area is filled in onBindViewHolder.
     */
    private val TYPE_MEDIA = 1
    private val TYPE_COMMENT = 2
    private val TYPE_OTHER = 3
    private val TYPE_ARTICLE = 4

    /**
     * This is the backing list, and each entry is expected to be a RecommendedBean.ResultBean.
     * Binding writes cached derived values back into these same objects.
     */
    var items: ArrayList<Any>? = arrayListOf() //列表data
        private set
    var listener: OnItemActionListener? = null
        private set
    private var colorWhite: Int? = 0;
    private var colorTitle: Int? = 0;
    private var enabledFlag = true;
    private var visibleFlag = true;
    private var likeStates=arrayListOf(0,0)
    private var  positionCache: HashMap<Int, Int> = HashMap()

    /**
     * This is the fixed pixel width of every card image, 166dp converted in init, and all heights
     * are derived from it. For example, at density 2.0 it is 332, and a 1000x1500 picture gets a
     * box 498 px tall.
     */
    var imageWidth: Int = 0
    private var avatarSize: Int = 0
    private var smallImageSize: Int = 0
    private var largeImageSize: Int = 0

    /**
     * One instance of each listener is shared by all rows, so per-row data reaches it through view
     * tags set during binding.
     */
    private var cardClickListener = ReviewCardClickListener(this)

    private var picClickListener = ReviewPicClickListener(this)

    val isEnabled: Boolean
        get() = enabledFlag
    var context: Context = context
        private set

    /**
     * The dp sizes are converted to pixels once here, using the constructor context, so they stay
     * fixed for the adapter's lifetime.
     */
    init {
        val res = context.getResources()
        colorTitle = res.getColor(R.color.color_999999)
        colorWhite = res.getColor(R.color.white)
        avatarSize = DensityUtils.dpToPx(context, 30f)
        largeImageSize = DensityUtils.dpToPx(context, 110f)
        smallImageSize = DensityUtils.dpToPx(context, 65f)
        imageWidth = DensityUtils.dpToPx(context, 166f)
    }


    /**
     * viewType is not used to pick a layout, so every row is created from adapter_goods_review.
     * The base holder's item view is rewrapped in ViewHolder so its child views are looked up
     * once, and then the shared click listeners are attached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        layoutId = R.layout.adapter_goods_review
        var baseViewHolder = super.onCreateViewHolder(parent, viewType)
        return ViewHolder(baseViewHolder.itemView).apply {
            bindClickListeners(this)
        }
    }

    /**
     * This is the callback contract for taps and long presses; it receives this adapter and the
     * row position.
     */
    interface OnItemActionListener {
        fun onItemClick(adapter: GoodsReviewItemAdapterBack, position: Int)

        fun onItemLongClick(adapter: GoodsReviewItemAdapterBack, position: Int)
    }

    /**
     * The avatar, the praise area and the whole card all share cardClickListener. picClickListener
     * is not attached here.
     */
    fun bindClickListeners(viewHolder: ViewHolder) {
        viewHolder.headImage.setOnClickListener(cardClickListener)
        viewHolder.praiseView.setOnClickListener(cardClickListener)
        viewHolder.itemView.setOnClickListener(cardClickListener)
    }

    /**
     * Binding first fills the shared header (like count, avatar, name and title), then fills the
     * image box according to the row kind.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        Log.e("OnBindViewHolder", "onBindViewHolder----------:" + position)
        getItemViewType(position)
        val myHolder = holder as ViewHolder
        // The cast requires the entry to be a ResultBean. Because resultBean is the list's own
        // object, any fields set on it below persist in items.
        val resultBean: RecommendedBean.ResultBean = items?.get(position) as RecommendedBean.ResultBean
        // A missing like count is shown as 0.
        val praiseCount = if (resultBean?.likeCount != null) {
            resultBean?.likeCount!!.toInt()
        } else {
            0
        }
        // Counts above 9999 are shown in units of ten thousand, rounded down, with a w+ suffix.
        // For example, 12345 becomes 1w+, while 9999 stays 9999.
        myHolder.praiseCountView.setText(if (praiseCount!! > 9999) {
            (praiseCount!! / 10000).toString() + "w+"
        } else {
            praiseCount!!.toString()
        })
        // Only the string "1" selects praise_heart_s. Any other value, including null, shows
        // praise_heart.
        myHolder.praiseImage.setImageResource(if (resultBean?.isLike.equals("1")) R.drawable.praise_heart_s else R.drawable.praise_heart)
        // The position and the praise image and count views are stored in the tapped view's tags,
        // because the shared listener receives only the clicked View.
        myHolder.praiseView.setTag(R.id.tag_one, position)
        myHolder.praiseView.setTag(R.id.tag_two, myHolder.praiseImage)
        myHolder.praiseView.setTag(R.id.tag_three, myHolder.praiseCountView)
        myHolder.headImage.setTag(R.id.tag_one, position)

        holder.itemView.setTag(R.id.tag_one, position)
        myHolder.nameView.setText(resultBean?.appUserName)
        // A null or empty title is hidden with GONE, so it takes no space.
        if (TextUtils.isEmpty(resultBean.articleTitle)) {
            myHolder.titleView.visibility = View.GONE
        } else {
            myHolder.titleView.visibility = View.VISIBLE
            myHolder.titleView.setText(resultBean.articleTitle)
        }
        val avatarSize = avatarSize
        Glide.with(context)
                .load(ImageUrlUtils.getThumbUrl(resultBean?.appUserHeadImg, avatarSize, avatarSize))
                .placeholder(R.drawable.icon_default_head)
                .into(myHolder.headImage)

        // This cast requires the row to be laid out by a StaggeredGridLayoutManager.
        val itemLayoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val layoutParams = myHolder.commentImage.getLayoutParams()
        layoutParams.width = imageWidth
        // This tag records which bean the image view is currently bound to, and the asynchronous
        // bitmap callback below compares against it.
        myHolder.commentImage.setTag(R.id.tag_one, resultBean)
        val type = getItemViewType(position)
        if (type == TYPE_MEDIA) { //有图 视频
            Log.e("mediaType","TYPE_MEDIA")
            if (resultBean?.mediaType == "image") { //图片
                // The picture list is built only on the first bind and stored on the item. Later
                // binds reuse it.
                if(resultBean?.circlePicBeans == null){
                    val list= arrayListOf<CirclePicView.CirclePicBean>()
                    resultBean?.media?.forEach {
                        val circlePicBean = CirclePicView.CirclePicBean()
                        circlePicBean.height = it.height.toFloat().toInt()
                        circlePicBean.width = it.width.toFloat().toInt()
                        circlePicBean.url = it.imageUrl
                        list.add(circlePicBean)
                    }
                    (items?.get(position) as RecommendedBean.ResultBean).circlePicBeans = list
                }
                // Only the first picture sizes the thumbnail. Its height keeps the aspect ratio at
                // imageWidth, and the same size is requested through the thumbnail URL.
                val result = resultBean.circlePicBeans!!.get(0)
                val thumbHeight = (imageWidth.toFloat() / result.width * result.height).toInt()
                layoutParams.height = thumbHeight
                myHolder.commentImage.layoutParams = layoutParams
                Glide.with(context)
                        .load(
                        ImageUrlUtils.getThumbUrl(
                            result.url,
                            imageWidth,
                            thumbHeight
                        )
                    )
                        .into(myHolder.commentImage)

            } else if (resultBean?.mediaType == "video") { //视频
                val media = resultBean?.media
                if(media != null && media.size> 0){
                    val resultDTO = media.get(0)
                    Log.e("mediaType",resultDTO.imageUrl)
                    val thumbWidth = imageWidth.toFloat()
                    // This uses the same scaling as the image case, computed through the width
                    // ratio. For example, a 720x1280 cover at imageWidth 332 gives a ratio of
                    // about 0.461 and a height of 590.
                    var multiple = thumbWidth/resultDTO.width.toFloat()
                    val thumbHeightFl = multiple * resultDTO.height.toFloat()
                    val thumbHeightInt = thumbHeightFl.toInt()
                    layoutParams.height = thumbHeightInt
                    myHolder.commentImage.layoutParams = layoutParams
                    Glide.with(context)
                        .load(
                            ImageUrlUtils.getThumbUrl(
                                resultDTO.imageUrl,
                                imageWidth,
                                thumbHeightInt
                            )
                        )
                        .into(myHolder.commentImage)
                }else{
                    // When there is no media entry, the image box falls back to full width and
                    // content height, and nothing is loaded.
                    layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
                    layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
                }
            } else { //文字
                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
                layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
                Log.e("mediaType","TYPE_MEDIA  no image video")
            }
        } else if (type ==TYPE_COMMENT) { //评论
            // The JSON main comment is parsed once, and its styled text is built once. If the
            // source is empty, a blank MainCommentContent is stored so later binds skip parsing.
            if(resultBean?.mainCommentContentBean == null){
                if(!TextUtils.isEmpty(resultBean?.mainCommentContent)){
                    resultBean?.mainCommentContentBean = JSON.parseObject(resultBean?.mainCommentContent, RecommendedBean.ResultBean.MainCommentContent::class.java)
                    resultBean?.mainCommentContentBean!!.setSpannableString(buildNameSpannable(resultBean?.mainCommentUserName!!, resultBean?.mainCommentContentBean!!.content))
                }else{
                    resultBean?.mainCommentContentBean = RecommendedBean.ResultBean.MainCommentContent()
                }
            }
            if (TextUtils.isEmpty(resultBean?.mainCommentContentBean?.imageUrl)) {
                Log.e("ImgUrl-1-null","null")
                // Clearing cancels any pending load and drops the previous bitmap that a recycled
                // view may still show.
                Glide.with(context).clear(myHolder.commentImage)
                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
                layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
            } else {
                myHolder.commentImage.visibility = View.VISIBLE
                // The image is loaded as a raw bitmap because the box height can only be computed
                // once the real image size is known.
                Glide.with(context)
                        .asBitmap()
                        .load(resultBean.mainCommentContentBean?.imageUrl)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(bitmap: Bitmap, glideAnimation: Transition<in Bitmap>?) {
                                // If the view was rebound to another bean before this load
                                // finished, the result is discarded so it does not overwrite the
                                // newer row.
                                if (myHolder.commentImage.getTag(R.id.tag_one) !== resultBean) return
                                // The height keeps the loaded bitmap's aspect ratio at the fixed
                                // width, applied once the load finishes. The width stays at imageWidth.
                                layoutParams.height = (imageWidth.toFloat() / bitmap.width * bitmap.height).toInt()
                                myHolder.commentImage.layoutParams = layoutParams
                                myHolder.commentImage.setImageBitmap(bitmap)
                            }
                        })
                Log.e("ImgUrl-1-1","url: ${resultBean.mainCommentContentBean?.imageUrl!!}")
                Log.e("ImgUrl-1-2","url: ${ImageUrlUtils.getThumbUrl(resultBean.mainCommentContentBean?.imageUrl, imageWidth, smallImageSize)}")
            }
        }else if(type == TYPE_ARTICLE){
            // The article cover is also loaded as a bitmap. Sizing is left to CoverHeightTarget,
            // which receives the bean, this adapter, the image layout params wrapped in a
            // Ref.ObjectRef, and the holder.
            resultBean?.let {
                Glide.with(context).asBitmap()
                    .load(it.articleCoverImgUrl)
                    .into(CoverHeightTarget(it, this, Ref.ObjectRef<ViewGroup.LayoutParams>().apply { element = layoutParams }, myHolder))
                Log.e("ImgUrl-2-1","url: ${it.articleCoverImgUrl!!}")
                Log.e("ImgUrl-2-2","url: ${ImageUrlUtils.getThumbUrl(it.articleCoverImgUrl, imageWidth, smallImageSize)}")
            }
        }
    }

    /**
     * Builds "name：content" with a full-width colon. The name and colon are bold, and both parts
     * are colored color_666666, or gray if that resolves to 0. For example, "Ann" and "hi" give
     * "Ann：hi", with the bold span over 0..4 and the content span over 4..6.
     */
    private fun buildNameSpannable(nameFrom: String, content: String): SpannableString {
        //加粗，变色
        val stringBuilder = StringBuilder()
        stringBuilder.append("$nameFrom："  )

        val nameFromEndLength = stringBuilder.length

        stringBuilder.append(content)
        val spannableString = SpannableString(stringBuilder.toString())
        var colorTitle666666 = context.resources?.getColor(R.color.color_666666) ?: 0
        //字体颜色
        val foregroundColorSpanFrom = ForegroundColorSpan(if (colorTitle666666 != 0) colorTitle666666 else Color.GRAY)
        spannableString.setSpan(foregroundColorSpanFrom, 0, nameFromEndLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, nameFromEndLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val foregroundColorSpanContent = ForegroundColorSpan(if (colorTitle666666 != 0) colorTitle666666 else Color.GRAY)
        spannableString.setSpan(foregroundColorSpanContent, nameFromEndLength, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Decides the row kind in order: mediaType "article" is checked first, then any non-empty
     * media list means media, and otherwise the row is a comment. Entries that are not ResultBean
     * are other.
     */
    override fun getItemViewType(position: Int): Int {
        LogUtils.verboseWithTag("DaLongCircle","getItemViewType")
        val obj = items?.get(position)
        if (obj is RecommendedBean.ResultBean) {
            if(obj.mediaType == "article"){
                return TYPE_ARTICLE
            }else{
                if((!obj.media.isNullOrEmpty())){//媒体文件
                    return TYPE_MEDIA
                }else{//文字
                    return TYPE_COMMENT
                }
            }
        } else {
            return TYPE_OTHER
        }
    }

    /**
     * Child views are found once when the holder is created and reused on every bind.
     */
    open class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val headImage = itemView.findViewById<ImageView>(R.id.head)
        val nameView = itemView.findViewById<TextView>(R.id.name)
        val titleView = itemView.findViewById<TextView>(R.id.tvTitle)
        val praiseView = itemView.findViewById<View>(R.id.praise)
        val praiseImage = itemView.findViewById<ImageView>(R.id.praiseImg)
        val praiseCountView = itemView.findViewById<TextView>(R.id.praiseCount)
        private val contentView = itemView.findViewById<TextView>(R.id.content)
        val commentImage: ImageView = itemView.findViewById(R.id.commentImage)
    }
}
