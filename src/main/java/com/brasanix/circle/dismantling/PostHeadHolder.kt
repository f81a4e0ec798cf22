/*
 * Inflates the post header layout, keeps references to its child views, and fills them from a
 * CommentsListDetailBean. Call inflateHead first: it binds the views and stores the context that
 * bindData needs for pixel sizing and Glide loads. bindClickListeners sends the header's tap
 * targets to one caller-supplied SafeClickListener. Picture, video and topic taps go to handler
 * objects that receive this holder instead. The getters expose the follow, praise and message
 * views so callers can update them after those actions.
 */
package com.brasanix.circle.dismantling

import kotlin.jvm.internal.Ref
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brasanix.circle.R
import com.brasanix.circle.bean.CommentsListDetailBean
import com.brasanix.customviews.CirclePicView
import com.brasanix.customviews.CircleVideoView
import com.brasanix.customviews.TopicTextView
import com.brasanix.tools.ClickHelper.SafeClickListener
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

class PostHeadHolder {
    /**
     * Stays null until inflateHead runs; bindData dereferences it with !!, so binding data before
     * inflating throws.
     */
    var context: Context? = null
    /**
     * Last bean passed to bindData, or null before any bind.
     */
    var bean: CommentsListDetailBean? = null
    private var rootView: View? = null
    private var head: ImageView? = null
    private var tag: ImageView? = null
    private var nameView: TextView? = null
    private var isOfficial: ImageView? = null
    private var timeView: TextView? = null
    private var rightFocus: LinearLayout? = null
    private var focusView: TextView? = null
    private var circleTagView: TextView? = null
    private var contentView: TopicTextView? = null
    private var picView: CirclePicView? = null
    private var videoView: CircleVideoView? = null
    private var fromLayout: LinearLayout? = null
    private var framText: TextView? = null
    private var bottomMenu: LinearLayout? = null
    private var praise: LinearLayout? = null
    private var praiseImg: ImageView? = null
    private var praiseCount: TextView? = null
    private var message: LinearLayout? = null
    private var messageImg: ImageView? = null
    private var messageCount: TextView? = null
    private var share: LinearLayout? = null
    private var shareImg: ImageView? = null
    private var shareCount: TextView? = null
    private var itemMenu: ImageView? = null

    /**
     * Null until inflateHead has run.
     */
    fun getRootView(): View? = rootView

    fun inflateHead(context: Context) {
        // Inflated with a null parent, so the root's XML layout_* attributes are not applied until
        // a caller attaches it somewhere.
        val view = LayoutInflater.from(context).inflate(R.layout.view_post_head, null)
        bindViews(view)
        rootView = view
        // Set after the views are bound; bindData depends on it for dip2px and Glide.
        this.context = context
    }

    fun getFocusView(): TextView? = focusView

    fun getPraiseImg(): ImageView? = praiseImg

    fun getPraiseCount(): TextView? = praiseCount

    fun getMessageCount(): TextView? = messageCount

    /**
     * Each lookup is cast to a nullable type, so an id missing from the layout leaves its field
     * null and later ?. calls skip it. Returns the same view it was given.
     */
    private fun bindViews(view: View): View {
        head = view.findViewById(R.id.head) as ImageView?
        tag = view.findViewById(R.id.tag) as ImageView?
        nameView = view.findViewById(R.id.name) as TextView?
        isOfficial = view.findViewById(R.id.isOfficial) as ImageView?
        timeView = view.findViewById(R.id.time) as TextView?
        rightFocus = view.findViewById(R.id.right_focus) as LinearLayout?
        focusView = view.findViewById(R.id.focus) as TextView?
        circleTagView = view.findViewById(R.id.circleTag) as TextView?
        contentView = view.findViewById(R.id.content) as TopicTextView?
        picView = view.findViewById(R.id.circlePicView) as CirclePicView?
        videoView = view.findViewById(R.id.circleVideoView) as CircleVideoView?
        fromLayout = view.findViewById(R.id.fromLayout) as LinearLayout?
        framText = view.findViewById(R.id.fram_text) as TextView?
        bottomMenu = view.findViewById(R.id.bottom_menu) as LinearLayout?
        praise = view.findViewById(R.id.praise) as LinearLayout?
        praiseImg = view.findViewById(R.id.praiseImg) as ImageView?
        praiseCount = view.findViewById(R.id.praiseCount) as TextView?
        message = view.findViewById(R.id.message) as LinearLayout?
        messageImg = view.findViewById(R.id.messageImg) as ImageView?
        messageCount = view.findViewById(R.id.messageCount) as TextView?
        share = view.findViewById(R.id.share) as LinearLayout?
        shareImg = view.findViewById(R.id.shareImg) as ImageView?
        shareCount = view.findViewById(R.id.shareCount) as TextView?
        itemMenu = view.findViewById(R.id.itemMenu) as ImageView?
        return view
    }

