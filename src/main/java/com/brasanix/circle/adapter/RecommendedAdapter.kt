/*
 * Renders a feed of recommended circle entries, choosing one of four row layouts per item from the
 * bean's mediaType: ordinary posts (images, video or text), articles, questions and answers.
 * getItemViewType maps mediaType to a type constant, onCreateViewHolder wraps the base-built item
 * view in the matching holder and attaches the shared click listeners, and onBindViewHolder fills
 * the common header and counters before the type-specific part. The context and dp-based pixel
 * sizes are captured on the first onCreateViewHolder call, so binding relies on at least one
 * holder having been created. Each clickable view carries its row position in the tag_one tag so
 * the single listener objects, built once with a reference to this adapter, can tell which item
 * was touched.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.miteria.common.utils.LogUtils
import com.melreza.editor.undo.ScreenUtils
import com.brasanix.circle.R
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.customviews.CirclePicView
import com.brasanix.customviews.CirclePicView.CirclePicBean
import com.brasanix.customviews.CircleVideoView
import com.brasanix.customviews.HeadListView
import com.brasanix.customviews.RoundImageView
import com.brasanix.customviews.TopicTextView
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

/**
 * <pre>
 *     @desc : 圈子推荐帖子列表adapter
 *    帖子、文章、问题、回答四种条目分别使用不同的布局
 * </pre>
 */

class RecommendedAdapter : BaseDelegateAdapter(null, SingleLayoutHelper(), 0, 0, 0) {
    /**
     * Null until the first onCreateViewHolder call; the binding code dereferences it with !!, so a
     * bind that ran earlier would throw and be swallowed by the catch in onBindViewHolder.
     */
    var adapterContext: Context? = null
        private set
    /**
     * Article cover box as [width, height] in pixels; 0 means not yet computed, and both the
     * create and bind paths fill it once and then reuse it for every article row.
     */
    private val articleWidthOrHeight = arrayListOf(0, 0)

