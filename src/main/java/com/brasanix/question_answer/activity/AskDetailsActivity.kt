/*
 * Shows the detail screen for one question, loaded by the "ask_id" intent extra through the
 * presenter and rendered in onDetailLoaded or reset in onDetailError. The first load,
 * pull-to-refresh, a LoginMessage event and a successful result for request 1002 all end in the
 * same loadNoteInfo call. Between loads, askBean, expanded and longContent hold the state that the
 * expand toggle, the "more" row and the share menu read. The listener objects it creates get this
 * activity, and TextStatusListener writes longContent through its internal members. The EventBus
 * registration made in initView is removed in onDestroy.
 */
package com.brasanix.question_answer.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.utils.TextUtils
import com.fensato.www.web.Urls
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.LoginMessage
import com.fensato.www.utils.BrasanixHeader
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.brasanix.customviews.CirclePicView
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.QAViewPageAdapter
import com.brasanix.question_answer.base.QABaseActivity
import com.brasanix.question_answer.base.QABaseFragment
import com.brasanix.question_answer.bean.IntegralBean
import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.brasanix.question_answer.fragment.AskDetailsFragment
import com.brasanix.question_answer.model.MiscRequest
import com.brasanix.question_answer.presenter.NoteActionPresenter
import com.brasanix.question_answer.mvp.view.NoteActionView
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.ToastUtils
import com.zallalin.share.bean.ShareBean
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import kotlinx.android.synthetic.main.activity_ask_details.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/qa/ask/detail")
class AskDetailsActivity : QABaseActivity<MiscRequest, NoteActionView, NoteActionPresenter>(), NoteActionView, OnRefreshListener {

    companion object {}

    override fun getLayoutUI(): Int = R.layout.activity_ask_details

    override fun initView() {
        // Needed for loginEvent to receive LoginMessage; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        initTitle()
        setClick()

        initRefreshLayout()

        val pic : CirclePicView = answerCirclePicView
        pic.setOneModel(10)
    }

    private fun initTitle() {
        initTitleBar("问答")
    }
    /**
     * Guards addShareMenu, so the share action is added once even though onDetailLoaded runs again
     * on every refresh or login reload.
     */
    private var shareMenuAdded = false
    private fun addShareMenu() {
        shareMenuAdded = true
        val shareItem = TitleBar.TitleBarActionBuilder(R.drawable.share_three_black)
        val shareClick = ShareClickListener(this)
        shareItem.setListener(shareClick)
        titleBar.addRightAction(shareItem, "分享")
    }
    override fun initData() {
        showLoading()
        // Shows the loading state first; the result arrives in onDetailLoaded or onDetailError.
        mPresenter?.loadNoteInfo(intent.getStringExtra("ask_id"))
    }

    private fun setClick() {
        floatingWriteAnswer.setOnClickListener(clickListener)
        focus.setOnClickListener(clickListener)
        moreLl.setOnClickListener(clickListener)
        head.setOnClickListener(clickListener)
        answerCirclePicView?.setOnCirclePicItemLensenter(AskDetailsAvatarListener(this))
        answer_content.setOnTextStatausLinsenner(TextStatusListener(this))
    }

    /**
     * Property initialisers run when the activity is constructed, so this is set before setClick
     * uses it.
     */
    private val clickListener = AskDetailsClickListener(this)

    private fun setupViewPager(title : String) {
        val adapter = QAViewPageAdapter(supportFragmentManager)
        adapter.fragments = createFragments(title)
        viewpager.setAdapter(adapter)
    }

    /**
     * Builds exactly one AskDetailsFragment; onDetailLoaded later casts the first entry to that
     * type, so it must stay first.
     */
    private fun createFragments(title: String): ArrayList<QABaseFragment<*, *, *>> {
        val fragments: ArrayList<QABaseFragment<*, *, *>> = ArrayList()
        val askId = intent.getStringExtra("ask_id")
        val fragment: AskDetailsFragment = AskDetailsFragment.newInstance(title, askId, false, true)
        fragments.add(fragment)
        return fragments
    }

    internal val refreshListener: ShareItemListener = ShareItemListener(this)

    private fun initRefreshLayout() {

        val smartHeader = BrasanixHeader(this)

        swipeRefreshView.setRefreshHeader(smartHeader)
        // Only pull-to-refresh is enabled, and this activity's onRefresh handles it.
        swipeRefreshView.setHeaderHeight(50F)
        swipeRefreshView.setEnableLoadMore(false)
        swipeRefreshView.setEnableRefresh(true)
        swipeRefreshView.setOnRefreshListener(this)
    }

