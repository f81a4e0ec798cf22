/*
 * Renders a mixed recommendation feed in one RecyclerView delegate. Rows are posts with pictures
 * or video, text posts with a main comment, articles, questions, answers, community cards, and a
 * horizontal strip fed by a list of CommendListBean beans. getItemViewType picks the row type from
 * what `items` holds at a position. onCreateViewHolder inflates the matching layout, wraps it in a
 * typed holder and attaches one shared listener instance per kind of click. onBindViewHolder fills
 * the holder and stores the row position on the clickable views under R.id.tag_one.
 * bindCommonFields handles the author header and counters, and bindHeaderFields adds the topic and
 * community line for post and article rows.
 */
package com.brasanix.circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.support.constraint.ConstraintLayout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.miteria.common.utils.LogUtils
import com.melreza.editor.undo.ScreenUtils
import com.brasanix.circle.R
import com.brasanix.circle.bean.CommendListBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.customviews.CirclePicView
import com.brasanix.customviews.CircleVideoView
import com.brasanix.customviews.HeadListView
import com.brasanix.customviews.RoundImageView
import com.brasanix.customviews.SlidingRecyclerView
import com.brasanix.customviews.TopicTextView
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

/**
 * Built on a SingleLayoutHelper, so the whole feed is one delegate block. The list it shows is the
 * mutable `items` field, which is filled from outside.
 */
class PostRecommendedItemAdapter(context: Context) : BaseDelegateAdapter(context, SingleLayoutHelper(), 0, 0, 0) {
    /**
     * Public callback slot for row actions. Each method receives this adapter and a row position.
     */
    var listener: ItemActionListener? = null
    /**
     * Handed to each strip adapter when that adapter is created in onBindViewHolder. Set it
     * through setCircleListener before the strip row is first bound.
     */
    private var circleListener: PositionListener? = null

    /**
     * 社群精选设置是否顶置
     */
    private var showPostTop = false
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. 0 means no known type. mainType (the strip of CommendListBean beans) is
     * private, and the rest are public.
     */
    val picType = 1
    val textType = 2
    private val mainType = 3
    val articleType = 4
    val questionType = 5//新增话题item
    val answersType = 6//新增话题item
    val communityType = 7//社群item

    /**
     * The context used for Glide loads and dp conversions. It is separate from the base class's
     * `context`, which getContextOf returns.
     */
    var context2: Context? = context
        private set
    /**
     * Each entry is either a RecommendedBean.ResultBean or a List whose first element is a
     * CommendListBean.ResultBean. getItemViewType maps any other value to type 0.
     */
    var items: ArrayList<Any>? = ArrayList()

    /**
     * Pixel sizes converted from dp once in onCreateViewHolder: head 30dp, comment image 110x65dp,
     * and head-list spacing of 10dp and 20dp. Binding always follows creation, so they are set
     * before onBindViewHolder reads them.
     */
    private var headSize = 0
    private var imageWidth = 0
    private var imageHeight = 0
    private var smallSpacing = 0
    private var largeSpacing = 0

    private var whiteColor: Int? = 0
    private var grayColor: Int? = 0

    /**
     * Read only in onCreateViewHolder to decide whether fromLayout gets the click listener.
     * Changing it affects only holders created afterwards.
     */
    var clickFromLayout = true
        private set
    /**
     * Same creation-time gate for the topic tag (circleTag) listener.
     */
    private var clickTopicTag = true

    /**
     * Article box size in pixels: width, then height. It is computed on first use as the screen
     * width minus 30dp, with the height equal to the width divided by 2.3. For a 1080px screen at
     * density 3, the width is 1080−90=990 and the height is (990/2.3).toInt()=430.
     */
    private var articleWidthOrHeight = arrayListOf(0, 0)

    /**
     * Every listener below is a single instance shared by all rows and given this adapter. It is
     * attached once per holder at creation, so the row it acts on is carried by the tag_one
     * position written at bind time.
     */
    private var topicClickListener = PostTopicClickListener(this)

    private var clickListener = PostRecommendedClickListener(this)
    private var picClickListener = PostRecommendedPicClickListener(this)
    private var videoClickListener = PostVideoClickListener(this)