    /**
     * Read only when a holder is created, so changing this or showClick later affects new holders
     * only, not views already built.
     */
    var showTagClick = true
    var showHeadClick = false
    var showClick = true
    /**
     * Read in bindCommon on every bind; when false, postTop's visibility is left as the layout or
     * an earlier bind set it.
     */
    var showTop = false
    var showAvatar = true
    /**
     * Data source indexed directly by adapter position; binding also writes a cached
     * circlePicBeans list back into these beans.
     */
    var recommendedBeans: ArrayList<RecommendedBean.ResultBean>? = null
    var listener: ItemActionListener? = null
    /**
     * Each branch sets layoutId just before calling the base onCreateViewHolder, keeps only its
     * itemView, and wraps that in the holder class that matches the view type; an unknown type
     * falls through to the base holder unchanged.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // One-time setup: sizes are converted from dp once and reused, e.g. avatarSize is 40 dp
        // and imageSpacing 10 dp in pixels for the current density.
        if (adapterContext == null) {
            adapterContext = parent.context
            context = adapterContext
            val resources = parent.context.resources
            colorGrey = resources.getColor(R.color.color_999999)
            colorWhite = resources.getColor(R.color.white)
            avatarSize = DensityUtils.dpToPx(adapterContext, 40f)
            avatarSizeSmall = DensityUtils.dpToPx(adapterContext, 30f)
            imageSpacing = DensityUtils.dpToPx(adapterContext, 10f)
            imageSpacingSmall = DensityUtils.dpToPx(adapterContext, 20f)
        }
        //区分type类型，决定使用哪种UI
        if (viewType == viewTypeOne) {
            layoutId = R.layout.adapter_recommended
            // The base holder is discarded after its itemView is taken, so only the ViewHolderOne
            // wrapper is what RecyclerView recycles and later passes to onBindViewHolder.
            val viewHolder = ViewHolderOne(super.onCreateViewHolder(parent, viewType).itemView)
            val oneViewHolder: ViewHolderOne = viewHolder.also {
                it.circlePicView.setOnCirclePicItemLensenter(circlePicListener)
                it.circleVideoView.setOnCircleVideoItemLensenter(circleVideoListener)
                setClickListeners(it)
                // These two listeners are attached only when the flags are set at creation time;
                // bindCommon still tags the views with the position either way.
                if (showClick)
                    it.fromLayout.setOnClickListener(itemClickListener)
                if (showTagClick)
                    it.circleTag.setOnClickListener(itemClickListener)
            }
            return oneViewHolder
        } else if (viewType == viewTypeArticle) {
            layoutId = R.layout.adapter_recommended_three
            val articleViewHolder: ViewHolderArticle = ViewHolderArticle(super.onCreateViewHolder(parent, viewType).itemView).also {
                // Width is the screen width minus 30 dp and height is width / 2.3, e.g. a 1080 px
                // screen at density 3 gives 1080 - 90 = 990 and 990 / 2.3 ≈ 430.4, truncated to
                // 430.
                if (articleWidthOrHeight[0] == 0) {
                    val sc = 2.3f
                    articleWidthOrHeight[0] = ScreenUtils.getScreenWidth(adapterContext) - DensityUtils.dpToPx(adapterContext, 30f)
                    articleWidthOrHeight[1] = (articleWidthOrHeight[0] / sc).toInt()
                }
                setClickListeners(it)
                if (showClick)
                    it.fromLayout.setOnClickListener(itemClickListener)
                if (showTagClick)
                    it.circleTag.setOnClickListener(itemClickListener)
            }
            return articleViewHolder
        } else if (viewType == viewTypeQuestion) {
            // Question and answer rows use MyBaseViewHolder-based holders, so they never go
            // through bindCommon, which needs the ViewHolder subclass.
            layoutId = R.layout.adapter_recommend_question
            val viewHolderTwo: ViewHolderQuestion = ViewHolderQuestion(super.onCreateViewHolder(parent, viewType).itemView).also {
                it.circlePicView.setOnCirclePicItemLensenter(circlePicListener)
                setClickListeners(it)
                // btnQuestion shares the same item listener; the bind step stores the position on
                // it under tag_one.
                it.btnQuestion.setOnClickListener(itemClickListener)
            }
            return viewHolderTwo
        } else if (viewType == viewTypeAnswers) {
            layoutId = R.layout.adapter_recommend_follow_answers
            val answersHolder: ViewHolderAnswers = ViewHolderAnswers(super.onCreateViewHolder(parent, viewType).itemView).also {
                it.circlePicView.setOnCirclePicItemLensenter(circlePicListener)
                // Both the question text and the "more" block are tagged with the position during
                // binding so the shared listener can resolve the row.
                it.tvQuestion.setOnClickListener(itemClickListener)
                it.llMoreQuestion.setOnClickListener(itemClickListener)
                setClickListeners(it)
            }
            return answersHolder
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * 绑定数据  填充UI
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Any exception during binding, including a cast, a bad number conversion or a null
        // dereference, is caught and ignored, leaving the row with whatever was set before the
        // failure.
        try {
            // Every holder this adapter creates for its four types extends MyBaseViewHolder, so
            // the shared header and counter fields are available here.
            val viewHolder = holder as MyBaseViewHolder
            // A null list ends binding quietly; an index beyond the list still throws and is
            // swallowed by the catch.
            val resultBean = recommendedBeans?.get(position) ?: return
            // A missing count is shown as 0.
            var num = resultBean.likeCount?.toInt() ?: 0
            // Counts of 10000 or more are shown in units of ten thousand with integer division,
            // e.g. 25000 becomes "2w+", 10000 becomes "1w+", and 9999 stays "9999".
            viewHolder.praiseCount.text = if (num > 10000 - 1) "${num / 10000}w+" else "$num"
            num = resultBean.commentCount?.toInt() ?: 0
            viewHolder.messageCount.text = if (num > 10000 - 1) "${num / 10000}w+" else "$num"
            num = resultBean.shareCount?.toInt() ?: 0
            viewHolder.shareCount.text = if (num > 10000 - 1) "${num / 10000}w+" else "$num"
            // Only the exact string "1" counts as liked; null or any other value shows the unliked
            // icon.
            viewHolder.praiseImg.setImageResource(if (resultBean.isLike == "1") {
                R.drawable.praise_s
            } else {
                R.drawable.praise
            })
            // The divider is hidden only on the last row of the list.
            viewHolder.line.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
            // The praise view also carries its icon and count views under tag_two and tag_three,
            // so code holding only the clicked view can reach both without the holder.
            viewHolder.praise.setTag(R.id.tag_one, position)
            viewHolder.praise.setTag(R.id.tag_two, viewHolder.praiseImg)
            viewHolder.praise.setTag(R.id.tag_three, viewHolder.praiseCount)
            viewHolder.head.setTag(R.id.tag_one, position)
            viewHolder.message.setTag(R.id.tag_one, position)
            viewHolder.share.setTag(R.id.tag_one, position)
            viewHolder.itemMenu.setTag(R.id.tag_one, position)
            viewHolder.itemView.setTag(R.id.tag_one, position)
            viewHolder.roomView.setTag(R.id.tag_one, position)
            // Both branches rewrite head size, corner radii, text sizes and visibilities, because
            // recycled holders keep whatever the previous item set.
            if (resultBean.isCommunityNote == "1") {
                // Community rows get a 50 dp square avatar with 5 px corners, against the 37 dp
                // round avatar of user rows.
                viewHolder.head.layoutParams.width = ScreenUtils.dpToPx(50f)
                viewHolder.head.layoutParams.height = ScreenUtils.dpToPx(50f)
                viewHolder.head.setCornerRadii(5f, 5f, 5f, 5f)
                Glide.with(adapterContext!!).load(ImageUrlUtils.thumbnailUrl(resultBean.communityImg, avatarSize, avatarSize)).placeholder(R.drawable.icon_default_head).into(viewHolder.head)
                viewHolder.name.textSize = 17f
                viewHolder.tvUserCount.textSize = 12f
                viewHolder.time.textSize = 12f
                viewHolder.vUserLine.visibility = View.VISIBLE
                viewHolder.ivUserRight.visibility = View.VISIBLE
                viewHolder.name.text = resultBean.communityName
                // Here tvUserCount holds the member count followed by the 人 suffix, and time holds
                // the owner name instead of a time.
                viewHolder.tvUserCount.text = "${resultBean.communityMemberNowNum}人"
                viewHolder.time.text = resultBean.communityOwnerName
                viewHolder.tag.visibility = View.GONE
                viewHolder.isOfficial.visibility = View.GONE
                // The listener is built per bind so it carries this row's position.
                viewHolder.headLayout.setOnClickListener(RecommendedPraiseClickListener(this@RecommendedAdapter, position))
            } else {
                // User rows show an action label chosen by the same view type that picked the
                // layout; an unmatched type gives an empty label.
                val typeStr: String = when (getItemViewType(position)) {
                    viewTypeOne -> "发表了帖子"
                    viewTypeArticle -> "发表了文章"
                    viewTypeAnswers -> "回答了问题"
                    viewTypeQuestion -> "发表了问题"
                    else -> ""
                }
                viewHolder.tvUserCount.text = typeStr
                viewHolder.isOfficial.visibility = View.VISIBLE
                viewHolder.head.layoutParams.width = ScreenUtils.dpToPx(37f)
                viewHolder.head.layoutParams.height = ScreenUtils.dpToPx(37f)
                // The thumbnail is requested at avatarSize (40 dp) in both branches, while the
                // displayed size is set separately just above.
                Glide.with(adapterContext!!).load(ImageUrlUtils.thumbnailUrl(resultBean.appUserHeadImg, avatarSize, avatarSize)).placeholder(R.drawable.icon_default_head).into(viewHolder.head)
                viewHolder.head.setCornerRadii(50f, 50f, 50f, 50f)
                viewHolder.name.textSize = 14f
                viewHolder.name.text = resultBean.appUserName
                viewHolder.tvUserCount.textSize = 11f
                viewHolder.time.textSize = 11f
                viewHolder.tag.visibility = View.GONE
                viewHolder.ivUserRight.visibility = View.GONE
                viewHolder.vUserLine.visibility = View.GONE
                // showTime wins when it is non-empty; null or "" falls back to createTime.
                if (resultBean.showTime == null || resultBean.showTime!!.isEmpty()) {
                    viewHolder.time.text = resultBean.createTime
                } else {
                    viewHolder.time.text = resultBean.showTime
                }
                // The badge ends up visible only when officialType is exactly "1".
                viewHolder.isOfficial.visibility = View.GONE
                if (resultBean.officialType == "1") {
                    viewHolder.isOfficial.visibility = View.VISIBLE
                }
                // Replacing the listener with an empty one drops a community listener that a
                // recycled holder may still carry from an earlier community row.
                viewHolder.headLayout.setOnClickListener { }
                // The level image shows only when an honor is present, is not "0", and
                // ownerLevelImg is non-empty; every other case leaves the tag hidden.
                if (resultBean.communityOwnerHonor != null) {
                    viewHolder.tag.visibility = View.VISIBLE
                    when (resultBean.communityOwnerHonor) {
                        "0" -> viewHolder.tag.visibility = View.GONE
                        else -> if (TextUtils.isEmpty(resultBean.ownerLevelImg)) {
                            viewHolder.tag.visibility = View.GONE
                        } else {
                            Glide.with(context).load(resultBean.ownerLevelImg).into(viewHolder.tag)
                        }
                    }
                }
            }

            // The branch below must match the holder class created for this type, because each
            // branch casts holder to that class.
            val viewType = getItemViewType(position)
            if (viewType == viewTypeOne) {
                bindCommon(viewHolder, resultBean, position)
                val holder1 = holder as ViewHolderOne
                // The picture view keeps its row position both as its plain tag and as
                // currentPosition.
                holder1.circlePicView.tag = position
                if (resultBean.mediaType == "image") {
                    // The picture list is built once and stored on the bean, so later binds of the
                    // same bean skip the conversion; a null media list yields an empty list.
                    if (resultBean.circlePicBeans == null) {
                        val datas = arrayListOf<CirclePicBean>()
                        resultBean.media?.let {
                            it.forEach {
                                val bean = CirclePicBean().apply {
                                    // Sizes go through Float before Int, so a fractional value is
                                    // truncated, e.g. 720.6 becomes 720.
                                    this.height = it.height.toFloat().toInt()
                                    this.width = it.width.toFloat().toInt()
                                    this.url = it.imageUrl
                                    this.tagList = it.tagList
                                }
                                datas.add(bean)
                            }
                        }
                        resultBean.circlePicBeans = datas
                    }
                    holder1.circleVideoView.visibility = View.GONE
                    holder1.circlePicView.visibility = View.VISIBLE
                    holder1.circlePicView.setData(resultBean.circlePicBeans)
                    holder1.circlePicView.currentPosition = position
                } else if (resultBean.mediaType == "video") {
                    holder1.circlePicView.visibility = View.GONE
                    val aMedia = resultBean.media
                    if (aMedia != null && aMedia.isNotEmpty()) {
                        val media = aMedia[0]
                        holder1.circleVideoView.bindVideo(media.imageUrl, media.playUrl, media.width.toFloat().toInt(), media.height.toFloat().toInt(), position)
                    } else {
                        holder1.circleVideoView.visibility = View.GONE
                    }
                } else {
                    // Any other mediaType, such as plain text, hides both media views.
                    holder1.circlePicView.visibility = View.GONE
                    holder1.circleVideoView.visibility = View.GONE
                }
            } else if (viewType == viewTypeArticle) {
                bindCommon(viewHolder, resultBean, position)
                val articleHolder = holder as ViewHolderArticle
                // Articles never show the topic tag, overriding what bindCommon just set.
                articleHolder.circleTag.visibility = View.GONE
                // Same computation as in onCreateViewHolder, repeated in case binding runs before
                // the size was filled.
                if (articleWidthOrHeight[0] == 0) {
                    val sc = 2.3f
                    articleWidthOrHeight[0] = ScreenUtils.getScreenWidth(adapterContext) - DensityUtils.dpToPx(adapterContext, 30f)
                    articleWidthOrHeight[1] = (articleWidthOrHeight[0] / sc).toInt()
                }
                // The cover box is resized in place on every bind so recycled article views always
                // get the computed size.
                val layoutParams = articleHolder.rlArticleContent.layoutParams
                layoutParams.width = articleWidthOrHeight[0]
                layoutParams.height = articleWidthOrHeight[1]
                articleHolder.rlArticleContent.layoutParams = layoutParams
                articleHolder.tvArticleContent.text = resultBean.articleTitle
                // The excerpt line is hidden when the excerpt is null or empty.
                articleHolder.content.visibility = if (TextUtils.isEmpty(resultBean.articleExtractContent)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                articleHolder.content.text = resultBean.articleExtractContent
                // The cover thumbnail is requested at 345 x 150 dp regardless of the box's
                // computed size.
                Glide.with(adapterContext!!)
                        .load(ImageUrlUtils.thumbnailUrl(resultBean.articleCoverImgUrl, DensityUtils.dpToPx(adapterContext, 345f), DensityUtils.dpToPx(adapterContext, 150f)))
                        .into(articleHolder.ivArticle)
                // The marker image shows only when isPingCe is exactly "1".
                if (resultBean.isPingCe == "1") {
                    articleHolder.ivTitleLib.visibility = View.VISIBLE
                } else {
                    articleHolder.ivTitleLib.visibility = View.GONE
                }
            } else if (viewType == viewTypeQuestion) {
                val questionHolder = holder as ViewHolderQuestion
                questionHolder.btnQuestion.setTag(R.id.tag_one, position)
                // Content starts hidden and is shown again only in the picture branches that need
                // it.
                questionHolder.content.visibility = View.GONE
                //显示优质回答头像
                questionHolder.humanRoot.loadHeads(resultBean.getGoodAnswerImgList(), R.layout.item_head_view, imageSpacing, imageSpacingSmall)
                val goodAnswerNum = resultBean.goodAnswerNum
                // Any positive count shows the total, e.g. 3 gives "共3个优质回答"; 0 shows the
                // invitation text.
                if (goodAnswerNum.toInt() > 0) {
                    questionHolder.tvQuestion.text = "共${resultBean.goodAnswerNum}个优质回答"
                } else {
                    questionHolder.tvQuestion.text = "期待你的优质回复哦"
                }
                //将media字段转换为圈子图片数据
                //判断是否已经赋值了circlePicBeans
                if (resultBean.circlePicBeans == null) {
                    // Unlike the answer branch, the question branch keeps every media entry here;
                    // the size check below decides how many are shown.
                    val datas = arrayListOf<CirclePicBean>()
                    resultBean.media?.let {
                        it.forEach {
                            val bean = CirclePicBean().apply {
                                this.height = it.height.toFloat().toInt()
                                this.width = it.width.toFloat().toInt()
                                this.url = it.imageUrl
                                this.tagList = it.tagList
                            }
                            datas.add(bean)
                        }
                    }
                    resultBean.circlePicBeans = datas
                }
                // The list was just assigned when null, so this return is not reached in practice.
                val circlePicBeans = resultBean.circlePicBeans ?: return;
                val size = circlePicBeans.size;
                // Three or more pictures use the grid limited to three; one or two pictures use
                // the single-image block with only the first picture; none shows text alone.
                if (size > 0) {
                    if (size >= 3) {
                        questionHolder.content.visibility = View.VISIBLE
                        questionHolder.circlePicView.visibility = View.VISIBLE
                        questionHolder.circlePicView.setDataMaxThree(resultBean.circlePicBeans)
                        questionHolder.circlePicView.currentPosition = position
                        questionHolder.content.visibility = View.VISIBLE
                        questionHolder.content.text = resultBean.articleTitle
                        questionHolder.rlSingleContent.visibility = View.GONE
                    } else {//单图
                        // With one or two pictures the title moves into the single-image block and
                        // only the first image is loaded, as a 110 x 65 dp thumbnail.
                        questionHolder.circlePicView.visibility = View.GONE
                        questionHolder.rlSingleContent.visibility = View.VISIBLE
                        questionHolder.tvSingleContent.text = resultBean.articleTitle
                        questionHolder.content.visibility = View.GONE
                        Glide.with(adapterContext!!)
                                .load(ImageUrlUtils.thumbnailUrl(circlePicBeans[0].url, DensityUtils.dpToPx(adapterContext, 110f), DensityUtils.dpToPx(adapterContext, 65f))).into(questionHolder.ivSingleContent)
                    }
                } else {//无图片
                    // The text left showing is articleTitle, which the next assignments overwrite
                    // this with.
                    questionHolder.content.text = resultBean.getQuestionContent()
                    questionHolder.content.visibility = View.VISIBLE
                    questionHolder.content.text = resultBean.articleTitle
                    questionHolder.rlSingleContent.visibility = View.GONE
                    questionHolder.circlePicView.visibility = View.GONE
                }
            } else if (viewType == viewTypeAnswers) {
                // Answers share the question layout's picture logic, but show
                // articleExtractContent instead of the title.
                val answerHolder = holder as ViewHolderAnswers
                answerHolder.tvQuestion.setTag(R.id.tag_one, position)
                answerHolder.llMoreQuestion.setTag(R.id.tag_one, position)
                answerHolder.content.visibility = View.GONE
                answerHolder.tvQuestion.text = resultBean.getQuestionContent()
                // Old avatar views are cleared before reloading so a recycled row does not keep
                // the previous item's heads.
                answerHolder.humanRoot.removeAllViews()
                answerHolder.humanRoot.loadHeads(resultBean.getGoodAnswerImgList(), R.layout.item_head_view, imageSpacing, imageSpacingSmall)
                val goodAnswerNum = resultBean.goodAnswerNum
                // One of the good answers is treated as the one already shown, so e.g. 4 gives
                // "还有3个优质的回答"; 1 or 0 hides the avatars and shows the invitation text.
                if (goodAnswerNum.toInt() - 1 > 0) {
                    answerHolder.tvAnswersMore.text = "还有" + (goodAnswerNum.toInt() - 1) + "个优质的回答"
                } else {
                    answerHolder.humanRoot.visibility = View.GONE
                    answerHolder.tvAnswersMore.text = "期待你的优质回复哦"
                }
                if (resultBean.circlePicBeans == null) {
                    // At most the first 9 media entries are converted; the resulting list is
                    // cached on the bean as in the other branches.
                    val datas = arrayListOf<CirclePicBean>()
                    //圈子最多显示9张图
                    resultBean.media?.forEachIndexed { index, media ->
                        if (index < 9) {
                            val bean = CirclePicBean().apply {
                                this.height = media.height.toFloat().toInt()
                                this.width = media.width.toFloat().toInt()
                                this.url = media.imageUrl
                                this.tagList = media.tagList
                            }
                            datas.add(bean)
                        }
                    }
                    resultBean.circlePicBeans = datas
                }
                val circlePicBeans = resultBean.circlePicBeans ?: return
                val size = circlePicBeans.size
                if (size > 0) {
                    // The cutoffs match the question branch: 3 or more uses the grid limited to
                    // three, 1 or 2 the single-image block, 0 text only.
                    if (size >= 3) {
                        answerHolder.content.visibility = View.VISIBLE
                        answerHolder.circlePicView.visibility = View.VISIBLE
                        answerHolder.circlePicView.setDataMaxThree(resultBean.circlePicBeans)
                        answerHolder.circlePicView.currentPosition = position
                        answerHolder.content.visibility = View.VISIBLE
                        answerHolder.content.text = resultBean.articleExtractContent
                        answerHolder.rlSingleContent.visibility = View.GONE
                    } else {//单图
                        answerHolder.circlePicView.visibility = View.GONE
                        answerHolder.rlSingleContent.visibility = View.VISIBLE
                        answerHolder.tvSingleContent.text = resultBean.articleExtractContent
                        answerHolder.content.visibility = View.GONE
                        Glide.with(adapterContext!!)
                                .load(ImageUrlUtils.thumbnailUrl(circlePicBeans[0].url, DensityUtils.dpToPx(adapterContext, 110f), DensityUtils.dpToPx(adapterContext, 65f))).into(answerHolder.ivSingleContent)
                    }
                } else {//无图片
                    // As in the question branch, the final text is the second assignment,
                    // articleExtractContent.
                    answerHolder.content.text = resultBean.questionContent
                    answerHolder.content.visibility = View.VISIBLE
                    answerHolder.content.text = resultBean.articleExtractContent
                    answerHolder.rlSingleContent.visibility = View.GONE
                    answerHolder.circlePicView.visibility = View.GONE
                }
            }
        } catch (e: Throwable) {
        }

    }

    /**
     * Fills the body text, topic tag, source community and pin markers shared by post and article
     * rows. The holder must be a ViewHolder subclass and its content view a TopicTextView, or the
     * casts throw.
     */
    fun bindCommon(holder: MyBaseViewHolder, bean: RecommendedBean.ResultBean, position: Int) {
        val viewHolder = holder as ViewHolder
        // Body text is hidden when null or empty but still assigned, so a recycled view never
        // keeps old text.
        holder.content.visibility = if (TextUtils.isEmpty(bean.content)) View.GONE else View.VISIBLE
        holder.content.text = bean.content
        val topicTextView = holder.content as TopicTextView
        topicTextView.setTopics(bean.topicNames)
        topicTextView.setOnTopicClickListener(topicClickListener)
        // The #name# tag shows only when both the topic name and the topic id are non-empty.
        if (!TextUtils.isEmpty(bean.topicName) && !TextUtils.isEmpty(bean.topicId)) {
            viewHolder.circleTag.text = "#${bean.topicName}#"
            viewHolder.circleTag.visibility = View.VISIBLE
        } else {
            viewHolder.circleTag.visibility = View.GONE
        }
        // The source row is hidden when communityName is null or empty, otherwise it shows that
        // name.
        if (TextUtils.isEmpty(bean.communityName)) {
            viewHolder.fromLayout.visibility = View.GONE
        } else {
            viewHolder.fromLayout.visibility = View.VISIBLE
            viewHolder.framText.text = bean.communityName
        }
        if (showTop) {
            viewHolder.postTop.visibility = if (bean.isTop.equals("1")) View.VISIBLE else View.GONE
        }
        // For pinned posts the placeholder becomes INVISIBLE so it still takes up its space;
        // otherwise it is GONE and collapses.
        if (bean.isTop == "1") {
            viewHolder.circleTagInvisible.visibility = View.INVISIBLE
        } else {
            viewHolder.circleTagInvisible.visibility = View.GONE
        }

        // Positions are stored so the shared item listener can map a click on these views back to
        // a row.
        viewHolder.circleTag.setTag(R.id.tag_one, position)
        viewHolder.fromLayout.setTag(R.id.tag_one, position)
    }

