/*
 * Shows one post, article or question answer above its comment list and drives the comment
 * composer, follow button, like count and collapsing title bar for it. initView builds the head
 * view chosen by the "skip_page_type" extra, initData asks the presenter for the detail, and
 * onDetailLoaded or onAnswerLoaded fill the title bar, set pageType, add CommentsListFragment and
 * only then wire listeners through setClick. detailBean is the shared state: sendComment,
 * onCommentSaved, the follow callbacks and onResume all read or update it after it is loaded.
 * Picture comments go through success, the picker result in onActivityResult and
 * CommentPicAdapter, whose list also limits the picker to nine pictures.
 */
package com.brasanix.circle.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.design.widget.AppBarLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.android.live.linstener.ModelLinsenterHelper
import com.bumptech.glide.Glide
import com.fensato.www.web.Urls
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.LoginMessage
import com.fensato.www.eventbus.RefreshFollowEvent
import com.fensato.www.utils.createIntentBuilder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.miteria.common.utils.getBuriedPointString
import com.brasanix.album.PickerActivity
import com.brasanix.album.entity.Media
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CommentPicAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.AnswerInfoBean
import com.brasanix.circle.bean.CommentBean
import com.brasanix.circle.bean.CommentChildBean
import com.brasanix.circle.bean.CommentsListDetailBean
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.bean.ReleaseSubmitTopicBean
import com.brasanix.circle.bean.SaveCommentBean
import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.circle.dismantling.ArticleHeadView
import com.brasanix.circle.dismantling.HeadViewManager
import com.brasanix.circle.dismantling.PostHeadHolder
import com.brasanix.circle.dismantling.QuestionAnswerHeadView
import com.brasanix.circle.fragment.CommentsListFragment
import com.brasanix.circle.model.CommentDetailRepository
import com.brasanix.circle.presenter.CommentPresenter
import com.brasanix.circle.view.CommentsListView
import com.brasanix.customviews.CircleImageView
import com.brasanix.customviews.KeyboardLayout
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.list.TListDialog
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.base.TBaseAdapter
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.brasanix.tools.util.ToastUtils
import com.brasanix.circle.other.containsPostId
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.other.UploadHelper
import com.zallalin.share.bean.ShareBean
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Opened by this ARouter path; callers pass "post_id", "skip_page_type" (11 builds the post head,
 * 22 the article head, 33 the answer head, 11 when absent) and may pass "is_comments" and
 * "is_skip_circle".
 */
@Route(path = "/circle/comment/list")
class CommentsListActivity : CircleBaseActivity<CommentDetailRepository, CommentsListView, CommentPresenter>(), CommentsListView {
    /**
     * Filled by onDetailLoaded, or for answers rebuilt by buildAnswerDetail, and then read by
     * sendComment, onCommentSaved, the follow callbacks and onResume, so it is null until a detail
     * has loaded.
     */
    var detailBean: CommentsListDetailBean? = null
    /**
     * 0 for articles, 1 for other posts and 2 for answers once the detail arrives;
     * addCommentsFragment copies it into the fragment and getTrackName derives it early if it is
     * still null.
     */
    var pageType: Int? = null
    var answerBean: AnswerInfoBean.ResultBean? = null
    var postHeadView: PostHeadHolder? = null
    var articleHeadView: ArticleHeadView? = null
    private var questionHeadView: QuestionAnswerHeadView? = null
    var replyParams: HashMap<String, String>? = null
    var commentParams: HashMap<String, String>? = null
    /**
     * Both values stay 0 until updateTitleOnScroll first runs, then collapseThreshold holds 35 dp
     * in pixels and titleBarHeight the measured bar height.
     */
    private var collapseThreshold = 0
    private var titleBarHeight = 0
    /**
     * Set to true only by the non-article branch of onDetailLoaded, so articles and answers keep a
     * fixed title bar.
     */
    private var titleAnimEnabled = false
    var commentsFragment: CommentsListFragment? = null
    var replyComment: CommentBean.ResultBean? = null  //回复的谁的评论
    var replyChild: CommentChildBean.ListBean? = null   //回复谁
    var loadingText: TextView? = null
    var loadingDialog: TDialog? = null
    var selectedPics: ArrayList<ReleaseSubmitTopicBean>? = null
    var skipType = 0
    var pendingImages = ""
    /**
     * Stays -1 until initView reads the extra, so initData and addCommentsFragment rely on
     * initView having run first.
     */
    private var skipPageType = -1
    /**
     * Row position handed to addComment when a reply is saved; onCommentSaved unwraps it with !!,
     * so it must be non-null while replyComment or replyChild is set.
     */
    var replyIndex: Int? = -1
    /**
     * Text that sendComment submits and onCommentSaved writes into the saved comment before
     * showing it.
     */
    var commentContent = ""
    /**
     * Each listener object holds this activity so it can call back into the public members below.
     */
    private var clickListener = CommentsListClickListener(this)
    var scrollListener = CommentShareListener(this)
    var menuListener = CommentsListShareListener(this)
    /**
     * Receives the delayed messages 1 and 1000 posted in this class; onDestroy removes all pending
     * messages.
     */
    private val mHandler = CommentsHandler(this)

    override fun getLayoutUI(): Int = R.layout.actiivty_comments_list