    /**
     * Creates a typed holder per view type. Each branch assigns layoutId just before calling the
     * base method, keeps only the itemView of the returned holder, and wraps it in the matching
     * holder class. Listeners are attached here, not in bind, so recycled holders keep them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        // grayColor starts at 0 and acts as the "not yet initialised" flag. The colours and dp
        // sizes are resolved on the first holder creation only.
        if (grayColor == 0) {
            val resources = parent!!.context.resources
            grayColor = resources.getColor(R.color.color_999999)
            whiteColor = resources.getColor(R.color.white)

            headSize = DensityUtils.dp2px(context2, 30f)
            imageWidth = DensityUtils.dp2px(context2, 110f)
            imageHeight = DensityUtils.dp2px(context2, 65f)
            smallSpacing = DensityUtils.dp2px(context2, 10f)
            largeSpacing = DensityUtils.dp2px(context2, 20f)
        }

        val viewHolder: BaseViewHolder
        // The strip row has no click wiring here. Its inner RecyclerView gets its own adapter when
        // the row is bound.
        if (viewType == mainType) {
            layoutId = R.layout.adapter_recommended_circle_main
            val holder = super.onCreateViewHolder(parent!!, viewType)
            val itemView = holder.itemView
            viewHolder = ViewHolderMain(itemView)
            LogUtils.verboseWithTag("DevCircle", "CreateHolder")

        } else if (viewType == picType) {
            layoutId = R.layout.adapter_recommended
            val holder = super.onCreateViewHolder(parent!!, viewType)
            val itemView = holder.itemView
            viewHolder = ViewHolderOne(itemView)
            // The picture grid and video view forward taps to their own shared listeners, separate
            // from the header and counter clicks wired below.
            viewHolder.circlePicView.setOnCirclePicItemLensenter(picClickListener)
            viewHolder.circleVideoView.setOnCircleVideoItemLensenter(videoClickListener)
            // Casts succeed because ViewHolderOne, ViewHolderTwo and ViewHolderArticle derive from
            // ViewHolder, which extends MyBaseViewHolder.
            bindClickListeners(viewHolder as MyBaseViewHolder)
            if (clickFromLayout) {
                viewHolder.fromLayout.setOnClickListener(clickListener)
            }
            if (clickTopicTag) {
                viewHolder.circleTag.setOnClickListener(clickListener)
            }

        } else if (viewType == textType) {
            layoutId = R.layout.adapter_recommended_two
            val holder = super.onCreateViewHolder(parent!!, viewType)
            val itemView = holder.itemView
            viewHolder = ViewHolderTwo(itemView)
            bindClickListeners(viewHolder as MyBaseViewHolder)
            if (clickFromLayout) {
                viewHolder.fromLayout.setOnClickListener(clickListener)
            }
            if (clickTopicTag) {
                viewHolder.circleTag.setOnClickListener(clickListener)
            }

        } else if (viewType == questionType) {
            layoutId = R.layout.adapter_recommend_question
            val holder = super.onCreateViewHolder(parent!!, viewType)
            val itemView = holder.itemView
            viewHolder = ViewHolderQuestion(itemView)
            viewHolder.circlePicView.setOnCirclePicItemLensenter(picClickListener)
            bindClickListeners(viewHolder as MyBaseViewHolder)
            // Question rows have no fromLayout or circleTag (ViewHolderQuestion extends
            // MyBaseViewHolder directly), so only the question button is wired in addition to the
            // common views.
            viewHolder.questionButton.setOnClickListener(clickListener)

        } else if (viewType == answersType) {
            layoutId = R.layout.adapter_recommend_follow_answers
            val holder = super.onCreateViewHolder(parent!!, viewType)
            val itemView = holder.itemView
            viewHolder = ViewHolderAnswers(itemView)
            viewHolder.circlePicView.setOnCirclePicItemLensenter(picClickListener)
            // Both the question text and the "more answers" layout go to the shared click
            // listener. Their positions are tagged in onBindViewHolder.
            viewHolder.questionText.setOnClickListener(clickListener)
            viewHolder.moreQuestionLayout.setOnClickListener(clickListener)
            bindClickListeners(viewHolder as MyBaseViewHolder)

        } else if (viewType == communityType) {
            layoutId = R.layout.adapter_postrecommend_circle
            val holder = super.onCreateViewHolder(parent!!, viewType)
            val itemView = holder.itemView
            viewHolder = ViewHolderCircle(itemView)
            // Community cards only react to taps on roomView. They carry none of the header or
            // counter views.
            bindCircleClickListeners(viewHolder)
        } else if (viewType == articleType) {
            layoutId = R.layout.adapter_recommended_three
            val holder = super.onCreateViewHolder(parent!!, viewType)
            val itemView = holder.itemView
            viewHolder = ViewHolderArticle(itemView)
            // The article size is also computed here so holders created before any bind already
            // have it. onBindViewHolder repeats the same guarded computation.
            if (articleWidthOrHeight[0] == 0) {
                articleWidthOrHeight[0] = ScreenUtils.getScreenWidth(context2) - DensityUtils.dp2px(context2, 30f)
                articleWidthOrHeight[1] = (articleWidthOrHeight[0] / 2.3f).toInt()
            }
            if (clickFromLayout) {
                viewHolder.fromLayout.setOnClickListener(clickListener)
            }
            if (clickTopicTag) {
                viewHolder.circleTag.setOnClickListener(clickListener)
            }
            bindClickListeners(viewHolder as MyBaseViewHolder)
        } else {
            // View type 0 and any unknown type fall back to the base holder without a typed
            // wrapper. onBindViewHolder then does nothing beyond the base bind and tag.
            viewHolder = super.onCreateViewHolder(parent!!, viewType)
        }
        return viewHolder
    }

    /**
     * Points the header, counters, menu and row body of any MyBaseViewHolder at the same listener.
     * The position each view needs is written to its tag_one during binding (bindCommonFields and
     * onBindViewHolder).
     */
    fun bindClickListeners(viewHolder: MyBaseViewHolder) {
        viewHolder.headImage.setOnClickListener(clickListener)
        viewHolder.praiseLayout.setOnClickListener(clickListener)
        viewHolder.messageLayout.setOnClickListener(clickListener)
        viewHolder.shareLayout.setOnClickListener(clickListener)
        viewHolder.menuIcon.setOnClickListener(clickListener)
        viewHolder.roomView.setOnClickListener(clickListener)
    }