    /**
     * Wires the views every holder type has to the one shared listener; the bind step supplies the
     * positions via tag_one.
     */
    fun setClickListeners(viewHolder: MyBaseViewHolder) {
        viewHolder.head.setOnClickListener(itemClickListener)
        viewHolder.praise.setOnClickListener(itemClickListener)
        viewHolder.message.setOnClickListener(itemClickListener)
        viewHolder.share.setOnClickListener(itemClickListener)
        viewHolder.itemMenu.setOnClickListener(itemClickListener)
        viewHolder.roomView.setOnClickListener(itemClickListener)
    }

    /**
     * A null list is reported as empty, so no rows are created or bound.
     */
    override fun getItemCount(): Int {
        return if (recommendedBeans == null) 0 else recommendedBeans!!.size
    }

    /**
     * Only "article", "question" and "answer" get their own layouts; any other mediaType,
     * including "image", "video", null, or a null list, falls back to viewTypeOne.
     */
    override fun getItemViewType(position: Int): Int {
        // Logged at verbose on every call, and this runs for each bind and scroll.
        LogUtils.verboseWithTag("CircleFeed", "getItemViewType")
        // mediaType 为 article、question、answer 时使用各自布局，其余按普通帖子处理
        val bean = recommendedBeans?.get(position)
        if (bean != null) {
            when (bean.mediaType) {
                "article" -> return viewTypeArticle
                "question" -> return viewTypeQuestion
                "answer" -> return viewTypeAnswers
                else -> return viewTypeOne
            }
        } else {
            return viewTypeOne
        }
    }