    /**
     * Seven header views share the one listener passed in.
     */
    fun bindClickListeners(isSkipCircle: Boolean, onToolClickListener: SafeClickListener){
        head?.setOnClickListener(onToolClickListener)
        focusView?.setOnClickListener(onToolClickListener)
        circleTagView?.setOnClickListener(onToolClickListener)
        praise?.setOnClickListener(onToolClickListener)
        message?.setOnClickListener(onToolClickListener)
        share?.setOnClickListener(onToolClickListener)
        itemMenu?.setOnClickListener(onToolClickListener)
        // The community row becomes tappable only when isSkipCircle is true.
        if (isSkipCircle) {
            fromLayout?.setOnClickListener(onToolClickListener)
        }
        // Picture and video item taps bypass the passed listener and go to handlers built around
        // this holder.
        picView?.setOnCirclePicItemLensenter(PicClickHandler(this))
        videoView?.setOnCircleVideoItemLensenter(VideoClickHandler(this))


    }

    /**
     * The parameter is non-null, so the let block always runs. Inside it, bean is shadowed by the
     * nullable result, which is why every later read uses ?.
     */
    fun bindData(bean: CommentsListDetailBean){
        this.bean = bean
        bean?.let {
            val bean = it.result
            var  size = DensityUtils.dip2px(context, 26f)
            // A missing count falls back to 0. Counts above 9999 are shown in ten-thousands with a
            // "w+" suffix and the remainder truncated. For example, 25300 becomes 25300 / 10000 =
            // 2, giving "2w+", while 9999 stays "9999". The same rule is repeated for comments and
            // shares.
            val praiseCountNum = it.result?.likeCount?.toInt() ?: 0
            praiseCount?.text = if (praiseCountNum > 9999) "${praiseCountNum / 10000}w+" else praiseCountNum.toString()
            val messageCountNum = it.result?.commentCount?.toInt() ?: 0
            messageCount?.text = if (messageCountNum > 9999) "${messageCountNum / 10000}w+" else messageCountNum.toString()
            val shareCountNum = it.result?.shareCount?.toInt() ?: 0

            shareCount?.text = if (shareCountNum > 9999) "${shareCountNum / 10000}w+" else shareCountNum.toString()

            // Only isLike equal to "1" selects the filled praise drawable.
            praiseImg?.setImageResource(if (bean?.isLike == "1") R.drawable.praise_s else R.drawable.praise)

            head?.visibility = View.VISIBLE
            nameView?.visibility = View.VISIBLE
            timeView?.visibility = View.VISIBLE
            rightFocus?.visibility = View.VISIBLE
            // The follow button is hidden when the post author's id matches the stored userID.
            // INVISIBLE keeps its space in the row.
            if (bean?.appUserid.equals(AppPrefs.getString("userID"))) {
                focusView?.visibility = View.INVISIBLE
            } else {
                focusView?.visibility = View.VISIBLE
            }


            val tSize = DensityUtils.dip2px(context, 40f)
            // The avatar URL is requested at 40dp converted to pixels for both sides. The !! on
            // context and head throws if inflateHead was not called or the layout has no head
            // view.
            Glide.with(context!!).load(ImageUrlUtils.getSizedUrl(bean?.appUserHeadImg, tSize, tSize)).into(head!!)
            nameView?.text = bean?.appUserName
            //设置时间
            timeView?.text = bean?.createTime
            //设置官方标签
            isOfficial?.visibility = View.GONE
            // The badge is reset to GONE first, so it shows only for officialType "1".
            if (bean?.officialType == "1") {
                isOfficial?.visibility = View.VISIBLE
            }
            //设置头像标签
            tag?.visibility = View.GONE

            // The honor tag shows only when communityOwnerHonor is non-null, is not "0", and
            // ownerLevelImg is non-empty. A null honor leaves the earlier GONE in place.
            bean?.communityOwnerHonor?.let {
                tag?.visibility = View.VISIBLE

                when (bean?.communityOwnerHonor) {
                    "0" -> {
                        tag?.visibility = View.GONE
                    }
                    else -> {
                        if (TextUtils.isEmpty(bean?.ownerLevelImg)) {
                            tag?.visibility =View. GONE
                        } else {
                            Glide.with(context!!).load(bean?.ownerLevelImg).into(tag!!)
                        }

                    }

                }
            }

            // For images, each media item is copied into a CirclePicBean with its size, URL and
            // tags. An empty or null media list gives the picture view an empty list.
            if (bean?.mediaType.equals("image")) {
                videoView?.visibility = View.GONE
                picView?.tag = 0;
                val bean1 = ArrayList<CirclePicView.CirclePicBean>()
                bean?.media?.forEach {
                    val p = CirclePicView.CirclePicBean()
                    p.setHeight(it.getHeight().toFloat().toInt())
                    p.setWidth(it.getWidth().toFloat().toInt())
                    p.setUrl(it.getImageUrl())
                    p.tagList = it.tagList
                    bean1.add(p)
                }

                picView?.setData(bean1)

            } else if (bean?.mediaType.equals("video")) {
                picView?.visibility = View.GONE

                // Only the first media item is played. An empty list hides the video view.
                if (bean?.media?.size!! > 0) {
                    val video = bean?.media!![0]
                    videoView?.bindVideo(
                            video?.getImageUrl(),
                            video?.playUrl,
                            video.getWidth().toFloat().toInt(),
                            video.getHeight().toFloat().toInt(),
                            0)
                } else {
                    videoView?.visibility = View.GONE
                }
            }

            //设置社区
            if (android.text.TextUtils.isEmpty(bean?.communityName)) {
                // An empty community name hides the row. Otherwise only the text is set and the
                // row's visibility is left unchanged.
                fromLayout?.visibility = View.GONE
            } else {
                framText?.text = bean?.communityName
            }

            // Empty content hides the text view, but the text and topics are still assigned.
            contentView?.visibility = if(TextUtils.isEmpty(bean?.content)) View.GONE else View.VISIBLE
            contentView?.text = bean?.content
            contentView?.setTopics(bean?.topicNames)
            contentView?.setOnTopicClickListener(TopicClickHandler(this))
            // The long-press listener gets a Kotlin Ref.ObjectRef holder whose element is the
            // current result bean.
            contentView?.setOnLongClickListener(LongClickCopyListener(Ref.ObjectRef<CommentsListDetailBean.ResultBean>().apply { element = bean }))

            // The tag is shown only when topicId is non-empty and displays the topic name wrapped
            // in '#', so "abc" becomes "#abc#".
            if (TextUtils.isEmpty(bean?.topicId)) {
                circleTagView?.visibility = View.GONE
            } else {
                circleTagView?.visibility = View.VISIBLE
                circleTagView?.text = StringBuilder().append('#').append(bean?.topicName)?.append('#').toString()
            }
        }

    }

}