    /**
     * Community rows only expose roomView. onBindViewHolder tags it with the position.
     */
    fun bindCircleClickListeners(viewHolder: ViewHolderCircle) {
        viewHolder.roomView.setOnClickListener(clickListener)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemType = getItemViewType(position)
        // The whole row is tagged with its position as well, apart from the per-view tags set
        // further down.
        holder!!.itemView.setTag(R.id.tag_one, position)

        if (itemType == mainType) {
            val viewHolder = holder as ViewHolderMain?
            val beans = items?.get(position) as List<CommendListBean.ResultBean>
            // The inner adapter is created once per holder. After that, a list is pushed into it
            // unless its first bean is marked isInit and the inner adapter already holds it. Marking beans[0] stands in for the
            // whole list, and getItemViewType returns mainType only for non-empty lists, so index
            // 0 exists.
            if (viewHolder!!.recyclerView.adapter == null) {
                val recommendedCircleMainItemAdapter = createLeaderAdapter(beans)
                // The strip adapter learns which feed row it sits in and which listener to report
                // to. The listener is passed only here, so a later setCircleListener call does not
                // reach an existing strip.
                recommendedCircleMainItemAdapter.currentPosition = position
                recommendedCircleMainItemAdapter.listener = circleListener
                viewHolder!!.recyclerView.adapter = recommendedCircleMainItemAdapter
                beans[0].isInit = true
            } else {
                // A list already marked on its first bean and already held by the inner adapter
                // is not passed to it again.
                if (beans[0].isInit && (viewHolder!!.recyclerView.adapter as RecommendedCircleLeaderAdapter).beans === beans) {
                    LogUtils.verboseWithTag("DevCircle", "重复加载")
                } else {
                    LogUtils.verboseWithTag("DevCircle", "下拉刷新过啦")
                    beans[0].isInit = true
                    (viewHolder!!.recyclerView.adapter as RecommendedCircleLeaderAdapter).beans = beans
                    (viewHolder!!.recyclerView.adapter as RecommendedCircleLeaderAdapter).currentPosition = position
                    // A full refresh of the inner list is needed because the bean list object
                    // itself was replaced.
                    viewHolder!!.recyclerView.adapter!!.notifyDataSetChanged()
                }
            }
            return
        }
        // Rows other than mainType are bound only when backed by a RecommendedBean.ResultBean.
        val item = items?.get(position) as? RecommendedBean.ResultBean ?: return
        // Computed again from the data. It matches itemType above because both come from
        // getItemViewType at the same position.
        val itemViewType = getItemViewType(position)
        if (itemViewType == picType) {
            bindHeaderFields(holder, item, position)
            val _holder = holder as ViewHolderOne?

            if (item.mediaType == "image") {
                // The picture list is built once per bean and stored on it, so rebinding a
                // recycled row does not rebuild it. Width and height pass through Float before
                // becoming Int, which drops any fraction.
                if (item.circlePicBeans == null) {
                    val pics = ArrayList<CirclePicView.CirclePicBean>()
                    item.media?.forEach {
                        val bean = CirclePicView.CirclePicBean()
                        bean.height = it.height.toFloat().toInt()
                        bean.width = it.width.toFloat().toInt()
                        bean.url = it.imageUrl
                        pics.add(bean)
                    }

                    (items?.get(position) as RecommendedBean.ResultBean).circlePicBeans = pics
                }
                _holder!!.circleVideoView.visibility = View.GONE
                _holder!!.circlePicView.visibility = View.VISIBLE
                _holder!!.circlePicView.setData(item.circlePicBeans)
                _holder!!.circlePicView.currentPosition = position
            } else if (item.mediaType == "video") {
                _holder!!.circlePicView.visibility = View.GONE
                if (item.media != null && item.media!!.size > 0) {
                    val media = item.media!!
                    val mediaBean = media[0]

                    // Only media[0] is used, with its cover image URL, play URL and size. The
                    // position is passed so the video view can report which row it belongs to.
                    _holder!!.circleVideoView.bindVideo(mediaBean.imageUrl, mediaBean.playUrl, mediaBean.width.toFloat().toInt(), mediaBean.height.toFloat().toInt(), position)
                } else {
                    _holder!!.circleVideoView.visibility = View.GONE
                }
            } else {
                _holder!!.circlePicView.visibility = View.GONE
                _holder!!.circleVideoView.visibility = View.GONE
            }
            // The grid carries the position as its plain tag, unlike the other views, which use
            // R.id.tag_one.
            _holder!!.circlePicView.tag = position

        } else if (itemViewType == textType) {
            bindHeaderFields(holder, item, position)
            val _holder = holder as ViewHolderTwo?

            if (item.mainCommentContentBean == null) {
                if (!TextUtils.isEmpty(item.mainCommentContent)) {
                    item.mainCommentContentBean = JSON.parseObject(item.mainCommentContent, RecommendedBean.ResultBean.MainCommentContent::class.java)
                    item.mainCommentContentBean!!.spannableString = buildNameContentSpan(item.mainCommentUserName, item.mainCommentContentBean!!.content)
                } else {
                    item.mainCommentContentBean = RecommendedBean.ResultBean.MainCommentContent()
                }
            }

            // The comment image is loaded resized to 110x65dp (imageWidth by imageHeight) only
            // when the parsed comment has an image URL. Otherwise the view is hidden so a recycled
            // holder does not show a stale picture.
            if (TextUtils.isEmpty(item.mainCommentContentBean?.imageUrl)) {
                _holder!!.commentImage.visibility = View.GONE
            } else {
                _holder!!.commentImage.visibility = View.VISIBLE
                Glide.with(context2!!)
                        .load(ImageUrlUtils.getResizedUrl(item.mainCommentContentBean?.imageUrl, imageWidth, imageHeight))
                        .into(_holder.commentImage)
            }

            // An empty span, including the empty-content case above, shows "--".
            _holder!!.commentText.text = (if (TextUtils.isEmpty(item.mainCommentContentBean!!.spannableString)) {
                "--"
            } else {
                item.mainCommentContentBean?.spannableString
            })

        } else if (itemViewType == communityType) {
            // Community cards skip bindCommonFields. They show the name, description, cover,
            // avatar, member heads and member count, followed by the unit character.
            val _holder = holder as ViewHolderCircle?
            _holder!!.roomView.setTag(R.id.tag_one, position)
            _holder!!.titleText.text = item.communityName
            _holder!!.contentText.text = item.communityDesc
            Glide.with(context2!!)
                    .load(ImageUrlUtils.getResizedUrl(item.communityCoverImgUrl, imageWidth, imageHeight))
                    .into(_holder.backgroundImage)
            Glide.with(context2!!)
                    .load(ImageUrlUtils.getResizedUrl(item.communityImg, headSize, headSize))
                    .into(_holder.headImage)
            // Member avatars are drawn with the item_head_view layout and the 10dp and 20dp
            // spacings computed at creation.
            _holder!!.headList.loadHeads(item.communityMemberImgArr, R.layout.item_head_view, smallSpacing, largeSpacing)
            _holder!!.countText.text = "${item.communityMemberNowNum}人"
        } else if (itemViewType == articleType) {
            // Articles get the common header and the topic/community line, but the topic tag is
            // then hidden for this type regardless of topicName.
            bindHeaderFields(holder, item, position)
            val _holder = holder as ViewHolderArticle?
            _holder!!.circleTag.visibility = View.GONE
            if (articleWidthOrHeight[0] == 0) {
                articleWidthOrHeight[0] = ScreenUtils.getScreenWidth(context2) - DensityUtils.dp2px(context2, 30f)
                articleWidthOrHeight[1] = (articleWidthOrHeight[0] / 2.3f).toInt()
            }
            // The article box is forced to the shared size on every bind, so all article rows have
            // the same 2.3:1 proportion.
            val lp = _holder!!.articleContentLayout.layoutParams
            lp.width = articleWidthOrHeight[0]
            lp.height = articleWidthOrHeight[1]
            _holder!!.articleContentLayout.layoutParams = lp
            _holder!!.contentView.visibility = if (TextUtils.isEmpty(item.articleExtractContent)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            _holder!!.contentView.text = item.articleExtractContent
            _holder!!.articleContent.text = item.articleTitle
            // The cover is requested resized to 345x150dp, independent of the box size applied
            // above.
            Glide.with(context2!!).load(ImageUrlUtils.getResizedUrl(item.articleCoverImgUrl, DensityUtils.dp2px(context2, 345f), DensityUtils.dp2px(context2, 150f))).into(_holder!!.articleImage)
            // isPingCe "1" shows the extra title image, and any other value hides it.
            if (item.isPingCe == "1") {
                _holder!!.titleLibImage.visibility = View.VISIBLE
            } else {
                _holder!!.titleLibImage.visibility = View.GONE
            }
        } else if (itemViewType == questionType) {
            // Question rows use only the common header and counters. The body starts hidden and is
            // re-shown below according to how many pictures there are.
            bindCommonFields(holder, item, position)
            val _holder = holder as ViewHolderQuestion?
            _holder!!.questionButton.setTag(R.id.tag_one, position)
            _holder!!.contentView.visibility = View.GONE
            _holder!!.headList.loadHeads(item.goodAnswerImgList, R.layout.item_head_view, smallSpacing, largeSpacing)
            // A count above 0 produces a count sentence, for example "3" gives the sentence with
            // 3. A count of 0 shows the fallback prompt.
            val goodAnswerNum = item.goodAnswerNum
            if (goodAnswerNum.toInt() > 0) {
                _holder!!.questionText.text = "共" + item.goodAnswerNum + "个优质回答"
            } else {
                _holder!!.questionText.text = "期待你的优质回复哦"
            }

            // As in picture posts, the list is built once and cached on the bean, here also
            // copying each media's tagList. No cap is applied for questions.
            if (item.circlePicBeans == null) {
                val pics = ArrayList<CirclePicView.CirclePicBean>()
                item.media?.forEach {
                    val bean = CirclePicView.CirclePicBean()
                    bean.height = it.height.toFloat().toInt()
                    bean.width = it.width.toFloat().toInt()
                    bean.url = it.imageUrl
                    bean.tagList = it.tagList
                    pics.add(bean)
                }
                item.circlePicBeans = pics
            }
            // Three or more pictures show at most three in the grid with the title above. One or
            // two show the single-image layout using only the first picture at 110x65dp. None
            // shows the title as text only.
            if (item.circlePicBeans?.size ?: 0 > 0 && item.circlePicBeans?.size ?: 0 >= 3) {
                _holder!!.contentView.visibility = View.VISIBLE
                _holder!!.circlePicView.visibility = View.VISIBLE
                _holder!!.circlePicView.setDataMaxThree(item.circlePicBeans)
                _holder!!.circlePicView.currentPosition = position
                _holder!!.contentView.visibility = View.VISIBLE
                _holder!!.contentView.text = item.articleTitle
                _holder!!.singleContentLayout.visibility = View.GONE
            } else if (item.circlePicBeans?.size ?: 0 > 0) {
                _holder!!.circlePicView.visibility = View.GONE
                _holder!!.singleContentLayout.visibility = View.VISIBLE
                _holder!!.singleContentText.text = item.articleTitle
                _holder!!.contentView.visibility = View.GONE
                Glide.with(context2!!)
                        .load(ImageUrlUtils.getResizedUrl(item.circlePicBeans?.get(0)?.url, DensityUtils.dp2px(context2, 110f), DensityUtils.dp2px(context2, 65f)))
                        .into(_holder!!.singleContentImage)
            } else {
                _holder!!.contentView.text = item.questionContent
                _holder!!.contentView.visibility = View.VISIBLE
                _holder!!.contentView.text = item.articleTitle
                _holder!!.singleContentLayout.visibility = View.GONE
                _holder!!.circlePicView.visibility = View.GONE
            }
        } else if (itemViewType == answersType) {
            // Answer rows mirror question rows, but show the question text, the extract and a
            // count of further answers.
            bindCommonFields(holder, item, position)
            val _holder = holder as ViewHolderAnswers?
            _holder!!.questionText.setTag(R.id.tag_one, position)
            _holder!!.moreQuestionLayout.setTag(R.id.tag_one, position)
            _holder!!.contentView.visibility = View.GONE
            _holder!!.questionText.text = item.questionContent
            _holder!!.headList.loadHeads(item.goodAnswerImgList, R.layout.item_head_view, smallSpacing, largeSpacing)
            // One good answer is assumed shown already, so the label states count minus one. For
            // example, 4 gives "3 more" and 1 or 0 gives the fallback prompt.
            var goodAnswerNum = item.goodAnswerNum
            if (goodAnswerNum.toInt() - 1 > 0) {
                _holder!!.answersMoreText.text = "还有" + (item.goodAnswerNum.toInt() - 1) + "个优质的回答"
            } else {
                _holder!!.answersMoreText.text = "期待你的优质回复哦"
            }

            // At most the first nine media become grid beans. With 12 media, i runs from 0 to 11
            // and only i 0 to 8 are added.
            if (item.circlePicBeans == null) {
                val pics = ArrayList<CirclePicView.CirclePicBean>()
                var i = 0
                item.media?.forEach {
                    if (i < 9) {
                        val bean = CirclePicView.CirclePicBean()
                        bean.height = it.height.toFloat().toInt()
                        bean.width = it.width.toFloat().toInt()
                        bean.url = it.imageUrl
                        bean.tagList = it.tagList
                        pics.add(bean)
                    }
                    i++
                }
                item.circlePicBeans = pics
            }
            // Same three-way split as for questions: three or more pictures, one or two, or none.
            // The text shown is articleExtractContent instead of the title.
            if (item.circlePicBeans?.size ?: 0 > 0 && item.circlePicBeans?.size ?: 0 >= 3) {
                _holder!!.contentView.visibility = View.VISIBLE
                _holder!!.circlePicView.visibility = View.VISIBLE
                _holder!!.circlePicView.setDataMaxThree(item.circlePicBeans)
                _holder!!.circlePicView.currentPosition = position
                _holder!!.contentView.visibility = View.VISIBLE
                _holder!!.contentView.text = item.articleExtractContent
                _holder!!.singleContentLayout.visibility = View.GONE
            } else if (item.circlePicBeans?.size ?: 0 > 0) {
                _holder!!.circlePicView.visibility = View.GONE
                _holder!!.singleContentLayout.visibility = View.VISIBLE
                _holder!!.singleContentText.text = item.articleExtractContent
                _holder!!.contentView.visibility = View.GONE
                Glide.with(context2!!)
                        .load(ImageUrlUtils.getResizedUrl(item.circlePicBeans?.get(0)?.url, DensityUtils.dp2px(context2, 110f), DensityUtils.dp2px(context2, 65f)))
                        .into(_holder!!.singleContentImage)
            } else {
                _holder!!.contentView.text = item.questionContent
                _holder!!.contentView.visibility = View.VISIBLE
                _holder!!.contentView.text = item.articleExtractContent
                _holder!!.singleContentLayout.visibility = View.GONE
                _holder!!.circlePicView.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the author header, body text and counters shared by all MyBaseViewHolder rows, and
     * tags every clickable view with the position. Each branch below sets sizes, visibilities and
     * click state explicitly, because a recycled holder may carry the other branch's settings.
     */
    fun bindCommonFields(holder: BaseViewHolder, item: RecommendedBean.ResultBean, position: Int) {
        val _holder = holder as MyBaseViewHolder?
        _holder!!.contentView.visibility = if (TextUtils.isEmpty(item.content)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        _holder!!.contentView.text = item.content
        _holder!!.roomView.setTag(R.id.tag_one, position)
        // Null counts show as 0. Values above 9999 are shown in units of ten thousand with "w+",
        // using integer division. For example, 12345 shows "1w+" and 9999 shows "9999".
        val praiseCount = if (item.likeCount == null) 0 else item.likeCount.toInt()
        _holder!!.praiseCountText.text = if (praiseCount > 9999) {
            "${praiseCount / 10000}w+"
        } else {
            praiseCount.toString()
        }
        val messageCount = if (item.commentCount == null) 0 else item.commentCount.toInt()
        _holder!!.messageCountText.text = if (messageCount > 9999) {
            "${messageCount / 10000}w+"
        } else {
            messageCount.toString()
        }
        val shareCount = if (item.shareCount == null) 0 else item.shareCount.toInt()
        _holder!!.shareCountText.text = if (shareCount > 9999) {
            "${shareCount / 10000}w+"
        } else {
            shareCount.toString()
        }
        // Only isLike "1" shows the filled praise icon.
        _holder!!.praiseIcon.setImageResource(if (item.isLike.equals("1")) {
            R.drawable.praise_s
        } else {
            R.drawable.praise
        })
        // The divider is hidden on the last row of this adapter's list only.
        _holder!!.dividerLine.visibility = if (position == itemCount - 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
        _holder!!.praiseLayout.setTag(R.id.tag_one, position)
        // Besides the position, the praise layout carries its own icon and count views under
        // tag_two and tag_three.
        _holder!!.praiseLayout.setTag(R.id.tag_two, _holder!!.praiseIcon)
        _holder!!.praiseLayout.setTag(R.id.tag_three, _holder!!.praiseCountText)
        _holder!!.headImage.setTag(R.id.tag_one, position)
        _holder!!.messageLayout.setTag(R.id.tag_one, position)
        _holder!!.shareLayout.setTag(R.id.tag_one, position)
        _holder!!.menuIcon.setTag(R.id.tag_one, position)
        _holder!!.nameText.text = item.appUserName
        // The user avatar is loaded first. For community notes it is then replaced by the
        // community image in the branch below.
        Glide.with(context2!!)
                .load(ImageUrlUtils.getResizedUrl(item.appUserHeadImg, headSize, headSize))
                .placeholder(R.drawable.icon_default_head)
                .into(_holder!!.headImage)
        // isCommunityNote "1" turns the header into a community header: a 50dp square-ish avatar
        // with 5-pixel corner radii, 17sp name, member count and the owner name in the time slot.
        // The whole header is clickable through a new item click listener bound to this position.
        if (item.isCommunityNote == "1") {
            _holder!!.headImage.layoutParams.width = ScreenUtils.dp2px(50f)
            _holder!!.headImage.layoutParams.height = ScreenUtils.dp2px(50f)
            _holder!!.headImage.setCornerRadii(5f, 5f, 5f, 5f)
            _holder!!.nameText.textSize = 17f
            Glide.with(context2!!)
                    .load(ImageUrlUtils.getResizedUrl(item.communityImg, headSize, headSize))
                    .placeholder(R.drawable.icon_default_head)
                    .into(_holder!!.headImage)
            _holder!!.tagView.visibility = View.GONE

            _holder!!.userCountText.textSize = 12f
            _holder!!.timeText.textSize = 12f
            _holder!!.userLine.visibility = View.VISIBLE
            _holder!!.userRightIcon.visibility = View.VISIBLE
            _holder!!.nameText.setText(item.communityName)
            _holder!!.userCountText.setText(item.communityMemberNowNum.toString() + "人")
            _holder!!.timeText.text = item.communityOwnerName
            _holder!!.officialIcon.visibility = View.GONE
            _holder!!.tagView.visibility = View.GONE
            _holder!!.headLayout.setOnClickListener(PostRecommendedItemClickListener(this, position))
        } else {
            // For ordinary authors the subtitle describes the action by row type. Types with no
            // label, such as community, get an empty string.
            val itemViewType = getItemViewType(position)
            if (itemViewType == picType || itemViewType == textType) {
                _holder!!.userCountText.text = "发表了帖子"
            } else if (itemViewType == articleType) {
                _holder!!.userCountText.text = "发表了文章"
            } else if (itemViewType == answersType) {
                _holder!!.userCountText.text = "回答了问题"
            } else if (itemViewType == questionType) {
                _holder!!.userCountText.text = "发表了问题"
            } else {
                _holder!!.userCountText.text = ""
            }

            Glide.with(context2!!)
                    .load(ImageUrlUtils.getResizedUrl(item.appUserHeadImg, headSize, headSize))
                    .placeholder(R.drawable.icon_default_head)
                    .into(_holder!!.headImage)
            // Restores the round 37dp avatar and smaller text sizes, in case this holder last
            // showed a community-note header.
            _holder!!.headImage.layoutParams.width = ScreenUtils.dp2px(37f)
            _holder!!.headImage.layoutParams.height = ScreenUtils.dp2px(37f)
            _holder!!.headImage.setCornerRadii(50f, 50f, 50f, 50f)
            _holder!!.nameText.textSize = 14f
            _holder!!.nameText.text = item.appUserName
            _holder!!.userCountText.textSize = 11f
            _holder!!.timeText.textSize = 11f
            _holder!!.userRightIcon.visibility = View.GONE
            _holder!!.userLine.visibility = View.GONE
            // Removes the header click a community-note bind may have installed on this recycled
            // holder.
            _holder!!.headLayout.setOnClickListener(null)
            _holder!!.headLayout.isClickable = false

            // showTime is preferred, and createTime is used only when showTime is empty.
            if (TextUtils.isEmpty(item.showTime)) {
                _holder!!.timeText.text = item.createTime
            } else {
                _holder!!.timeText.text = item.showTime
            }

            // The official badge is reset to hidden first and shown only for officialType "1".
            _holder!!.officialIcon.visibility = View.GONE
            if (item.officialType != null && item.officialType == "1") {//是否是官方
                _holder!!.officialIcon.visibility = View.VISIBLE
            }
            _holder!!.tagView.visibility = View.GONE
            // No honour value, or "0", leaves the badge hidden. Any other value shows
            // ownerLevelImg, or hides the badge when that URL is empty.
            if (item.communityOwnerHonor != null) {
                _holder!!.tagView.visibility = View.VISIBLE
                when (item.communityOwnerHonor) {
                //用户认证信息 null则不显示
                    "0" ->
                        _holder!!.tagView.visibility = View.GONE
                    else -> {
                        if (TextUtils.isEmpty(item.ownerLevelImg)) {
                            _holder!!.tagView.visibility = View.GONE
                        } else {
                            Glide.with(context)
                                    .load(item.ownerLevelImg)
                                    .into(_holder!!.tagView);
                        }
                    }

                }
            }
        }
    }

    /**
     * Extends bindCommonFields for holders derived from ViewHolder (pictures, text and articles).
     * It sets the topic tag, inline topics, the "from community" line and the top-pinned markers,
     * then tags circleTag and fromLayout with the position.
     */
    fun bindHeaderFields(holder: BaseViewHolder, item: RecommendedBean.ResultBean, position: Int) {
        bindCommonFields(holder, item, position)
        val _holder = holder as ViewHolder?
        if (TextUtils.isEmpty(item.topicId) || TextUtils.isEmpty(item.topicName)) {
            _holder!!.circleTag.visibility = View.GONE
        } else {
            _holder!!.circleTag.text = ("#" + item.topicName + "#")
            _holder!!.circleTag.visibility = View.VISIBLE
        }
        // Inline topic names are handed to the content view, and taps on them go to the shared
        // topic listener.
        _holder!!.contentView.setTopics(item.topicNames)
        _holder!!.contentView.setOnTopicClickListener(topicClickListener)
        if (TextUtils.isEmpty(item.communityName)) {
            _holder!!.fromLayout.visibility = View.GONE
        } else {
            _holder!!.fromLayout.visibility = View.VISIBLE
            _holder!!.framText.setText(item.communityName)
        }
        // postTop is touched only while showPostTop is true. Otherwise its visibility is left as
        // the layout or a previous bind set it.
        if (showPostTop) {
            if (item.isTop.equals("1")) {
                _holder.postTop.visibility = View.VISIBLE
            } else {
                _holder.postTop.visibility = View.GONE
            }
        }
        // A pinned item makes circleTagInvisible INVISIBLE, which keeps its space in the layout.
        // Otherwise it is GONE.
        if ("1".equals(item.isTop)) {
            _holder!!.circleTagInvisible.visibility = View.INVISIBLE
        } else {
            _holder!!.circleTagInvisible.visibility = View.GONE
        }

        _holder!!.circleTag.setTag(R.id.tag_one, position)
        _holder!!.fromLayout.setTag(R.id.tag_one, position)
    }

    /**
     * 构建Name：Comment聚合起来的Span.
     *
     * @param nameFrom    name
     * @param commentFrom comment
     * @return span
     */
    private fun buildNameContentSpan(nameFrom: String, commentFrom: String): SpannableString {
        // Builds "name：comment" with a full-width colon. The name and colon span [0,
        // nameFromEndLength) is bold, and the whole text is coloured color_666666, or Color.GRAY
        // when that resolves to 0 or the context is null. For name "ab" and comment "xyz", the
        // length up to the colon is 3, so the bold span covers 0–3 and the comment colour span
        // covers 3–6.
        val nameBuilder = StringBuilder()
        nameBuilder.append(nameFrom + "：")
        val nameFromEndLength = nameBuilder.length
        nameBuilder.append(commentFrom)
        val ss = SpannableString(nameBuilder.toString())
        val colorNameFrom: Int = context?.resources?.getColor(R.color.color_666666) ?: 0
        val nameFromSpan = ForegroundColorSpan(if (colorNameFrom != 0) colorNameFrom else Color.GRAY)
        ss.setSpan(nameFromSpan, 0, nameFromEndLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        //粗体字
        ss.setSpan(StyleSpan(Typeface.BOLD), 0, nameFromEndLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        //设置颜色
        val commentFromSpan = ForegroundColorSpan(if (colorNameFrom != 0) colorNameFrom else Color.GRAY)
        ss.setSpan(commentFromSpan, nameFromEndLength, nameBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return ss
    }

    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Classifies a position from its data. Beans use mediaType "question", "answer", "community"
     * or "article", and any other mediaType is a picture post when media is non-empty and a text
     * post otherwise. A non-empty list starting with a CommendListBean bean is the strip row.
     * Everything else, including an empty list, is 0.
     */
    override fun getItemViewType(position: Int): Int {
        LogUtils.verboseWithTag("DevCircle", "getItemViewType")
        val item = items?.get(position)
        if (item is RecommendedBean.ResultBean) {
            when (item!!.mediaType) {
                "question" -> return questionType
                "answer" -> return answersType
                "community" -> return communityType
                "article" -> return articleType
                else ->
                    //有媒体的为图片类型，否则为文本、主评论
                    if (item!!.media == null || item!!.media!!.size <= 0) {
                        return textType
                    } else {
                        return picType
                    }
            }
        } else if (item is List<*>) {
            if (item.size > 0 && item[0] is CommendListBean.ResultBean) {
                return mainType
            }
        }
        return 0
    }


    /**
     * Stores the listener passed to strip adapters created afterwards (see onBindViewHolder).
     */
    fun setCircleListener(circleListener: PositionListener?) {
        this.circleListener = circleListener
    }

    /**
     * Wraps the given bean list in a new strip adapter. Position and listener are set by the
     * caller.
     */
    private fun createLeaderAdapter(beans: List<CommendListBean.ResultBean>): RecommendedCircleLeaderAdapter {
        val recommendedCircleMainItemAdapter = RecommendedCircleLeaderAdapter(beans)
        return recommendedCircleMainItemAdapter
    }


    //常规cell
    open class MyBaseViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val roomView: View
        val headLayout: ConstraintLayout
        val headImage: RoundImageView
        /**
         * The level badge, shown or hidden by the honour check in bindCommonFields.
         */
        val tagView: ImageView = itemView.findViewById(R.id.tag)

        val nameText: TextView
        val timeText: TextView

        val praiseLayout: View
        val praiseIcon: ImageView
        val praiseCountText: TextView

        val messageLayout: View
        private val messageIcon: ImageView
        val messageCountText: TextView

        val shareLayout: View
        private val shareIcon: ImageView
        val shareCountText: TextView

        val menuIcon: ImageView

        val dividerLine: View

        val contentView: TopicTextView
        val officialIcon: ImageView

        val userCountText: TextView
        val userRightIcon: ImageView
        val userLine: View

        init {
            roomView = itemView.findViewById(R.id.roomView)
            headLayout = itemView.findViewById(R.id.rlHead)
            headImage = itemView.findViewById(R.id.head)

            nameText = itemView.findViewById(R.id.name)
            timeText = itemView.findViewById(R.id.time)

            praiseLayout = itemView.findViewById(R.id.praise)
            praiseIcon = itemView.findViewById(R.id.praiseImg)
            praiseCountText = itemView.findViewById(R.id.praiseCount)

            messageLayout = itemView.findViewById(R.id.message)
            messageIcon = itemView.findViewById(R.id.messageImg)
            messageCountText = itemView.findViewById(R.id.messageCount)

            shareLayout = itemView.findViewById(R.id.share)
            shareIcon = itemView.findViewById(R.id.shareImg)
            shareCountText = itemView.findViewById(R.id.shareCount)

            menuIcon = itemView.findViewById(R.id.itemMenu)
            dividerLine = itemView.findViewById(R.id.line)

            contentView = itemView.findViewById(R.id.content)

            officialIcon = itemView.findViewById(R.id.isOfficial)
            userCountText = itemView.findViewById(R.id.tvUserCount)
            userRightIcon = itemView.findViewById(R.id.ivUserRight)
            userLine = itemView.findViewById(R.id.vUserLine)
        }
    }

    /**
     * Holder for the horizontal strip row. Its inner RecyclerView receives its adapter lazily in
     * onBindViewHolder.
     */
    class ViewHolderMain (itemView: View):BaseViewHolder(itemView){

        val recyclerView: SlidingRecyclerView

        init {
            recyclerView= itemView.findViewById<View>(R.id.recyclerView) as SlidingRecyclerView
            // Turns off focus in touch mode for the inner list and then asks for focus at
            // construction time.
            recyclerView.isFocusableInTouchMode = false
            recyclerView.requestFocus()
        }

    }

    /**
     * Adds the topic tag, the "from community" line and the pinned markers used by
     * bindHeaderFields to the standard row.
     */
    open class ViewHolder(itemView: View) : MyBaseViewHolder(itemView) {
        private val topView: View
        val circleTagInvisible: View
        val postTop: View
        val fromLayout: View
        val framText: TextView
        val circleTag: TextView

        init {
            topView = itemView.findViewById(R.id.topView)
            circleTagInvisible = itemView.findViewById(R.id.circleTagInvisible)
            postTop = itemView.findViewById(R.id.postTop)
            fromLayout = itemView.findViewById(R.id.fromLayout)
            framText = itemView.findViewById(R.id.fram_text)
            circleTag = itemView.findViewById(R.id.circleTag)
        }
    }

    /**
     * Text post holder with the main comment's text and optional image.
     */
    class ViewHolderTwo(itemView: View) : ViewHolder(itemView) {
        val commentText: TextView
        val commentImage: ImageView

        init {
            commentText = itemView.findViewById(R.id.commentContent)
            commentImage = itemView.findViewById(R.id.commentImage)
        }
    }

    /**
     * Picture/video post holder. Only one of the two media views is visible after binding.
     */
    class ViewHolderOne(itemView: View) : ViewHolder(itemView) {
        val circlePicView: CirclePicView
        val circleVideoView: CircleVideoView

        init {
            circlePicView = itemView.findViewById(R.id.circlePicView)
            circleVideoView = itemView.findViewById(R.id.circleVideoView)
        }
    }

    /**
     * Article holder. The article box is resized on each bind to the shared article dimensions.
     */
    class ViewHolderArticle(itemView: View) : ViewHolder(itemView) {

        val articleContent: TextView
        val articleContentLayout: RelativeLayout
        val articleImage: ImageView
        val titleLibImage: ImageView

        init {
            articleContent = itemView.findViewById(R.id.tvArticleContent)
            articleContentLayout = itemView.findViewById(R.id.rlArticleContent)
            articleImage = itemView.findViewById(R.id.ivArticle)
            titleLibImage = itemView.findViewById(R.id.ivTitleLib)
        }
    }

    /**
     * Question holder with an answer button, answer-author heads, a grid for three or more
     * pictures and a single-image layout for one or two.
     */
    class ViewHolderQuestion(itemView: View) : MyBaseViewHolder(itemView) {
        val questionButton: TextView
        val circlePicView: CirclePicView
        val questionText: TextView
        val headList: HeadListView
        val singleContentLayout: RelativeLayout
        val singleContentText: TextView
        val singleContentImage: ImageView

        init {
            questionButton = itemView.findViewById(R.id.btnQuestion)
            circlePicView = itemView.findViewById(R.id.circlePicView)
            headList = itemView.findViewById(R.id.human_root)
            questionText = itemView.findViewById(R.id.tvQuestion)
            singleContentLayout = itemView.findViewById(R.id.rlSingleContent)
            singleContentText = itemView.findViewById(R.id.tvSingleContent)
            singleContentImage = itemView.findViewById(R.id.ivSingleContent)
        }
    }

    /**
     * Answer holder with the same media layout as questions, plus the question text and a "more
     * answers" area that are both tagged and clickable.
     */
    class ViewHolderAnswers(itemView: View) : MyBaseViewHolder(itemView) {
        val headList: HeadListView
        val questionText: TextView
        val answersMoreText: TextView
        val circlePicView: CirclePicView
        val singleContentLayout: RelativeLayout
        val singleContentText: TextView
        val singleContentImage: ImageView
        val moreQuestionLayout: LinearLayout

        init {
            headList = itemView.findViewById(R.id.human_root)
            questionText = itemView.findViewById(R.id.tvQuestion)
            answersMoreText = itemView.findViewById(R.id.tvAnswersMore)
            circlePicView = itemView.findViewById(R.id.circlePicView)
            singleContentLayout = itemView.findViewById(R.id.rlSingleContent)
            singleContentText = itemView.findViewById(R.id.tvSingleContent)
            singleContentImage = itemView.findViewById(R.id.ivSingleContent)
            moreQuestionLayout = itemView.findViewById(R.id.llMoreQuestion)
        }
    }

    /**
     * Community card holder. It extends BaseViewHolder directly, so none of the common header or
     * counter bindings apply.
     */
    class ViewHolderCircle(itemView: View) : BaseViewHolder(itemView) {
        val roomView: View
        val titleText: TextView
        val contentText: TextView
        val backgroundImage: ImageView
        val headList: HeadListView
        val headImage: ImageView
        val countText: TextView

        init {
            roomView = itemView.findViewById(R.id.roomView)
            headList = itemView.findViewById(R.id.human_root)
            titleText = itemView.findViewById(R.id.tvTitle)
            contentText = itemView.findViewById(R.id.tvContent)
            backgroundImage = itemView.findViewById(R.id.ivBg)
            headImage = itemView.findViewById(R.id.head)
            countText = itemView.findViewById(R.id.tvCount)
        }
    }

    /**
     * Row-level actions, each reported with this adapter and the row position.
     */
    interface ItemActionListener {
        fun onItemClick(adapter: PostRecommendedItemAdapter, position: Int)

        fun onItemLongClick(adapter: PostRecommendedItemAdapter, position: Int)

        fun onItemCommentClick(adapter: PostRecommendedItemAdapter, position: Int)

        fun onItemShareClick(adapter: PostRecommendedItemAdapter, position: Int)

        fun onItemPraiseClick(adapter: PostRecommendedItemAdapter, position: Int)

        fun onItemMenuClick(adapter: PostRecommendedItemAdapter, position: Int)

        fun onItemAvatarClick(adapter: PostRecommendedItemAdapter, position: Int)
    }

    /**
     * Callback given to strip adapters, reporting a current position together with a topic
     * position.
     */
    interface PositionListener {
        fun onPositionChanged(currentPosition: Int, topicPosition: Int)
    }

    companion object {
        /**
         * Returns the adapter's inherited `context`, not the context2 field used for image
         * loading.
         */
        fun getContextOf(adapter: PostRecommendedItemAdapter): Context? {
            return adapter.context
        }
    }
}