    /**
     * Post row, with the grid and video views added to the fields inherited from ViewHolder.
     */
    internal class ViewHolderOne(itemView: View) : ViewHolder(itemView) {
        val circlePicView = itemView.findViewById<CirclePicView>(R.id.circlePicView)
        val circleVideoView = itemView.findViewById<CircleVideoView>(R.id.circleVideoView)
    }

    /**
     * Article row; the cover box size is set on each bind from articleWidthOrHeight.
     */
    internal class ViewHolderArticle(itemView: View) : ViewHolder(itemView) {
        val tvArticleContent: TextView = itemView.findViewById(R.id.tvArticleContent)
        val rlArticleContent: RelativeLayout = itemView.findViewById(R.id.rlArticleContent)
        val ivArticle: ImageView = itemView.findViewById(R.id.ivArticle)
        val ivTitleLib: ImageView = itemView.findViewById(R.id.ivTitleLib)


    }

    /**
     * Question row; it extends MyBaseViewHolder directly and so lacks the topic, source and pin
     * fields bindCommon needs.
     */
    internal class ViewHolderQuestion(itemView: View) : MyBaseViewHolder(itemView) {
        val btnQuestion: TextView = itemView.findViewById(R.id.btnQuestion)
        val circlePicView = itemView.findViewById<CirclePicView>(R.id.circlePicView)
        val humanRoot: HeadListView = itemView.findViewById(R.id.human_root)
        val tvQuestion: TextView = itemView.findViewById(R.id.tvQuestion)