    /**
     * Uses ?. so nothing happens when the refresh view is null.
     */
    fun finishRefresh() {
        swipeRefreshView?.finishRefresh()
    }
    /**
     * Null means no question is loaded; the expand and collapse methods and shouldShowMore then do
     * nothing.
     */
    internal var askBean: ListItemUnifiedBean? = null
    /**
     * Set by TextStatusListener when the text view reports whether the content is long.
     */
    internal var longContent = false

    /**
     * Three outcomes: if "result" is an object, it is mapped and shown. If it is the empty string,
     * the "question deleted" empty state is shown. Any other string goes to onDetailError.
     */
    override fun onDetailLoaded(data: JsonObject?) {
        finishRefresh()
        if (data != null) {
            val resultJsonElement = data.get("result")
            var resultStr: JsonObject? = null
            try {
                resultStr = resultJsonElement.asJsonObject
                // JsonObject.add replaces any existing member, so the bean is always mapped with
                // an empty headImages array.
                resultStr.add("headImages", JsonArray())
            } catch (e: IllegalStateException) {
                // "result" is not an object; an empty string means the question was deleted
                try {
                    // This shadows the outer resultStr; it is used only for the deleted-or-error
                    // check.
                    val resultStr = resultJsonElement.asString
                    if (resultStr == "") {
                        showEmpty("问题已删除", R.drawable.empty_announcement)
                        return
                    }
                    onDetailError(null)
                    return
                } catch (ex: IllegalStateException) {
                    // When result is neither an object nor a string, it is also shown as deleted.
                    showEmpty("问题已删除", R.drawable.empty_announcement)
                    return
                }
            }
            val ask = Gson().fromJson(resultStr, ListItemUnifiedBean::class.java)
            askBean = ask
            floatingWriteAnswer?.visibility = View.VISIBLE
            name.text = ask.appUserName
            time.text = ask.createTime
            val manager = com.bumptech.glide.Glide.with(this)
            val requestBuilder = manager.load(ask.appUserHeadImg)
            requestBuilder.placeholder(R.drawable.icon_default_head)
            requestBuilder.error(R.drawable.icon_default_head)
            requestBuilder.into(head)

            askTitle.text = ask.articleTitle

            answer_content.setShowToShrinkHint(false)
            answer_content.setShowToExpandHint(false)
            answer_content.setToggleEnable(false)

            if (TextUtils.isEmpty(ask.content)) {
                answer_content.visibility = View.GONE
            } else {
                answer_content.visibility = View.VISIBLE
                answer_content.setExpandState(0)
                answer_content.setText(ask.content, TextView.BufferType.NORMAL)
            }
            // For example, answerCount "" and attentionCount "5" give "0个回答 · 5人关注", and
            // answerCount "12" gives "12个回答 · 5人关注".
            content.text = (if (TextUtils.isEmpty(ask.answerCount)) 0 else ask.answerCount).toString() + "个回答 · " + ask.attentionCount + "人关注"
            if (shouldShowMore())
                moreLl?.visibility = View.VISIBLE
            else
                moreLl?.visibility = View.GONE
            // Reapplies the current expanded flag, so a reload keeps the state the user chose
            // instead of resetting it.
            if (expanded)
                expandContent()
            else
                collapseContent()

            // On a reload, the existing fragment is asked to prepareData again rather than
            // building a new adapter.
            if (viewpager.adapter != null) {
                val adapter = viewpager.getAdapter() as QAViewPageAdapter
                (adapter.fragments?.get(0) as AskDetailsFragment).prepareData()
            } else {
                setupViewPager(ask.articleTitle)
            }
            // Only the exact string "1" counts as followed.
            updateFocusButton(!TextUtils.isEmpty(ask.isAttention) && ask.isAttention == "1")

            if (!shareMenuAdded) {
                addShareMenu()
            }
        }

        // Runs even when data is null, so a null payload still leaves the loading state.
        showSuccess()
    }

    internal var updateTotal: Int = 0
    /**
     * For example, 4 media items return true; 2 items with longContent false return false.
     */
    private fun shouldShowMore(): Boolean {
        if (askBean != null) {
            if (askBean!!.media != null && askBean!!.media.size > 3) {
                return true
            }
            return longContent
        }
        return false
    }

    internal fun toggleExpand() {
        if (askBean != null) {
            if (expanded) {
                collapseContent()
            } else {
                expandContent()
            }
        }
    }

