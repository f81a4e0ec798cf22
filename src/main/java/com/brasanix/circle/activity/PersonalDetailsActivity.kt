/*
 * Shows one user's profile screen: a login check, then a header filled from data the presenter
 * loads, the follow, fan and like counts, and a single-tab pager of that user's posts whose title
 * fades in as the app bar collapses. initView wires the views and registers with EventBus, and
 * initData starts the load, which ends in showPersonalDetails or onLoadError. The loaded profile
 * is kept in personalDetails, and its isAttention value decides the follow button state. A
 * finished follow request is posted as a RefreshFollowEvent and handled in onRefreshFollowEvent,
 * which updates the stored flag, the fan count and the button together.
 */
package com.brasanix.circle.activity

import com.bumptech.glide.Glide
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.BlackListEvent
import com.fensato.www.eventbus.RefreshFollowEvent
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.miteria.common.utils.showToast
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleViewPageAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.PersonalDetailsBean
import com.brasanix.circle.fragment.PostPersonalDetailsFragment
import com.brasanix.circle.model.PersonalDetailsRepository
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.presenter.FollowPresenter
import com.brasanix.circle.view.PersonalDetailsView
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ScreenUtils
import com.brasanix.tools.util.imgUrl
import kotlinx.android.synthetic.main.activity_personal_details.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人详情
 */
@Route(path = "/circle/personal/detail")
class PersonalDetailsActivity : CircleBaseActivity<PersonalDetailsRepository, PersonalDetailsView, FollowPresenter>(), PersonalDetailsView {

    /**
     * One listener handles clicks on the back, follow, avatar, VIP and more buttons; pageListener
     * is internal so it can be reached outside this class.
     */
    private val clickListener = PersonalDetailsClickListener(this)
    internal val pageListener = PersonalDetailsMenuListener(this)

    /**
     * Set by onPageSelected and used to pick the fragment in mFragments that updateTitleByOffset
     * notifies.
     */
    private var currentPagerPosition = 0
    var personalDetails: PersonalDetailsBean? = null
    private var mFragments: List<CircleBaseFragment<*, *, *>>? = null
    /**
     * Only filled by createFragments on a fresh start; after recreation the restored fragments go
     * to mFragments and this list stays empty.
     */
    private val fragmentList = ArrayList<CircleBaseFragment<*, *, *>>()
    var isBlackListed = false
    private var currentTab = 0