        //单图
        val rlSingleContent: RelativeLayout = itemView.findViewById(R.id.rlSingleContent)
        val tvSingleContent: TextView = itemView.findViewById(R.id.tvSingleContent)
        val ivSingleContent: ImageView = itemView.findViewById(R.id.ivSingleContent)
    }

    /**
     * Answer row, with the same single-image views as the question row plus the question text and
     * the "more" block.
     */
    internal class ViewHolderAnswers(itemView: View) : MyBaseViewHolder(itemView) {
        val humanRoot: HeadListView = itemView.findViewById(R.id.human_root)
        val tvQuestion: TextView = itemView.findViewById(R.id.tvQuestion)
        val tvAnswersMore: TextView = itemView.findViewById(R.id.tvAnswersMore)
        val circlePicView = itemView.findViewById<CirclePicView>(R.id.circlePicView)
        //单图
        val rlSingleContent: RelativeLayout = itemView.findViewById(R.id.rlSingleContent)
        val tvSingleContent: TextView = itemView.findViewById(R.id.tvSingleContent)
        val ivSingleContent: ImageView = itemView.findViewById(R.id.ivSingleContent)
        val llMoreQuestion: LinearLayout = itemView.findViewById(R.id.llMoreQuestion)
    }

    /**
     * Adds the topic tag, source community and pin views that only the post and article layouts
     * take part in; bindCommon relies on these fields.
     */
    internal open class ViewHolder(itemView: View) : MyBaseViewHolder(itemView) {
        private val topView = itemView.findViewById<View>(R.id.topView)
        val circleTagInvisible = itemView.findViewById<View>(R.id.circleTagInvisible)
        val postTop = itemView.findViewById<View>(R.id.postTop)
        val fromLayout = itemView.findViewById<View>(R.id.fromLayout)
        val framText = itemView.findViewById<TextView>(R.id.fram_text)
        val circleTag = itemView.findViewById<TextView>(R.id.circleTag)
    }