    /**
     * The collapsed state passes the pictures to setDataMaxThree with text expand state 0.
     * expandContent passes every picture to setData with state 1. Both hide the picture view when
     * media is null or empty.
     */
    private fun collapseContent() {
        if (askBean != null) {
            val list = askBean!!.media
            if (list == null || list.size <= 0) {
                answerCirclePicView.visibility = View.GONE
            } else {
                answerCirclePicView.visibility = View.VISIBLE
                answerCirclePicView.setDataMaxThree(askBean?.circlePicBeans)
            }
            answer_content.setExpandState(0)
            answer_content.setText(askBean?.content, TextView.BufferType.NORMAL)

            moreText.text = "查看全部"
            moreImg.setImageResource(R.drawable.down_black)
            expanded = false
        }
    }

    private fun expandContent() {
        if (askBean != null) {
            val list = askBean!!.media
            if (list == null || list.size <= 0) {
                answerCirclePicView.visibility = View.GONE
            } else {
                answerCirclePicView.visibility = View.VISIBLE
                answerCirclePicView.setData(askBean!!.circlePicBeans)
            }
            answer_content.setExpandState(1)
            answer_content.setText(askBean?.content, TextView.BufferType.NORMAL)

            moreText.text = "收起"
            moreImg.setImageResource(R.drawable.up_black)
            expanded = true
        }
    }
    private var expanded: Boolean = false
    /**
     * Clearing askBean makes toggleExpand and shouldShowMore no-ops until the next successful
     * load. The write-answer button is hidden because there is no question to answer.
     */
    override fun onDetailError(error: Throwable?) {
        askBean = null
        finishRefresh()
        showNetWork()
        floatingWriteAnswer?.visibility = View.GONE
    }

    override fun onEmptyEvent() {
    }


    override fun onIntegralLoaded(integral: IntegralBean?) {
        integral?.result?.updateTotal?.let { updateTotal = it }
    }

    /**
     * Every follow and unfollow outcome, whether success or error, makes the focus button
     * clickable again.
     */
    override fun onFollowSuccess(message: String?) {
        updateFocusButton(true)
        focus.isClickable = true
    }

    /**
     * The tag "1" or "0" records the follow state on the view itself, next to the label. The
     * button is made visible the first time a state is set.
     */
    private fun updateFocusButton(isStatus : Boolean) {
        if (focus.visibility == View.GONE)
            focus.visibility = View.VISIBLE
        if (isStatus) {
            focus?.setTag("1")
            focus?.text = "取消关注"
        } else {
            focus?.setTag("0")
            focus?.text = "关注问题"
        }
    }

    override fun onFollowError(error: Throwable?) {
        ToastUtils.showToast("关注失败")
        focus.isClickable = true
    }

    override fun onUnfollowSuccess(message: String?) {
        updateFocusButton(false)
        focus.isClickable = true
    }

    override fun onUnfollowError(error: Throwable?) {
        ToastUtils.showToast("取消关注失败")
        focus.isClickable = true
    }

    /**
     * This is the same request as initData but without showLoading; both detail callbacks call
     * finishRefresh to end the spinner.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.loadNoteInfo(intent.getStringExtra("ask_id"))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // autoRefresh starts the refresh animation and triggers onRefresh, which reloads the
        // question.
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            swipeRefreshView?.autoRefresh()

        }
    }

    /**
     * The content is the answer count, and the image is the first media image or the launcher
     * icon. The title is the question title wrapped in "#", or a fixed line when there is no
     * title. For example, id 42 and stored userID "u7" give Urls.questionUrl +
     * "id=42&userReferrer=u7".
     */
    internal fun createShareBean(askBean: ListItemUnifiedBean, share_media: SHARE_MEDIA) : ShareBean {
        val shareBean : ShareBean = ShareBean()
        shareBean?.content = if (TextUtils.isEmpty(askBean.answerCount)) "0个回答" else (askBean.answerCount + "个回答")
        if(askBean.media != null && askBean.media.size > 0) {
            val mediaBean = askBean.media[0]
            val imgUrl = mediaBean.imageUrl
            shareBean?.image = UMImage(this, imgUrl)
        } else {
            shareBean?.image = UMImage(this, R.mipmap.ic_launcher)
        }
        shareBean.share_media = share_media
        if (android.text.TextUtils.isEmpty(askBean.articleTitle)) {
            shareBean?.title = "快来看我在悦享社发现了什么"
        } else {
            shareBean?.title = "#" + askBean.articleTitle + "#"
        }
        shareBean.shareUrl = Urls.questionUrl + "id=" + askBean.id  + "&userReferrer="+ AppPrefs.getString("userID")
        return shareBean
    }

    /**
     * Runs on the main thread and reloads the question without showing the loading state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(message: LoginMessage) {
        mPresenter?.loadNoteInfo(intent.getStringExtra("ask_id"))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The base class places its loading, empty and error views on the refresh layout.
     */
    override fun getLoadSirView(): Any? = swipeRefreshView

    override fun getTitleBarView(): TitleBar? = titleBar

}