    override fun initView() {
        // Clears the shared head manager before a new head is built here; onDestroy clears it
        // again on the way out.
        HeadViewManager.getInstance().clear()
        skipPageType = intent.getIntExtra("skip_page_type", 11)
        when (skipPageType) {
            // Each branch builds one head view and adds its root to headRl; any other skip type
            // leaves every head null and headRl empty.
            11 -> {
                postHeadView = PostHeadHolder().also {
                    it.inflateHead(this)
                    it.getRootView()?.let { findViewById<RelativeLayout>(R.id.headRl).addView(it) }
                }
            }
            22 -> {
                articleHeadView = ArticleHeadView().also {
                    it.initView(this)
                    it.rootView?.let { findViewById<RelativeLayout>(R.id.headRl).addView(it) }
                }
            }
            33 -> {
                questionHeadView = QuestionAnswerHeadView().also {
                    it.initView(this)
                    it.rootView?.let { findViewById<RelativeLayout>(R.id.headRl).addView(it) }
                }
            }
        }
        findViewById<ImageView>(R.id.back).setOnClickListener(clickListener)
        // Registering the same subscriber twice makes EventBus throw, and loginEvent can run
        // initData again, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Posts call this from onDetailLoaded, articles and answers once their web content has loaded
     * or failed. It posts message 1 to mHandler after 500 ms, and only when "is_comments" is true.
     */
    fun scrollToCommentsIfRequested() {
        if (intent.getBooleanExtra("is_comments", false)) {
            mHandler.sendEmptyMessageDelayed(1, 500)
        }
    }

    /**
     * Shows the loading state and requests the detail for "post_id"; an unknown skip type requests
     * nothing, so the loading state stays.
     */
    override fun initData() {
        showLoading()
        when (skipPageType) {
            // Posts and articles share one detail request, and onDetailLoaded tells them apart by
            // media type.
            11, 22 -> mPresenter?.fetchTopicDetail(intent.getStringExtra("post_id"))
            // Answers use a separate request whose result reaches onAnswerLoaded as raw JSON.
            33 -> mPresenter?.acceptAnswer(intent.getStringExtra("post_id"))
        }
    }

    /**
     * Adds the comment list for "post_id" and the author id; skip type 33 selects "type_answer"
     * and any other "type_common".
     */
    private fun addCommentsFragment(topicMainId: String) {
        commentsFragment = CommentsListFragment.newInstance(if (skipPageType == 33) "type_answer" else "type_common", "comments_list", intent.getStringExtra("post_id"), topicMainId, false, false)
        // Copies pageType into the fragment, so the loaded callbacks set pageType before calling
        // this method.
        commentsFragment?.number = pageType
        addFragment(commentsFragment as CommentsListFragment, R.id.fragmentRl)
    }

    /**
     * Wires every click, scroll, keyboard and text listener; it must run after
     * addCommentsFragment, because the fragment listeners are set through a nullable reference and
     * are silently skipped when it is null.
     */
    private fun setClick() {
        // "is_skip_circle" defaults to true and is passed on to whichever head view exists; the
        // two null heads ignore the call.
        postHeadView?.bindClickListeners(intent.getBooleanExtra("is_skip_circle", true), clickListener)
        articleHeadView?.setOnToolClickListener(intent.getBooleanExtra("is_skip_circle", true), clickListener)
        questionHeadView?.setOnToolClickListener(intent.getBooleanExtra("is_skip_circle", true), clickListener)
        findViewById<KeyboardLayout>(R.id.editLl).setOnClickListener(clickListener)
        findViewById<View>(R.id.commentsEditAuxiliary).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.titleFocus).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.selectPic).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.selectImg).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.selectTxt).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.send).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.titleShare).setOnClickListener(clickListener)
        // The composer bar is registered as a click target above but then made non-clickable.
        findViewById<KeyboardLayout>(R.id.editLl).isClickable = false
        findViewById<AppBarLayout>(R.id.app_bar_layout)?.addOnOffsetChangedListener(CommentsListAppBarListener(this))
        findViewById<EditText>(R.id.commentsEdit).setOnEditorActionListener(CommentsEditorActionListener())
        commentsFragment?.itemClickListener = CommentsListReplyListener(this)
        commentsFragment?.stateListener = CommentsListStatusListener(this)
        findViewById<KeyboardLayout>(R.id.editLl).setOnkbdStateListener(CommentsKeyboardListener(this))
        findViewById<EditText>(R.id.commentsEdit).addTextChangedListener(CommentsSendButtonWatcher(this))
    }

    /**
     * Cross-fades the plain title into the author details as the app bar collapses; for example,
     * with a 105 px threshold and a 150 px bar, an offset of -180 gives y 180, ratio (180-105)/150
     * = 0.5, so both views sit at alpha 0.5.
     */
    fun updateTitleOnScroll(verticalOffset: Int) {
        if (!titleAnimEnabled) return
        // Measures lazily on the first scroll, when the layout has a height; a height of 0 is
        // measured again on the next call.
        if (titleBarHeight == 0) {
            titleBarHeight = findViewById<RelativeLayout>(R.id.title_bar).height
            collapseThreshold = DensityUtils.dpToPx(35, baseContext)
        }
        val y = Math.abs(verticalOffset)
        val threshold = collapseThreshold
        // Below the threshold only the plain title shows at full opacity.
        if (y < threshold) {
            if (findViewById<LinearLayout>(R.id.titleDetail).visibility == View.VISIBLE) {
                findViewById<LinearLayout>(R.id.titleDetail).visibility = View.GONE
            }
            if (findViewById<TextView>(R.id.titleText).visibility == View.GONE) {
                findViewById<TextView>(R.id.titleText).visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.titleText).alpha = 1f
        } else if (y <= threshold + titleBarHeight) {
            val ratio = (y - threshold).toFloat() / titleBarHeight
            if (findViewById<TextView>(R.id.titleText).visibility == View.GONE) {
                findViewById<TextView>(R.id.titleText).visibility = View.VISIBLE
            }
            if (findViewById<LinearLayout>(R.id.titleDetail).visibility == View.GONE) {
                findViewById<LinearLayout>(R.id.titleDetail).visibility = View.VISIBLE
            }
            findViewById<LinearLayout>(R.id.titleDetail).alpha = ratio
            findViewById<TextView>(R.id.titleText).alpha = 1 - ratio
        } else {
            if (findViewById<LinearLayout>(R.id.titleDetail).visibility == View.GONE) {
                findViewById<LinearLayout>(R.id.titleDetail).visibility = View.VISIBLE
            }
            if (findViewById<TextView>(R.id.titleText).visibility == View.VISIBLE) {
                findViewById<TextView>(R.id.titleText).visibility = View.GONE
            }
            findViewById<LinearLayout>(R.id.titleDetail).alpha = 1f
        }
    }

    /**
     * Builds the share payload for an answer: an empty article title falls back to a fixed caption
     * and a present one is wrapped in "#" marks.
     */
    fun buildShareBean(result: AnswerInfoBean.ResultBean, shareMedia: SHARE_MEDIA?): ShareBean {
        val shareBean = ShareBean()
        shareBean.setShare_media(shareMedia)
        if (TextUtils.isEmpty(result.getArticleTitle())) {
            shareBean.setTitle("快来看我在悦己圈发现了什么")
        } else {
            shareBean.setTitle("#" + result.getArticleTitle() + "#")
        }
        // A single space is the content unless the answer has extract content, which replaces it.
        shareBean.setContent(" ")
        result.getArticleExtractContent()?.let { shareBean.setContent(it) }
        var url = ""
        // Uses the first media image, or an empty URL when the media list is empty; a null media
        // list throws at !!.
        url = if (result.getMedia()?.size!! > 0) {
            result.getMedia()[0].getImageUrl()
        } else ""
        shareBean.setImage(UMImage(this, url))
        // The link carries the answer id and the signed-in "userID" from AppPrefs as the referrer.
        shareBean.setShareUrl(Urls.answerDetailUrl + "id=" + result.getId() + "&userReferrer=" + AppPrefs.getString("userID"))
        return shareBean
    }

    /**
     * Sends the composer content: with pictures queued in CommentPicAdapter it hands them to
     * CommentsLoginCallback after the login check and stops, otherwise it submits text only.
     */
    fun sendComment() {
        if (findViewById<RecyclerView>(R.id.commentPicRecyclerView).adapter != null) {
            if ((findViewById<RecyclerView>(R.id.commentPicRecyclerView).adapter as CommentPicAdapter).beans != null) {
                val beans = (findViewById<RecyclerView>(R.id.commentPicRecyclerView).adapter as CommentPicAdapter).beans
                // A present but empty picture list falls through to the text-only submit.
                if (beans != null && beans.size > 0) {
                    // pictures are uploaded first once the user is logged in
                    ModelLinsenterHelper.getInstener().isLogin(CommentsLoginCallback(this, beans))
                    return
                }
            }
        }
        val item: CommentsListDetailBean.ResultBean? = detailBean?.getResult()
        // Uses the author id from detailBean in two argument slots with the signed-in user id and
        // commentContent; a null author id throws at !!.
        mPresenter?.submitComment(item?.getAppUserid()!!, item?.getId().toString(), item?.getAppUserid()!!, AppPrefs.getString("userID"), commentContent, "0",
                "", "0")
    }

    /**
     * Fires on notifyDataSetChanged of the picture adapter and hides the add-picture button once
     * nine pictures are queued; success registers it when it creates the adapter.
     */
    private var mAdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            val selectSize = (findViewById<RecyclerView>(R.id.commentPicRecyclerView).adapter as CommentPicAdapter).beans.size
            findViewById<ImageView>(R.id.selectPic).visibility = if (selectSize >= 9) View.GONE else View.VISIBLE
        }
    }

    /**
     * Shows a centred 200 by 100 dp dialog that a touch outside cannot close and keeps its text
     * view in loadingText; callers store the result in loadingDialog, which onEmptyAction2 and
     * onCommentSaved dismiss.
     */
    fun showLoadingDialog(): TDialog {
        val tView = LayoutInflater.from(this).inflate(R.layout.update_pic_loading, null)
        loadingText = tView.findViewById(R.id.text)
        val builder = TDialog.Builder(supportFragmentManager)
        builder.setDialogView(tView)
        builder.setScreenWidthAspect(this, 1f)
        builder.setGravity(Gravity.CENTER)
        builder.setCancelableOutside(false)
        builder.setHeight(DensityUtils.dip2px(this, 100f))
        builder.setWidth(DensityUtils.dip2px(this, 200f))
        builder.setDialogAnimationRes(R.style.animate_dialog)
        val tDialog = builder.create()
        tDialog.show()
        return tDialog
    }

    /**
     * Hands the local paths to UploadHelper; CommentPicUploadCallback receives the outcome
     * together with the same paths.
     */
    fun uploadImages(pathList: ArrayList<String>) {
        UploadHelper.uploadImages(pathList, CommentPicUploadCallback(this, pathList))
    }

    /**
     * When containsPostId reports this post and it is not yet liked, the head shows the like count
     * plus one with the liked icon.
     */
    override fun onResume() {
        super.onResume()
        detailBean?.getResult()?.let {
            if (containsPostId(it.getId())) {
                if (it.getIsLike() == "1") return@let
                // The stored count is not raised; the shown value is the stored count plus one, so
                // a stored 9999 shows "1w+" because 10000 / 10000 is 1.
                val count = (it.getLikeCount()?.toInt() ?: 0) + 1
                postHeadView?.let {
                    (if (count > 9999) (count / 10000).toString() + "w+" else count.toString()).also { it2 -> it.getPraiseCount()?.text = it2 }
                    it.getPraiseImg()?.setImageResource(R.drawable.praise_s)
                }
                articleHeadView?.let {
                    (if (count > 9999) (count / 10000).toString() + "w+" else count.toString()).also { it2 -> it.praiseCountView?.text = it2 }
                    it.praiseImage?.setImageResource(R.drawable.praise_s)
                }
                // Marking the bean liked makes the next onResume return at the check above, so the
                // count is not raised twice.
                it.setIsLike("1")
            }
        }
    }

    /**
     * Maps the detail into a RecommendedBean: articles supply extract, cover and title, every
     * other media type supplies content, community image and topic name.
     */
    fun toRecommendedBean(it: CommentsListDetailBean.ResultBean): RecommendedBean.ResultBean {
        val b = RecommendedBean.ResultBean()
        if (it.getMediaType() == "article") {
            b.setContent(it.getArticleExtractContent())
            b.setCommunityImg(it.getArticleCoverImgUrl())
            b.setTopicName(it.getArticleTitle())
            b.setArticle(true)
        } else {
            b.setContent(it.getContent())
            b.setCommunityImg(it.getCommunityImg())
            b.setTopicName(it.getTopicName())
        }
        b.setMediaType(it.getMediaType())
        // A null id throws NullPointerException instead of producing a bean without an id.
        b.setId(it.getId() ?: throw NullPointerException())
        return b
    }

    override fun getLoadSirView(): Any? = findViewById<LinearLayout>(R.id.llContent)

    override fun getTitleBarView(): TitleBar? = null

    /**
     * Web views and head state are cleared and pending mHandler messages dropped before
     * super.onDestroy, so the delayed messages do not run against a destroyed screen.
     */
    override fun onDestroy() {
        articleHeadView?.clearWebView()
        questionHeadView?.clearWebView()
        HeadViewManager.getInstance().clear()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        // The observer exists only if success created the adapter, so both checks run before
        // unregistering.
        if (findViewById<RecyclerView>(R.id.commentPicRecyclerView).adapter != null) {
            if (findViewById<RecyclerView>(R.id.commentPicRecyclerView).adapter?.hasObservers() == true) {
                findViewById<RecyclerView>(R.id.commentPicRecyclerView).adapter?.unregisterAdapterDataObserver(mAdapterDataObserver)
            }
        }
    }

    fun hideKeyboard(v: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * Opens the composer, either with the picture strip shown and the add button limited to below
     * nine pictures, or with all picture controls hidden, and in both cases focuses the edit box
     * and shows the keyboard.
     */
    fun setPicSectionVisible(isShowSelectPic: Boolean) {
        if (isShowSelectPic) {
            findViewById<RecyclerView>(R.id.commentPicRecyclerView).visibility = View.VISIBLE
            findViewById<View>(R.id.topLine).visibility = View.VISIBLE
            val selectSize = if (findViewById<RecyclerView>(R.id.commentPicRecyclerView).adapter != null) (findViewById<RecyclerView>(R.id.commentPicRecyclerView).adapter as CommentPicAdapter).beans.size
                    else 0
            findViewById<ImageView>(R.id.selectPic).visibility = if (selectSize < 9) View.VISIBLE else View.GONE
        } else {
            findViewById<ImageView>(R.id.selectPic).visibility = View.GONE
            findViewById<RecyclerView>(R.id.commentPicRecyclerView).visibility = View.GONE
            findViewById<View>(R.id.topLine).visibility = View.GONE
        }
        // Called on the composer bar before focusing, so it runs in both cases.
        findViewById<KeyboardLayout>(R.id.editLl).setOpenCalculate(true)
        findViewById<EditText>(R.id.commentsEdit).isFocusable = true
        findViewById<EditText>(R.id.commentsEdit).isFocusableInTouchMode = true
        findViewById<EditText>(R.id.commentsEdit).requestFocus()
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(findViewById<EditText>(R.id.commentsEdit), 0)
    }

    private fun hideSoftInput() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.commentsEdit).windowToken, 0)
    }

    /**
     * A server error with a message shows that message with the empty-dynamic image; any other
     * failure shows the default network view.
     */
    override fun onLoadDetailError(t: Throwable?) {
        if (t is ServerResponseException) {
            if (!TextUtils.isEmpty(t.message)) {
                // The message was checked as non-empty, so the ?: return fallback does not apply
                // here.
                showNetWork(t.message ?: return, R.drawable.empty_dynamic)
            } else {
                showNetWork()
            }
        } else {
            showNetWork()
        }
    }

    /**
     * Stores the detail and fills the title bar, then branches on media type to set pageType, bind
     * the matching head, add the comment list and wire listeners, in that order.
     */
    override fun onDetailLoaded(t: CommentsListDetailBean?) {
        detailBean = t
        val result = t?.getResult()
        val portraitWidth = DensityUtils.dip2px(this, 26.0f)
        Glide.with(this).load(ImageUrlUtils.getResizedUrl(result?.getAppUserHeadImg(), portraitWidth, portraitWidth)).into(findViewById<CircleImageView>(R.id.titleHead))
        findViewById<TextView>(R.id.titleName).text = result?.getAppUserName()
        // Counts above 9999 are shown in tens of thousands, rounded down: 23456 becomes "2w+".
        val count = result?.getCommentCount()?.toInt() ?: 0
        findViewById<TextView>(R.id.commentsCount).text = if (count > 9999) (count / 10000).toString() + "w+" else count.toString()
        // The nullable equals extension returns false for a null media type, so such a detail
        // takes the post branch.
        if (result?.getMediaType().equals("article")) {
            pageType = 0
            titleAnimEnabled = false
            findViewById<LinearLayout>(R.id.titleDetail).visibility = View.VISIBLE
            findViewById<TextView>(R.id.titleText).visibility = View.GONE
            // The author viewing their own content gets an INVISIBLE follow button, which keeps
            // its space; for others, isFollow "0" shows the follow label.
            if (result?.getAppUserid().equals(AppPrefs.getString("userID"))) findViewById<TextView>(R.id.titleFocus).visibility = View.INVISIBLE else {
                findViewById<TextView>(R.id.titleFocus).visibility = View.VISIBLE
                setFollowState(result?.getIsFollow().equals("0"), false)
            }
            findViewById<ImageView>(R.id.titleIsOfficial).visibility = View.GONE
            // The official badge shows only for officialType "1"; null or other values leave it
            // hidden.
            if (result?.getOfficialType() != null) {
                if ((result.getOfficialType() ?: "") == "1")
                    findViewById<ImageView>(R.id.titleIsOfficial).visibility = View.VISIBLE
            }
            findViewById<ImageView>(R.id.titleTag).visibility = View.GONE
            // The level tag stays hidden for honor "0", a missing honor or an empty level image,
            // and otherwise loads the image with Glide.
            result?.getCommunityOwnerHonor()?.let { honor ->
                findViewById<ImageView>(R.id.titleTag).visibility = View.VISIBLE
                when (honor) {
                    "0" -> findViewById<ImageView>(R.id.titleTag).visibility = View.GONE
                    else -> {
                        if (TextUtils.isEmpty(result.getOwnerLevelImg())) {
                            findViewById<ImageView>(R.id.titleTag).visibility = View.GONE
                        } else {
                            Glide.with(mContext!!).load(result.getOwnerLevelImg()).into(findViewById<ImageView>(R.id.titleTag))
                        }
                    }
                }
            }
            // The fragment is added before setClick, because setClick sets listeners on it.
            t?.let { articleHeadView?.bindData(it) }
            addCommentsFragment(result?.getAppUserid()!!)
            setClick()
        } else {
            pageType = 1
            titleAnimEnabled = true
            findViewById<TextView>(R.id.titleText).visibility = View.VISIBLE
            if (result?.getAppUserid().equals(AppPrefs.getString("userID"))) findViewById<TextView>(R.id.titleFocus).visibility = View.INVISIBLE else {
                findViewById<TextView>(R.id.titleFocus).visibility = View.VISIBLE
                setFollowState(result?.getIsFollow().equals("0"), false)
            }
            findViewById<ImageView>(R.id.titleIsOfficial).visibility = View.GONE
            if (result?.getOfficialType() != null) {
                if ((result.getOfficialType() ?: "") == "1")
                    findViewById<ImageView>(R.id.titleIsOfficial).visibility = View.VISIBLE
            }
            findViewById<ImageView>(R.id.titleTag).visibility = View.GONE
            result?.getCommunityOwnerHonor()?.let { honor ->
                findViewById<ImageView>(R.id.titleTag).visibility = View.VISIBLE
                when (honor) {
                    "0" -> findViewById<ImageView>(R.id.titleTag).visibility = View.GONE
                    else -> {
                        if (TextUtils.isEmpty(result.getOwnerLevelImg())) {
                            findViewById<ImageView>(R.id.titleTag).visibility = View.GONE
                        } else {
                            Glide.with(mContext!!).load(result.getOwnerLevelImg()).into(findViewById<ImageView>(R.id.titleTag))
                        }
                    }
                }
            }
            t?.let { postHeadView?.bindData(it) }
            // Posts call the scroll request here; articles call it when their web content
            // finishes, as the doc comment on scrollToCommentsIfRequested says.
            scrollToCommentsIfRequested()
            addCommentsFragment(result?.getAppUserid()!!)
            setClick()
        }
        findViewById<KeyboardLayout>(R.id.editLl).visibility = View.VISIBLE
        showSuccess()
    }

    /**
     * Same handling as onLoadDetailError, for the answer request.
     */
    override fun onAnswerLoadError(t: Throwable?) {
        if (t is ServerResponseException) {
            if (!TextUtils.isEmpty(t.message)) {
                showNetWork(t.message ?: return, R.drawable.empty_dynamic)
            } else {
                showNetWork()
            }
        } else {
            showNetWork()
        }
    }

    /**
     * "result" is either an object or a placeholder. asJsonObject throws IllegalStateException for
     * a non-object. Any placeholder that is not an object, whether a string or JSON null, shows
     * the answer as deleted.
     */
    override fun onAnswerLoaded(t: JsonObject?) {
        // When t is null the composer is still shown and the loading state ends, with no title or
        // head data.
        t?.let {
            val result = it.get("result")
            var jo: JsonObject? = null
            try {
                jo = result.asJsonObject
            } catch (e: IllegalStateException) {
                showEmpty("回答已删除", R.drawable.empty_announcement)
                return
            }
            // The Gson object is written back to a JSON string so fastjson can parse it into
            // AnswerInfoBean.ResultBean.
            val bean = JSON.parseObject(Gson().toJson(jo), AnswerInfoBean.ResultBean::class.java)
            answerBean = bean
            // Builds detailBean from the answer, so code that reads detailBean works for answers
            // too.
            buildAnswerDetail(bean)
            val portraitWidth = DensityUtils.dip2px(this, 26.0f)
            Glide.with(this).load(ImageUrlUtils.getResizedUrl(bean?.getAppUserHeadImg(), portraitWidth, portraitWidth)).into(findViewById<CircleImageView>(R.id.titleHead))
            findViewById<TextView>(R.id.titleName).text = bean?.getAppUserName()
            val count = bean?.getCommentCount()?.toInt() ?: 0
            findViewById<TextView>(R.id.commentsCount).text = if (count > 9999) (count / 10000).toString() + "w+" else count.toString()
            pageType = 2
            titleAnimEnabled = false
            findViewById<LinearLayout>(R.id.titleDetail).visibility = View.VISIBLE
            findViewById<TextView>(R.id.titleText).visibility = View.GONE
            findViewById<ImageView>(R.id.titleShare).visibility = View.VISIBLE
            // Answers always hide the follow button and show the share button.
            findViewById<TextView>(R.id.titleFocus).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.titleIsOfficial).visibility = View.GONE
            if (bean?.getOfficialType() != null) {
                if ((bean.getOfficialType() ?: "") == "1")
                    findViewById<ImageView>(R.id.titleIsOfficial).visibility = View.VISIBLE
            }
            findViewById<ImageView>(R.id.titleTag).visibility = View.GONE
            bean?.getCommunityOwnerHonor()?.let { honor ->
                findViewById<ImageView>(R.id.titleTag).visibility = View.VISIBLE
                when (honor) {
                    "0" -> findViewById<ImageView>(R.id.titleTag).visibility = View.GONE
                    else -> {
                        if (TextUtils.isEmpty(bean.getOwnerLevelImg())) {
                            findViewById<ImageView>(R.id.titleTag).visibility = View.GONE
                        } else {
                            Glide.with(mContext!!).load(bean.getOwnerLevelImg()).into(findViewById<ImageView>(R.id.titleTag))
                        }
                    }
                }
            }
            // The comment list is added and listeners wired before the head binds its data; a null
            // author id throws at !!.
            addCommentsFragment(bean?.getAppUserid()!!)
            setClick()
            bean?.let { questionHeadView?.bindData(it) }
        }
        findViewById<KeyboardLayout>(R.id.editLl).visibility = View.VISIBLE
        showSuccess()
    }

    /**
     * Copies author, id and comment count from the answer into a fresh detailBean; a non-numeric
     * id string throws NumberFormatException at toInt.
     */
    private fun buildAnswerDetail(result: AnswerInfoBean.ResultBean) {
        detailBean = CommentsListDetailBean()
        val bean = CommentsListDetailBean.ResultBean()
        bean.setAppUserid(result.getAppUserid())
        bean.setAppUserName(result.getAppUserName())
        bean.setAppUserHeadImg(result.getAppUserHeadImg())
        bean.setId(result.getId().toInt())
        bean.setCommentCount(result.getCommentCount())
        detailBean?.setResult(bean)
    }

    /**
     * isFocus true means not yet followed and shows the follow style, false shows the followed
     * style; both the post head button, when present, and the title button are updated.
     */
    private fun setFollowState(isFocus: Boolean, isNotification: Boolean) {
        if (isFocus) {
            if (postHeadView != null) {
                postHeadView?.getFocusView()?.setBackgroundResource(R.drawable.cornors_main_stroke22)
                postHeadView?.getFocusView()?.text = "关注"
                postHeadView?.getFocusView()?.setTextColor(Color.WHITE)
            }
            findViewById<TextView>(R.id.titleFocus).setBackgroundResource(R.drawable.cornors_main_stroke22)
            findViewById<TextView>(R.id.titleFocus).text = "关注"
            findViewById<TextView>(R.id.titleFocus).setTextColor(Color.WHITE)
            // With isNotification set, the event carries the new follow state, false here and true
            // below, for the author id.
            if (isNotification) EventBus.getDefault().post(RefreshFollowEvent(false, detailBean?.getResult()?.getAppUserid()))
        } else {
            if (postHeadView != null) {
                postHeadView?.getFocusView()?.setBackgroundResource(R.drawable.cornors_f4f4f4_solid25)
                postHeadView?.getFocusView()?.text = "已关注"
                postHeadView?.getFocusView()?.setTextColor(resources.getColor(R.color.color_999999))
            }
            findViewById<TextView>(R.id.titleFocus).setBackgroundResource(R.drawable.cornors_f4f4f4_solid25)
            findViewById<TextView>(R.id.titleFocus).text = "已关注"
            findViewById<TextView>(R.id.titleFocus).setTextColor(resources.getColor(R.color.color_999999))
            if (isNotification) EventBus.getDefault().post(RefreshFollowEvent(true, detailBean?.getResult()?.getAppUserid()))
        }
    }

    /**
     * Keeps this screen in step when any subscriber posts a follow change for the same author.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFollowEvent(follow: RefreshFollowEvent) {
        detailBean?.getResult()?.let {
            if (follow.getUserId() == it.getAppUserid()) {
                detailBean?.getResult()?.setIsFollow(if (!follow.isFollow()) "0" else "1")
                // Passes false so syncing does not post another event; this activity also receives
                // its own posts from setFollowState.
                setFollowState(detailBean?.getResult()?.getIsFollow().equals("0"), false)
            }
        }
    }

    override fun onCommentFailed() {

    }

    /**
     * Shows the points update only when the result carries an update total.
     */
    override fun onIntegralUpdated(t: IntegralBean?) {
        t?.getResult()?.getUpdateTotal()?.let { notifyUpdate(this, it) }
    }

    override fun onEmptyAction() {

    }

    override fun onCollectSuccess(t: JsonObject?) {
        ToastUtils.showToast("收藏成功")
    }

    /**
     * Re-enables the send button and closes the upload dialog.
     */
    override fun onEmptyAction2() {
        findViewById<TextView>(R.id.send)?.isClickable = true
        loadingDialog?.dismiss()
    }

    /**
     * Inserts the saved comment into the list without a reload: replyChild takes priority over
     * replyComment, and with neither the comment is a top-level one referencing the author.
     */
    override fun onCommentSaved(t: SaveCommentBean?) {
        t?.getResult()?.setContent(commentContent)
        if (replyChild != null) {
            t?.getResult()?.setResultBean(replyChild!!.getCommentBean())
            t?.getResult()?.setReferenceUserNickName(replyChild!!.getNickName())
            detailBean?.getResult()?.let {
                // isEmp is "2" when the signed-in user is the author of the content, otherwise
                // empty.
                t?.getResult()?.setIsEmp(if (it.getAppUserid() != AppPrefs.getString("userID")) "" else "2")
            }
            // The first argument tells the fragment the kind: 2 for a reply to a child reply, 1
            // for a reply to a comment, 0 for a top-level comment at position 0.
            commentsFragment?.addComment(2, replyIndex!!, t!!)
        } else if (replyComment != null) {
            t?.getResult()?.setResultBean(replyComment)
            t?.getResult()?.setReferenceUserNickName(replyComment!!.getNickName())
            detailBean?.getResult()?.let {
                t?.getResult()?.setIsEmp(if (it.getAppUserid() != AppPrefs.getString("userID")) "" else "2")
            }
            commentsFragment?.addComment(1, replyIndex!!, t!!)
        } else {
            t?.getResult()?.setReferenceUserId(detailBean?.getResult()?.getAppUserid())
            t?.getResult()?.setReferenceUserNickName(detailBean?.getResult()?.getAppUserName())
            detailBean?.getResult()?.let {
                t?.getResult()?.setIsEmp(if (it.getAppUserid() != AppPrefs.getString("userID")) "" else "2")
            }
            selectedPics?.let { t?.getResult()?.setImageArray(it.toString()) }
            pendingImages = ""
            commentsFragment?.addComment(0, 0, t!!)
        }
        findViewById<TextView>(R.id.send)?.isClickable = true
        // Raises the stored comment count by one and shows it in both heads and the title bar;
        // 9999 becomes 10000 and shows "1w+".
        val commentsCount = (detailBean?.getResult()?.getCommentCount()?.toInt() ?: 0) + 1
        detailBean?.getResult()?.setCommentCount(commentsCount.toString())
        (if (commentsCount > 9999) (commentsCount / 10000).toString() + "w+" else commentsCount.toString()).let { value ->
            postHeadView?.getMessageCount()?.text = value
            articleHeadView?.messageCountView?.text = value
            findViewById<TextView>(R.id.commentsCount).text = value
        }
        findViewById<EditText>(R.id.commentsEdit).setText("")
        findViewById<EditText>(R.id.commentsEdit).hint = "说点什么…"
        hideKeyboard(findViewById<EditText>(R.id.commentsEdit))
        // The queued pictures are cleared, and the adapter notified so the observer shows the add
        // button again, only when selectedPics is non-null.
        selectedPics?.let {
            it.clear()
            if (findViewById<RecyclerView>(R.id.commentPicRecyclerView).adapter != null) {
                (findViewById<RecyclerView>(R.id.commentPicRecyclerView).adapter as CommentPicAdapter).beans?.let { beans ->
                    beans.clear()
                    findViewById<RecyclerView>(R.id.commentPicRecyclerView).adapter?.notifyDataSetChanged()
                }
            }
        }
        loadingDialog?.dismiss()
        // Points update shown only when the result carries an update total.
        t?.getResult()?.getUpdateTotal()?.let { notifyUpdate(this, it) }
        ToastUtils.showToast("评论成功")
    }

    /**
     * Re-enables the follow buttons so the user can retry.
     */
    override fun onFollowFailed() {
        if (postHeadView != null) postHeadView?.getFocusView()?.isClickable = true
        findViewById<TextView>(R.id.titleFocus)?.isClickable = true
    }

    /**
     * Toggles the stored state, "1" to "0" and anything else to "1", then restyles and broadcasts
     * it; for example "0" becomes "1", which shows the followed style and posts
     * RefreshFollowEvent(true).
     */
    override fun onFollowSuccess(t: IntegralBean?) {
        if (postHeadView != null) postHeadView?.getFocusView()?.isClickable = true
        findViewById<TextView>(R.id.titleFocus)?.isClickable = true
        val isFollow = detailBean?.getResult()?.getIsFollow()
        detailBean?.getResult()?.setIsFollow(if (isFollow.equals("1")) "0" else "1")
        setFollowState(detailBean?.getResult()?.getIsFollow().equals("0"), true)
        t?.getResult()?.getUpdateTotal()?.let { notifyUpdate(this, it) }
    }

    /**
     * Builds a bottom sheet with a four-column icon grid; context must be an AppCompatActivity,
     * because of the cast to reach its fragment manager.
     */
    fun menuDialog(type: Int, index: Int, names: ArrayList<String>, icons: ArrayList<Int>, context: Context, onSelectItemClickLesenter: ItemActionListener) {
        val layoutManager = GridLayoutManager(context, 4)
        TListDialog.Builder((context as AppCompatActivity).supportFragmentManager).also {
            it.setListLayoutRes(R.layout.dialog_bottom_model_view, 1, layoutManager)
            it.setScreenWidthAspect(context, 1f)
            it.setGravity(Gravity.BOTTOM)
            it.addOnClickListener(intArrayOf(R.id.cancel))
            it.setOnViewClickListener(MenuCancelListener)
            it.setAdapter(object : TBaseAdapter<String>(R.layout.dialog_bottom_model_view_item, names) {
                override fun onBind(holder: BindViewHolder, position: Int, s: String) {
                    holder.setText(R.id.text, s)
                    // Icons are read by the row position of names, so icons must have at least as
                    // many entries as names.
                    holder.setImageResource(R.id.icon, icons[position])
                }
            })
            // The chosen icon, the caller's listener and index go to IconPickItemListener.
            it.setOnAdapterItemClickListener(IconPickItemListener(icons, onSelectItemClickLesenter, index))
        }.create().show()
    }

    /**
     * Creates the picture adapter and registers the observer once, refuses at nine queued
     * pictures, then opens the picker for the pictures left.
     */
    override fun success(activity: Activity, requestCode: Int) {
        super.success(activity, requestCode)
        // onActivityResult casts this adapter without a null check and relies on it being created
        // here before the picker opens.
        if (findViewById<RecyclerView>(R.id.commentPicRecyclerView).adapter == null) {
            findViewById<RecyclerView>(R.id.commentPicRecyclerView).adapter = CommentPicAdapter(ArrayList<String>())
            findViewById<RecyclerView>(R.id.commentPicRecyclerView).adapter?.registerAdapterDataObserver(mAdapterDataObserver)
        }
        val selectSize = (findViewById<RecyclerView>(R.id.commentPicRecyclerView).adapter as CommentPicAdapter).beans.size
        if (selectSize >= 9) {
            ToastUtils.showToast("最多选择9张图片哦")
            return
        }
        hideSoftInput()
        this.createIntentBuilder(PickerActivity::class.java).also {
            it.putIntentExtra("select_mode", 100)
            it.putIntentExtra("max_select_size", 188743680L)
            // Limits the picker to the remaining slots: with 3 queued it allows 6.
            it.putIntentExtra("max_select_count", 9 - selectSize)
            it.startForResult(requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the picture picker
        if (resultCode == 19901026 && requestCode == 2019) {
            // Only the picker request and result codes above are handled; the picker returns
            // either a Media list, read by path, or a plain path list, and both append to the
            // adapter list.
            if (hasExtra(data, "select_result")) {
                val doubleCheckReturnArray = data?.getParcelableArrayListExtra<Media>("select_result")
                val selectPics = (findViewById<RecyclerView>(R.id.commentPicRecyclerView).adapter as CommentPicAdapter).beans
                doubleCheckReturnArray?.let {
                    for (i in it) selectPics.add(i.path)
                }
            } else if (hasExtra(data, "pathList")) {
                val mSelectPath = data?.getStringArrayListExtra("pathList")
                val selectPics = (findViewById<RecyclerView>(R.id.commentPicRecyclerView).adapter as CommentPicAdapter).beans
                mSelectPath?.let {
                    for (i in it) selectPics.add(i)
                }
            }
            findViewById<RecyclerView>(R.id.commentPicRecyclerView).adapter?.notifyDataSetChanged()
            // Posts message 1000 to mHandler after 800 ms once the list is refreshed.
            mHandler.sendEmptyMessageDelayed(1000, 800)
        }
    }

    /**
     * Reports whether the intent's extras contain the key; a null intent or no extras gives false.
     */
    private fun hasExtra(intentR: Intent?, type: String): Boolean {
        var isContainsType = false
        val b = intentR?.extras
        b?.let {
            it.keySet()?.let {
                for (t in it) {
                    if (type == t) isContainsType = true
                }
            }
        }
        return isContainsType
    }

    /**
     * Picks the tracking page name; before the detail loads, skip type 11 is treated as pageType 1
     * and 22 as 0.
     */
    override fun getTrackName(context: Context): String {
        if (pageType == null) {
            val skipStatus = intent.getIntExtra("skip_page_type", 11)
            pageType = if (skipStatus == 11)
                1
            else if (skipStatus == 22)
                0
            else null
        }
        // A null pageType, or a null result from getBuriedPointString, falls back to the post item
        // page string.
        return getBuriedPointString(pageType ?: return context.getString(R.string.PostItemPage), R.string.EssayltemPage, R.string.PostItemPage) ?: context.getString(R.string.PostItemPage)
    }

    /**
     * Exposes mPresenter to code outside the activity.
     */
    fun getCommentsPresenter(): CommentPresenter? = mPresenter

    /**
     * A login message reloads the detail through initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginMessage) {
        initData()
    }

    companion object
}