    /**
     * Lookups shared by all four row layouts; onBindViewHolder uses these without null checks, so
     * each layout needs these ids.
     */
    open class MyBaseViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val head = itemView.findViewById<RoundImageView>(R.id.head)
        val headLayout = itemView.findViewById<ConstraintLayout>(R.id.rlHead)
        val name = itemView.findViewById<TextView>(R.id.name)
        val time = itemView.findViewById<TextView>(R.id.time)
        val praise = itemView.findViewById<View>(R.id.praise)
        val praiseImg = itemView.findViewById<ImageView>(R.id.praiseImg)
        val praiseCount = itemView.findViewById<TextView>(R.id.praiseCount)
        val message = itemView.findViewById<View>(R.id.message)
        private val messageImg = itemView.findViewById<ImageView>(R.id.messageImg)
        val messageCount = itemView.findViewById<TextView>(R.id.messageCount)
        val share = itemView.findViewById<View>(R.id.share)
        private val shareImg = itemView.findViewById<ImageView>(R.id.shareImg)
        val shareCount = itemView.findViewById<TextView>(R.id.shareCount)
        val itemMenu = itemView.findViewById<ImageView>(R.id.itemMenu)
        val line = itemView.findViewById<View>(R.id.line)
        val content = itemView.findViewById<TextView>(R.id.content)//内容
        val isOfficial = itemView.findViewById<ImageView>(R.id.isOfficial)
        val tag = itemView.findViewById<ImageView>(R.id.tag)
        val roomView = itemView.findViewById<View>(R.id.roomView)
        val tvUserCount = itemView.findViewById<TextView>(R.id.tvUserCount)
        val ivUserRight = itemView.findViewById<ImageView>(R.id.ivUserRight)
        val vUserLine = itemView.findViewById<View>(R.id.vUserLine)
    }

    /**
     * Row actions reported to the host; each callback gets this adapter and an item position.
     */
    interface ItemActionListener {
        fun onHeadClick(adapter: RecommendedAdapter, position: Int)
        fun onPraiseClick(adapter: RecommendedAdapter, position: Int)
        fun onCommentClick(adapter: RecommendedAdapter, position: Int)
        fun onShareClick(adapter: RecommendedAdapter, position: Int)
        fun onMenuClick(adapter: RecommendedAdapter, position: Int)
        fun onContentClick(adapter: RecommendedAdapter, position: Int)
        fun onItemClick(adapter: RecommendedAdapter, position: Int)
    }

    /**
     * These listener objects are created once per adapter and shared by every row; each receives
     * the adapter so it can read its state.
     */
    private val itemClickListener = RecommendedItemClickListener(this)
    private val circlePicListener = RecommendedPicClickListener3(this)
    private val circleVideoListener = RecommendedVideoClickListener(this)

    private val topicClickListener: TopicTextView.TopicClickListener = RecommendedTopicClickListener(this)

    /**
     * Type constants returned by getItemViewType and compared in both onCreateViewHolder and
     * onBindViewHolder; they must stay distinct.
     */
    val viewTypeOne = 1 // 单帖子  固定viewTypeOne
    val viewTypeArticle = 4 //文章
    val viewTypeQuestion = 5//问题
    val viewTypeAnswers = 6//回答
    private var colorGrey: Int? = 0
    private var colorWhite: Int? = 0
    /**
     * Pixel size of 40 dp, used as the requested avatar thumbnail size for both community and user
     * heads.
     */
    private var avatarSize: Int = 0

    private var avatarSizeSmall: Int = 0
    /**
     * 10 dp and 20 dp in pixels, filled on first holder creation and passed to loadHeads for the
     * good-answer avatar rows.
     */
    private var imageSpacing: Int = 0
    private var imageSpacingSmall: Int = 0
}