    /**
     * Zero means not measured yet; both values are set the first time updateTitleByOffset finds a
     * laid-out title bar.
     */
    private var titleBarHeight = 0
    private var titleThreshold = 0

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.UserHomePage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without a login this opens the login screen and finishes, but super.onCreate still runs
        // because Android requires it in every onCreate.
        if (!AppPrefs.isLogin()) {
            ARouter
                    .getInstance()
                    .build("/login/phone")
                    .navigation(baseContext)
            finish()
        }
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_personal_details
    }

    override fun initView() {
        currentTab = intent.getIntExtra(CURRENT_TAB, 0)
        initViewPager()
        setClick()
        // On the user's own profile the follow and more buttons are hidden, so showPersonalDetails
        // later skips setting the follow state.
        if(intent.getStringExtra(USER_ID) == AppPrefs.getString("userID")){
            titleFocus.visibility = View.GONE
            ivMore.visibility = View.GONE
        }
        // Checked first because registering the same subscriber twice makes EventBus throw.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    override fun initData() {
        showLoading()
        mPresenter?.queryUserInfo(intent.getStringExtra(USER_ID))
    }

    override fun getLoadSirView(): Any = llContent

    override fun getTitleBarView(): TitleBar? = null

    override fun onLoadError(t: Throwable) {
        // A server error that has a message shows that message with the empty-content image and
        // stops the presenter; any other error shows the default network view.
        if(t is ServerResponseException){
            if(!TextUtils.isEmpty(t.message))
                t.message?.let { showNetWork(it, R.drawable.empty_content) }
            else
                showNetWork()
            mPresenter?.onDestroy()
            return
        }
        showNetWork()
    }

    private fun setClick() {
        back?.setOnClickListener(clickListener)
        titleFocus?.setOnClickListener(clickListener)
        head.setOnClickListener(clickListener)
        ivVip.setOnClickListener(clickListener)
        ivMore.setOnClickListener(clickListener)
        // Stays unclickable until showPersonalDetails finds an owner level icon.
        ivVip.isClickable = false

        app_bar_layout?.addOnOffsetChangedListener(PersonalDetailsOffsetListener(this))
    }

    /**
     * With a threshold of 100px and a title bar 150px tall, an offset of 50 hides the title, 175
     * gives alpha (175-100)/150 = 0.5, and 300 gives full opacity.
     */
    fun updateTitleByOffset(verticalOffset: Int) {
        if (titleBarHeight == 0) {
            titleBarHeight = titleRl.height
            titleThreshold = DensityUtils.dp2px(38, baseContext)
        }
        // Before layout the height is still 0, so nothing happens and the measurement is tried
        // again on the next offset callback.
        if (titleBarHeight == 0) return

        val offset = Math.abs(verticalOffset)
        when {
            offset < titleThreshold -> if (titleText.visibility == View.VISIBLE) {
                titleText.visibility = View.GONE
            }
            offset <= titleThreshold + titleBarHeight -> {
                val progress = (offset - titleThreshold).toFloat() / titleBarHeight
                if (titleText.visibility == View.GONE) {
                    titleText.visibility = View.VISIBLE
                }
                titleText.alpha = progress
            }
            else -> {
                if (titleText.visibility == View.GONE) {
                    titleText.visibility = View.VISIBLE
                }
                titleText.alpha = 1f
            }
        }
        // The current page is told whether the app bar is fully expanded, which happens only at
        // offset 0.
        mFragments?.get(currentPagerPosition)?.onRefresh(offset == 0)
    }

    /**
     * 设置viewpager
     */
    private fun initViewPager() {
        // After the activity is recreated, the fragment manager already holds the restored
        // fragments, so they are reused instead of building new ones. Only restored fragments
        // that are CircleBaseFragment instances are kept as pages.
        if (supportFragmentManager.fragments != null && supportFragmentManager.fragments.size > 0) {
            // takeIf turns an empty filtered list into null, so new fragments are built below.
            mFragments = supportFragmentManager.fragments.filterIsInstance<CircleBaseFragment<*, *, *>>().takeIf { it.isNotEmpty() }
        }
        val screenWidth = ScreenUtils.getScreenWidth(this).toFloat()
        // Each tab is half the screen wide.
        tabs.setTabPxWidth((screenWidth / 2).toInt())
        val adapter = CircleViewPageAdapter(supportFragmentManager)
        if (null == mFragments) {
            mFragments = createFragments()
        }
        adapter.fragments = mFragments
        adapter.tabs = createTabContents()
        viewpager.adapter = adapter
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                currentPagerPosition = position
            }
        })
        tabs.setViewPager(viewpager)
        tabs.setOnTabSelectListener(PersonalDetailsTabListener(this))
        // Set after setViewPager so that the tab given in the intent (default 0) is selected on
        // the attached pager.
        tabs.currentTab = currentTab
    }

    /**
     * 创建fragment列表
     */
    private fun createFragments(): List<CircleBaseFragment<*, *, *>> {
        val userID = intent.getStringExtra(USER_ID)
        // The single fragment matches the single tab name from createTabContents, so the adapter
        // gets one page and one title.
        fragmentList.add(PostPersonalDetailsFragment.newInstance(true, false, userID))
        return fragmentList
    }

    private fun createTabContents(): List<String> {
        val tabNames = ArrayList<String>()
        tabNames.add("内容")
        return tabNames
    }

    override fun showPersonalDetails(t: PersonalDetailsBean?) {
        // When result is null the header keeps its layout defaults, but the bean is still stored
        // and the success view shown.
        if (t?.result != null) {
            val size = DensityUtils.dip2px(this, 65f)
            val builder = Glide.with(this).load(t.result?.headImgUrl.imgUrl(size, size))
            builder.placeholder(R.drawable.icon_default_head)
            builder.into(head)
            head.setTag(R.id.tag_first, t.result!!.headImgUrl)
            name.text = t.result!!.nickName
            titleText.text = t.result!!.nickName
            // Placeholder text, replaced only by a non-empty manifesto.
            phone.text = "圈主很懒哦，什么也没留下！"
            if (t.result!!.manifesto != null && t.result!!.manifesto!!.isNotEmpty()) {
                phone.text = t.result!!.manifesto.orEmpty()
            }
            praiseCount.text = t.result!!.likeTotal.toString()
            focusCount.text = t.result!!.followTotal.toString()
            fansCount.text = t.result!!.fansTotal.toString()
            if (titleFocus.visibility == View.VISIBLE)
                // In this code isAttention "1" goes with the "关注" look and "0" with "已关注".
                setFocusState(t.result!!.isAttention == "1", false)
            this.isBlackListed = t.result!!.userBlackFlag == "1"
            isOfficial.visibility = View.GONE
            if (t.result?.isOfficial != null) {
                if (t.result?.isOfficial == "1")
                    isOfficial.visibility = View.VISIBLE
            }
            ivVip.visibility = View.GONE
            if (t.result?.isOwner != null) {
                if (t.result?.isOwner == "1") {
                    // The VIP badge is shown and made clickable only when isOwner is "1" and an
                    // icon URL exists.
                    if (t.result?.ownerLevelIcon != null) {
                        ivVip.visibility = View.VISIBLE
                        ivVip.isClickable = true
                        Glide.with(this).load(t.result!!.ownerLevelIcon).into(ivVip)
                    }
                }
            }
        }
        // Stored even when result is null; onRefreshFollowEvent then ignores events.
        personalDetails = t
        showSuccess()
    }

    /**
     * 设置关注状态
     */
    private fun setFocusState(focus: Boolean, showToast: Boolean) {
        if (focus) {
            titleFocus.text = "关注"
            titleFocus.contentDescription = titleFocus.context.getString(R.string.UserHomePage_concern_user)
            titleFocus.setBackgroundResource(R.drawable.cornors_main_stroke22)
            titleFocus.setTextColor(Color.WHITE)
            if (showToast) {
                EventBus.getDefault().post(RefreshFollowEvent(false, intent.getStringExtra(USER_ID)))
            }
        } else {
            titleFocus.text = "已关注"
            titleFocus.contentDescription = titleFocus.context.getString(R.string.UserHomePage_cancel_concern_user)
            titleFocus.setBackgroundResource(R.drawable.cornors_f4f4f4_solid25)
            titleFocus.setTextColor(resources.getColor(R.color.color_999999))
            if (showToast) {
                EventBus.getDefault().post(RefreshFollowEvent(true, intent.getStringExtra(USER_ID)))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFollowEvent(follow: RefreshFollowEvent) {
        // Only events for the profile shown here are handled, and only after a profile with a
        // result has loaded, because the fan count is parsed back from its TextView text.
        if(follow.userId == intent.getStringExtra(USER_ID)){
            if(personalDetails == null || personalDetails!!.result == null)
                return
            if(!follow.isFollow){
                personalDetails?.result?.isAttention = "1"
                val count = fansCount.text.toString().toInt()
                // Unfollowing never lowers the shown fan count below zero.
                if(count > 0)
                    fansCount.text = (count -1).toString()
                setFocusState(true, false)
            }
            else {
                personalDetails?.result?.isAttention = "0"
                val count = fansCount.text.toString().toInt()
                fansCount.text = (count + 1).toString()
                setFocusState(false, false)
            }
        }
    }

    override fun onFocusError(t: Throwable) {
        // Makes the follow button clickable again after a failed request.
        titleFocus?.isClickable = true
    }

    override fun onIntegralSuccess(t: IntegralBean?) {
        titleFocus?.isClickable = true
        // With status "0", setFocusState(true, true) posts RefreshFollowEvent(false), and
        // onRefreshFollowEvent then sets isAttention to "1" and lowers the fan count by one; any
        // other status goes the opposite way.
        val status = personalDetails?.result?.isAttention
        if (status == "0") {
            setFocusState(true, true)
        } else {
            setFocusState(false, true)
        }
        t?.result?.let {
            notifyUpdate(this, it.updateTotal)
        }
    }

    override fun onAddBlackListSuccess(starUserid: String) {
        isBlackListed = true
        // The second argument is 0 when a user is added to the blacklist and 1 when removed.
        EventBus.getDefault().post(BlackListEvent(starUserid, 0))
        showToast(this, "黑名单加入成功")
    }

    override fun onRemoveBlackListSuccess(starUserid: String) {
        EventBus.getDefault().post(BlackListEvent(starUserid, 1))
        showToast(this, "成功解除黑名单")
        isBlackListed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration made in initView.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the second fragmentList entry only when one exists and data is not null.
        if (fragmentList.getOrNull(1)!=null&&data != null) {
            fragmentList[1].onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Intent extra keys: the profile user id, and the tab to open at start.
         */
        const val USER_ID = "user_id"
        const val CURRENT_TAB = "CURRENT_TYPE"
    }
}
