/*
 * Shows one circle's detail screen. It reads the circle id from the intent, asks the presenter for
 * the circle's details and members, and fills the header, avatars and notice bar from the
 * callbacks. Two post-list fragments share a ViewPager with tabs, and updateTitleBar cross-fades
 * two title bars by scroll offset. Membership and role decide which buttons appear. View tags
 * store whether a floating button may appear, and onSlidingDistance reads them when scrolling.
 * Join outcomes from onIntegralResult and returned activities end in applyJoinedState, and
 * EventBus, registered in initView and unregistered in onDestroy, re-runs initData on login.
 */
package com.brasanix.circle.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.android.live.linstener.ModelLinsenterHelper
import com.bumptech.glide.Glide
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.LoginMessage
import com.fensato.www.eventbus.PointMessage
import com.fensato.www.utils.BrasanixHeader
import com.fensato.www.utils.createIntentBuilder
import com.gyf.barlibrary.ImmersionBar
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleViewPageAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.CommunityInfoBean
import com.brasanix.circle.bean.DynamicCommunityNoticeBean
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.fragment.PostCircleDetailsFragment
import com.brasanix.circle.model.CommunityRequest
import com.brasanix.circle.presenter.GroupPresenter
import com.brasanix.circle.view.CircleDetailView
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.customviews.CircleImageView
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.base.TBaseAdapter
import com.brasanix.customviews.dialog.list.TListDialog
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.brasanix.tools.util.ScreenUtils
import com.brasanix.tools.util.ToastUtils
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.android.synthetic.main.activity_circle_details.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers the activity with ARouter under this path, so other modules can open it by path
 * without a class reference.
 */
@Route(path = "/circle/detail")
class CircleDetailsActivity : CircleBaseActivity<CommunityRequest, CircleDetailView, GroupPresenter>(),CircleDetailView, OnRefreshListener {

    companion object {
        /**
         * Intent extra key for the circle id. initData, createFragments and onRefresh read it, and
         * onActivityResult uses it to open a different circle.
         */
        val circleIdKey = "circle_id"
    }

    /**
     * No shared title bar is supplied; the layout's own titleDefault and titleStandby views act as
     * the title bar.
     */
    override fun getTitleBarView(): TitleBar? {
        return null
    }

    /**
     * The refresh layout is handed to the base class as the view its load states (showLoading,
     * showNetWork, showSuccess) work on.
     */
    override fun getLoadSirView(): Any {
        return swipeRefreshView
    }

    /**
     * 加载多个fragment
     */
    var  mFragments: List<CircleBaseFragment<*,*,*>>? = null

    //群的信息
    var communityInfo: CommunityInfoBean.ResultBean? = null

    /**
     * One listener instance, given this activity, serves every header, title-bar and floating
     * button wired in setClick.
     */
    private var clickListener = CircleClickListener(this)

    //标题栏完全切换时的滚动距离
    private var expandedHeight: Int = 0

    //标题栏开始过渡时的滚动距离
    private var collapsedHeight: Int = 0

    /**
     * Index of the selected ViewPager page, kept by onPageSelected. onRefresh reloads only the
     * fragment at this index.
     */
    var currentTab: Int = 0

    var savedTab : Int = 0

    /**
     * Built once in initLoaddingDialog during initView. dismissLoading only dismisses it, and only
     * this class can replace it.
     */
    var loadingDialog : TDialog? = null
        private set

    /**
     * Holds the last value passed to onLoginStatus, stored before the login check is started.
     */
    var status = 0

    override fun getLayoutUI(): Int {
        return R.layout.activity_circle_details
    }

    /**
     * Makes the status bar transparent so the cover image can show beneath it; init() applies the
     * settings and comes last.
     */
    override fun setupStatusBar() {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            init()
        }
    }

    /**
     * The presenter's onDestroy runs before the new detail and member requests, the same order
     * used by onRefresh. Results return through showCommunityInfo and the error callbacks. Login
     * events and request code 1003 in onActivityResult also call this.
     */
    override fun initData() {
        showLoading()
        // Passed on unchecked; a missing extra gives null here.
        var circleId = intent.getStringExtra(circleIdKey)
        mPresenter?.apply {
            onDestroy()
            queryGroupDetail(circleId)
            loadMembers(circleId)
        }
    }

    /**
     * Notices that arrived while the user was not yet a member, or before communityInfo was set,
     * are cached here. showCommunityInfo's member branch and applyJoinedState then display them.
     */
    private var notices: ArrayList<DynamicCommunityNoticeBean.ResultBean>? = null

    /**
     * Only pull-to-refresh is enabled; load-more is off. Because the activity is the listener, a
     * pull calls onRefresh.
     */
    private fun initRefreshLayout() {
        val header = BrasanixHeader(this)
        swipeRefreshView.setRefreshHeader(header)
        swipeRefreshView.setHeaderHeight(50f)
        swipeRefreshView.setDragRate(1.5f)
        swipeRefreshView.setOnRefreshListener(this)
        swipeRefreshView.isEnableLoadMore = false
    }

    /**
     * The loading dialog is built first so it exists before any callback dismisses it. The
     * isRegistered check stops a second EventBus registration, which EventBus rejects with an
     * exception.
     */
    override fun initView() {
        initLoaddingDialog()
        initViewPager()
        initRefreshLayout()
        setClick()
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 设置点击事件
     */
    private fun setClick() {
        release.setOnClickListener(clickListener)
        join.setOnClickListener(clickListener)
        circle_icon.setOnClickListener(clickListener)
        wx_icon.setOnClickListener(clickListener)
        human_root.setOnClickListener(clickListener)
        icoFloatingWx.setOnClickListener(clickListener)
        icoFloatingHi.setOnClickListener(clickListener)
        icoSlidingTop.setOnClickListener(clickListener)

        backDefault.setOnClickListener(clickListener)
        shareDefault.setOnClickListener(clickListener)
        searchDefault.setOnClickListener(clickListener)

        backStandby.setOnClickListener(clickListener)
        shareStandby.setOnClickListener(clickListener)
        searchStandby.setOnClickListener(clickListener)

        circle_src.setOnClickListener(clickListener)
        // The circle image gets the shared listener but starts non-clickable; applyRoleState
        // enables it only for the owner and admin roles.
        circle_src.setClickable(false)

        openMore.setOnClickListener(clickListener)
        circle_content.setOnTextStatausLinsenner(CircleDetailsExpandListener(this))
        app_bar_layout.addOnOffsetChangedListener(CircleDetailsOffsetListener(this))
    }

    /**
     * Both thresholds are computed on the first call, with 0 meaning not yet set: 172dp and 100dp.
     * abs is used because the offset grows more negative as the app bar collapses. Example at
     * density 2: collapsedHeight is 200px and expandedHeight is 344px. An offset of -150 shows
     * only the default title, and -400 shows only the standby title with its line.
     */
    fun updateTitleBar(offset: Int) {
        if (expandedHeight == 0) {
            expandedHeight = DensityUtils.dp2px(this, 172F)
            collapsedHeight = DensityUtils.dp2px(this, 100F)
        }
        val absVal = abs(offset)
        when {
            absVal < collapsedHeight -> { // 顶部
                titleDefault.visibility = View.VISIBLE
                titleStandby.visibility = View.GONE
                lineTitle.visibility = View.GONE

                titleDefault.alpha = 1f
                titleStandby.alpha = 0f

            }
            // Offsets from collapsedHeight up to expandedHeight - 1 fall to the blend branch
            // below. Every offset not caught by the first branch or that range shows the collapsed
            // title with its divider line.
            absVal !in collapsedHeight until expandedHeight -> { //折叠
                titleDefault.alpha = 0f
                titleStandby.alpha = 1f

                titleDefault.visibility = View.GONE
                titleStandby.visibility = View.VISIBLE
                lineTitle.visibility = View.VISIBLE
            }
            else -> {// 过渡
                // Linear blend across the transition range. With thresholds 200 and 344, absVal
                // 272 gives (272-200)/144 = 0.5, so both titles are drawn at half opacity. The
                // divisor is never zero here because this branch only runs when the range is
                // non-empty.
                val precent = (absVal - collapsedHeight).toFloat() / (expandedHeight - collapsedHeight)
                titleDefault.alpha = 1 - precent
                titleStandby.alpha = precent

                lineTitle.visibility = View.GONE

                titleDefault.visibility = View.VISIBLE
                titleStandby.visibility = View.VISIBLE
            }
        }
    }

    private fun initViewPager() {
        /*
        * 【兼容方案】方案一：从系统中获取已创建的Fragment对象
        * */
        if (supportFragmentManager.fragments != null && supportFragmentManager.fragments.size > 0) {
            // After the activity is recreated, the fragments the manager restored are reused so
            // pages are not duplicated. Only PostCircleDetailsFragment instances are kept; other
            // fragments held by supportFragmentManager are skipped.
            mFragments = supportFragmentManager.fragments
                    .filterIsInstance<PostCircleDetailsFragment>()
                    .takeIf { it.isNotEmpty() }
        }

        // The adapter is built on the activity's fragment manager, the same manager the restore
        // path above reads fragments from.
        val viewPagerAdapter = CircleViewPageAdapter(supportFragmentManager)

        // 方案二：重新重载Fragment
        if (mFragments == null) {
            mFragments = createFragments()
        }

        // Pages and tab titles pair by index, so createFragments and createTabContents must keep
        // the same order and count.
        viewPagerAdapter.fragments = mFragments
        viewPagerAdapter.tabs = createTabContents()
        viewpager.adapter = viewPagerAdapter
        viewpager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentTab = position
            }
        })
        // The tab strip is bound only after the adapter is set, so it can read the page titles.
        tabs.setViewPager(viewpager)
        // Keeping as many offscreen pages as there are fragments keeps every tab alive; with two
        // fragments the limit is 2. mFragments is non-null here because the branch above fills it
        // when it is null.
        viewpager.offscreenPageLimit = mFragments!!.size
        tabs.setOnTabSelectListener(CircleTabListener(this))
    }


    /**
     * Both pages show the same circle and differ only in their net key. The dynamic page comes
     * first and the essence page second, matching the tab titles.
     */
    private fun createFragments(): MutableList<CircleBaseFragment<*,*,*>> {
        val result = ArrayList<CircleBaseFragment<*,*,*>>()
        var  circleId = intent.getStringExtra(circleIdKey)
        result.add(PostCircleDetailsFragment.newInstance(true, false, PostCircleDetailsFragment.getDynamicNetKey(),circleId))
        result.add(PostCircleDetailsFragment.newInstance(true, false, PostCircleDetailsFragment.getEssenceNetKey(),circleId))
        return result
    }


    /**
     * 顶部的筛查标题栏
     */
    private fun createTabContents(): ArrayList<String> {
        // Titles are in page order: the first for the dynamic list, the second for the essence
        // list.
        val result = ArrayList<String>()
        result.add("动态")
        result.add("精华")
        return result

    }

    /**
     * 显示群公告
     */
    private fun showAnnouncements(announcements: ArrayList<DynamicCommunityNoticeBean.ResultBean>) {
        // The flipper is cleared first because showCommunityInfo, onNoticeLoaded and
        // applyJoinedState can each call this, and items must not pile up. Each notice becomes one
        // TextView carrying its id as the tag. The single listener built above, which holds the
        // full list, is attached to every item.
        announcement.visibility = View.VISIBLE
        announcementFlipper.removeAllViews()
        val noticeItemClickListener = NoticeItemClickListener(this,announcements)
        announcements.forEach {
            val item = LayoutInflater.from(this).inflate(R.layout.flipper_view, null) as TextView
            item.text = it.content
            item.tag = it.id
            item.setOnClickListener(noticeItemClickListener)
            announcementFlipper.addView(item)
        }
    }

    /**
     * 计算成员数量和显示成员头像
     */
    private fun showMemberHeads(members: ArrayList<String>?){
        // Avatars from an earlier detail load are cleared, since this runs on every refresh.
        if(human_root.childCount > 0){
            human_root.removeAllViews()
        }
        // A null or empty list takes the else branch.
        if(members != null && members.isNotEmpty()){
            human_root.visibility = View.VISIBLE
            val params =  human_root.layoutParams as RelativeLayout.LayoutParams
            // A 5dp right margin is set while avatars show; the empty case below resets it to 0.
            params.setMargins(0,0,DensityUtils.dp2px(this,5F),0)
            val wh = DensityUtils.dp2px(this, 25F)
            // One round avatar per URL in list order, loaded by Glide at 25dp square with the
            // default head as placeholder.
            for (index in 0..members?.size?.minus(1)!!) {
                val item = LayoutInflater.from(this).inflate(R.layout.item_head_view, null) as CircleImageView
                item.setBorderWidth(DensityUtils.dp2px(this, 1F))
                Glide.with(this)
                        .load(ImageUrlUtils.formatUrl(members?.get(index), wh, wh))
                        .apply {
                            placeholder(R.drawable.icon_default_head)
                            into(item)
                        }
                human_root.addView(item)
            }
            // With five or more URLs a "more" icon is added after the avatars. For example, 5 URLs
            // give 6 children and 4 URLs give 4. The Elvis operator binds tighter than >=, so a
            // null size counts as 0.
            if(members?.size ?: 0 >= 5){
                val item = LayoutInflater.from(this).inflate(R.layout.item_head_view, null) as ImageView
                item.setImageResource(R.drawable.head_more_p)
                human_root.addView(item)
            }
            human_root.arrangeChildren(DensityUtils.dp2px(this, 12F), DensityUtils.dp2px(this, 18F))
        }else{
            // INVISIBLE keeps the row's space in the layout while hiding it, and the margin is
            // cleared.
            human_root.visibility = View.INVISIBLE
            val params =  human_root.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0,0,0,0)
        }
    }

    /**
     * Repeats initData's presenter sequence without the loading dialog, and reloads only the
     * visible tab's fragment. showCommunityInfo ends the pull animation with finishRefresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
       var  circleId = intent.getStringExtra(circleIdKey)
        mPresenter?.apply {
            onDestroy()
            queryGroupDetail(circleId)
            loadMembers(circleId)
        }
        mFragments?.get(currentTab)?.prepareData()
    }

    /**
     * 初始化加载对话框
     */
    private fun initLoaddingDialog(){
        // A centered 200x100dp dialog that cannot be cancelled by the user; only dismissLoading
        // closes it.
        loadingDialog = TDialog.Builder(supportFragmentManager)
                .setLayoutRes(R.layout.loading_dialog)
                .setViewBinder(JoinGroupBinder)
                .setTag("loadingDialog")
                .setBackgroundDim(this, 1F)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setHeight(DensityUtils.dp2px(this, 100F))
                .setWidth(DensityUtils.dp2px(this, 200F))
                .create()
    }

    /**
     * 展示提示框
     */
    fun showPromptDialog(content:String?){
        // ObjectRef lets the confirm listener, created before the dialog exists, reach the dialog
        // later: element is filled once the builder returns.
        val tDialog = Ref.ObjectRef<TDialog?>()
        val rootView = LayoutInflater.from(this).inflate(R.layout.dialog_circle_full_prompt, null)
        rootView.findViewById<TextView>(R.id.content).text = content
        rootView.findViewById<View>(R.id.confirm).setOnClickListener(DialogDismissClickListener(tDialog))
        // Width is the screen width minus a 43dp margin on each side.
        tDialog.element = TDialog.Builder(supportFragmentManager)
                .setView(rootView)
                .setCancelable(true)
                .setHeight(DensityUtils.dp2px(this, 150F))
                .setWidth(ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 43F) * 2)
                .create().show()
    }

    /**
     * A server error that carries a message shows that message with the empty-dynamic image; any
     * other failure shows the default network state. Both branches call the presenter's onDestroy.
     */
    override fun onRequestError(t: Throwable) {
        if(t is ServerResponseException){
            when{
                !TextUtils.isEmpty(t.message) -> t.message?.let { showNetWork(it,R.drawable.empty_dynamic) }
                else -> showNetWork()
            }
            mPresenter?.onDestroy()
        }else{
            mPresenter?.onDestroy()
            showNetWork()
        }
    }

    /**
     * Fills the header from the result. The official badge shows only when isOfficial is "1". The
     * main image is requested at 60dp square, and the cover at screen width by 150dp,
     * center-cropped.
     */
    override fun showCommunityInfo(t: CommunityInfoBean?) {
        val bean = t?.result
        circle_name.text = bean?.communityName
        vip.visibility = when(bean?.isOfficial){
            "1" -> View.VISIBLE
            else -> View.GONE
        }
        val wh = DensityUtils.dp2px(this, 60F)

        Glide.with(this)
                .load(ImageUrlUtils.formatUrl(bean?.mainImgUrl, wh, wh))
                .into(circle_src)

        val w = ScreenUtils.getScreenWidth(this)
        val h = DensityUtils.dp2px(this, 150F)
        Glide.with(this)
                .load(ImageUrlUtils.formatUrl(bean?.coverImgUrl, w, h))
                .apply {
                    centerCrop()
                    into(posters)
                }
        // When the name is missing, the title bar falls back to a fixed default title.
        titleBarV?.setTitle(bean?.communityName ?: "圈子")

        members.text = "${bean?.communityMemberNowNum}成员"
        titleTopText.text = bean?.communityName

        //成员布局，代表用户已经是群成员
        if(bean?.isMember == "1"){
            // isMember "1" selects the member layout. The join menu is hidden, release is shown
            // with tag "1" for onSlidingDistance, and the description is hidden. Cached notices
            // and member avatars are shown, and every page switches to load mode "0".
            apply_menu?.apply {
                visibility = View.GONE
            }
            //在成员状态下才能发布动态
            release.tag = "1"
            release.visibility = View.VISIBLE
            //在成员状态下不显示简介
            circle_content.visibility = View.GONE
            openMore.visibility = View.GONE
            line.visibility = View.GONE

            //展示圈公告,成员状态才可以查看
            notices?.let { showAnnouncements(it) }
            //展示成员头像
            showMemberHeads(bean?.memberImgArr)
            createTime.visibility = View.GONE
            // The cast holds because createFragments and the restore filter in initViewPager only
            // produce PostCircleDetailsFragment instances.
            mFragments?.forEach { (it as PostCircleDetailsFragment).applyLoadMode("0") }

            searchDefault.visibility = View.VISIBLE
            shareDefault.visibility = View.VISIBLE
            searchStandby.visibility = View.VISIBLE
            shareStandby.visibility = View.VISIBLE
        }else{ //群简介
            // Visitor layout: the join menu and circle description are shown, release is hidden
            // and tagged "0", and the avatar row is hidden with its margin cleared.
            apply_menu?.apply {
                visibility = View.VISIBLE
            }
            //在非成员状态下不能发布动态
            release.tag = "0"
            release.visibility = View.GONE
            //在访客状态下显示圈简介
            circle_content.visibility = View.VISIBLE
            line.visibility = View.VISIBLE
            // An empty or missing description is replaced by a fixed placeholder sentence.
            circle_content.text = if (TextUtils.isEmpty(bean?.communityDesc)) "圈主很懒哦，什么也没留下！" else bean?.communityDesc
            human_root.visibility = View.INVISIBLE
            val params =  human_root.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0,0,0,0)
            createTime.text = "创圈${bean?.createDay}天"
            createTime.visibility = View.VISIBLE
            // Visitors' pages take their load mode from contentAuthor; when it is null, each page
            // keeps its current mode.
            mFragments?.forEach {
                val fragment = it as PostCircleDetailsFragment
                bean?.contentAuthor?.let { author -> fragment.applyLoadMode(author) }
            }
            //根据加入方式设置按钮文字
            join.text = if(bean?.communityJoin == "0") "加入" else "申请加入"
        }


        // Stored after the views are updated. onNoticeLoaded, applyJoinedState and
        // onActivityResult read it later. Notices that arrive while it is still null are cached
        // and shown by the member branch above.
        this.communityInfo = bean
        applyRoleState(bean!!)
        // Swaps the load state to content and ends any running pull-to-refresh.
        showSuccess()
        swipeRefreshView.finishRefresh()
    }

    /**
     * Owner and admin both enable the floating buttons and the circle image, and differ only in
     * the settings icons. Member shows the floating buttons only when isMember is "1". Any other
     * role leaves these views untouched. The tags set here are Ints, unlike release's String tag.
     */
    private fun applyRoleState(bean: CommunityInfoBean.ResultBean) {
        when(bean.roleType){
            "owner" -> {
                icoFloatingHi.visibility = View.VISIBLE
                icoFloatingHi.tag = 1
                when(bean.isWeChatGroup){
                    "1" -> {
                        icoFloatingWx.visibility = View.VISIBLE
                        icoFloatingWx.tag = 1
                    }
                    else-> {
                        icoFloatingWx.visibility = View.GONE
                        icoFloatingWx.tag = 0
                    }
                }
                // 显示分享和设置，开启头像点击事件
                shareStandby.tag = "1"
                shareDefault.tag = "1"
                shareStandby.setImageResource(R.drawable.setting_three_black)
                shareDefault.setImageResource(R.drawable.setting_three_white)
                circle_src.setClickable(true)
            }

            "admin" ->{
                icoFloatingHi.visibility = View.VISIBLE
                icoFloatingHi.tag = 1
                when(bean.isWeChatGroup){
                    "1" -> {
                        icoFloatingWx.visibility = View.VISIBLE
                        icoFloatingWx.tag = 1
                    }
                    else-> {
                        icoFloatingWx.visibility = View.GONE
                        icoFloatingWx.tag = 0
                    }
                }
                // 显示分享和设置，开启头像点击事件
                shareStandby.tag = "1"
                shareDefault.tag = "1"
                shareStandby.setImageResource(R.drawable.setting_back_p)
                shareDefault.setImageResource(R.drawable.setting_white_p)
                circle_src.setClickable(true)
            }

            "member" ->{
                if(bean.isMember == "1"){
                    icoFloatingHi.visibility = View.VISIBLE
                    icoFloatingHi.tag = 1
                    when(bean.isWeChatGroup){
                        "1" -> {
                            icoFloatingWx.visibility = View.VISIBLE
                            icoFloatingWx.tag = 1
                        }
                        else-> {
                            icoFloatingWx.visibility = View.GONE
                            icoFloatingWx.tag = 0
                        }
                    }
                }else{
                    icoFloatingHi.visibility = View.GONE
                    icoFloatingHi.tag = 0
                    icoFloatingWx.visibility = View.GONE
                    icoFloatingWx.tag = 0
                }
                circle_src.setClickable(false)
            }

        }
    }

    /**
     * Handles errors the same way as onRequestError: a server message with the empty image if
     * present, otherwise the default network state, and the presenter's onDestroy in both cases.
     */
    override fun onDataError(t: Throwable) {
        if(t is ServerResponseException){
            when{
                !TextUtils.isEmpty(t.message) -> t.message?.let { showNetWork(it,R.drawable.empty_dynamic) }
                else -> showNetWork()
            }
            mPresenter?.onDestroy()
        }else{
            mPresenter?.onDestroy()
            showNetWork()
        }
    }

    /**
     * A null or empty result hides the notice bar. For a member, notices show at once and the
     * description views are hidden. Otherwise they are cached in notices until membership is
     * known.
     */
    override fun onNoticeLoaded(t: DynamicCommunityNoticeBean?) {
        val items = t?.result
        val size =  items?.size ?: 0
        //公告条
        if(size > 0){
            if(this.communityInfo?.isMember == "1"){
                circle_content?.visibility = View.GONE
                openMore?.visibility = View.GONE
                line?.visibility = View.GONE
                showAnnouncements(t?.result!!)
            }else{
                notices = t?.result
            }
        }else{
            announcement.visibility = View.GONE
        }

    }

    /**
     * Stores the status, then starts the shared login check with a callback that holds this
     * activity.
     */
    override fun onLoginStatus(t: Int) {
        status = t
        ModelLinsenterHelper.getInstener().isLogin(CircleLoginCallback(this))
    }

    /**
     * Only closes the loading dialog built in initLoaddingDialog.
     */
    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun onNoData() {

    }
    //加入圈子操作，积分请求之后返回的逻辑
    override fun onIntegralResult(t: IntegralBean?) {
        // type "1" is a direct join: isPass "0" or an unknown value means pending, "1" and "3"
        // mean joined, and "2" means a duplicate request. Types "2" and "3" are threshold joins
        // with a result dialog. Every handled case returns early; other types fall through to the
        // generic check at the end.
        t?.let {bean ->
            bean.result?.let {
                when(it.type){
                    "1" -> {
                        when(it.isPass){
                            "0" -> {
                                ToastUtils.showToast("申请已提交等待圈主确认")
                                return
                            }

                            "1" -> {
                                applyJoinedState()

                                // Passes the result's updateTotal to notifyUpdate together with
                                // this activity.
                                bean.result?.let { notifyUpdate(this, it.updateTotal) }
                                return
                            }

                            "2" -> {
                                ToastUtils.showToast("不能重复提交")
                                return
                            }

                            "3" -> {
                                applyJoinedState()

                                bean.result?.let { notifyUpdate(this, it.updateTotal) }

                                return
                            }
                            else -> {
                                ToastUtils.showToast("申请已提交等待圈主确认")
                                return
                            }
                        }
                    }
                    "2" -> {
                        // Any isPass other than "0" counts as success. Example: type "2", isPass
                        // "1", num 500 shows the success dialog with a points threshold text
                        // containing 500.
                        showJoinResultDialog( if(it.isPass != "0") {
                            "1"
                        }else{
                            "0"
                        },"圈主设置积分累计总额超过${it.num}分者可入圈",bean)
                        return
                    }

                    "3" -> {
                        showJoinResultDialog( if(it.isPass != "0") {
                            "1"
                        }else{
                            "0"
                        },"圈主设置平台累计成交订单（不含退款订单）总数超过${it.num}单者可入圈",bean)
                        return
                    }

                }
                // Fallback for type values other than "1", "2" and "3": "0" shows a failure toast,
                // and anything else switches to the joined state.
                if(it.isPass == "0"){
                    ToastUtils.showToast("加入圈子失败")
                }else{
                    applyJoinedState()

                    bean.result?.let { notifyUpdate(this, it.updateTotal) }

                }
            }

        }
    }

    /**
     * 底部菜单弹窗
     */
    fun menuDialog(names: ArrayList<String>, icons: ArrayList<Int>, context: Context) {
        // The context is cast to AppCompatActivity and to Activity, so it must be one. Items
        // appear in a four-column grid with a cancel button, and the item listener gets the icon
        // list and the context.
        TListDialog.Builder((context as AppCompatActivity).supportFragmentManager)
                .setLayoutRes(R.layout.dialog_bottom_model_view,1,GridLayoutManager(context,4))
                .setBackgroundDim(context as Activity, 1F)
                .setGravity(Gravity.BOTTOM)
                .setClickIds(R.id.cancel)
                .setOnCancelListener(MenuCancelListener)
                .setAdapter(object : TBaseAdapter<String>(R.layout.dialog_bottom_model_view_item, names) {
                    override fun onBind(holder: BindViewHolder, position: Int, s: String) {
                        holder.setText(R.id.text, s)
                        // Icons pair with names by position, so icons must be at least as long as
                        // names.
                        holder.setImageResource(R.id.icon, icons[position])
                    }
                })
                .setOnItemClickListener(ShareItemClickListener(this,icons,context))
                .create().show()
    }

    /**
     * Only RESULT_OK results are handled; cancelled returns change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    if(resultCode == Activity.RESULT_OK){
            // Return from publishing. If the returned community id differs from the current one,
            // that circle's details open and this screen finishes. With no communityInfo, the
            // right side is the text "null", so any non-null id reopens. Otherwise the dynamic tab
            // is selected and reloaded.
            if (requestCode == 1002) {
                val id = data?.getStringExtra("communityId")
                if(id != null && id != communityInfo?.id.toString()){
                     this.createIntentBuilder(CircleDetailsActivity::class.java)
                            .putIntentExtra(circleIdKey, id)
                            .start()
                     finish()
                     return
                 }
                //发布完成后固定显示动态Tab
                tabs.currentTab = 0
                mFragments?.get(0)?.prepareData()
            }else if(requestCode == 1003) {
                // Both known flags reload all circle data through initData; other values are
                // ignored.
                val flag = data?.getStringExtra("skip_circle_manage_value")
                when(flag){
                    "update_circle" ->{
                        initData()
                    }

                    "update_main" ->{
                        initData()
                    }
                }
            }else if(requestCode == 1200){
                // "finish" closes the screen. Otherwise a JSON IntegralBean is parsed, and any
                // isPass other than "0" applies the joined state, as onIntegralResult does.
                var flag = data?.getStringExtra("skip_group_finish")
                if(!TextUtils.isEmpty(flag) && flag == "finish"){
                    finish()
                    return
                }
                flag = data?.getStringExtra("skip_group_value")
                var bean = JSON.parseObject(flag, IntegralBean::class.java)
                //已通过状态
                if(bean.result.isPass != "0"){
                    applyJoinedState()

                    bean.result?.let { notifyUpdate(this, it.updateTotal) }
                }
            }else if(requestCode == TopicHomeActivity.requestCode){
                // Acts only when a third page exists; getOrNull returns null otherwise, so the tab
                // switch and reload are skipped.
                mFragments?.getOrNull(2)?.let {
                    tabs.currentTab = 2
                    it.prepareData()
                }
            }
     }
    }

    /**
     * Status 0 restores each floating button whose tag allows it and hides scroll-to-top. Status 1
     * hides the allowed buttons. Status 2 shows scroll-to-top once distanceTop reaches the screen
     * height and hides it below that. Example: with a 1920px screen, 2000 shows it and 1500 hides
     * it.
     */
    override fun onSlidingDistance(slidingStatus: Int, distanceTop: Int) {
        super.onSlidingDistance(slidingStatus, distanceTop)
        if(slidingStatus == 0){
            // Tags may still be unset when a scroll event arrives; an unset tag counts as not
            // allowed. The tags are written in
            // applyRoleState, showCommunityInfo and applyJoinedState. A tag of 1 or "1" means the
            // button is allowed to come back after scrolling stops.
            if(icoFloatingWx.tag == 1 && icoFloatingWx.visibility != View.VISIBLE){
                icoFloatingWx.visibility = View.VISIBLE
            }
            if(icoFloatingHi.tag == 1 && icoFloatingHi.visibility != View.VISIBLE){
                icoFloatingHi.visibility = View.VISIBLE
            }
            if(release.tag == "1" && release.visibility != View.VISIBLE){
                release.visibility = View.VISIBLE
            }
            if(icoSlidingTop.visibility != View.GONE){
                icoSlidingTop.visibility = View.GONE
            }
        }else if(slidingStatus == 1){
            if(icoFloatingWx.tag == 1 && icoFloatingWx.visibility != View.GONE){
                icoFloatingWx.visibility =  View.GONE
            }
            if(icoFloatingHi.tag == 1 && icoFloatingHi.visibility != View.GONE){
                icoFloatingHi.visibility =  View.GONE
            }
            if(release.tag == "1" && release.visibility != View.GONE){
                release.visibility = View.GONE
            }
            if(icoSlidingTop.visibility != View.GONE){
                icoSlidingTop.visibility = View.GONE
            }
        }else if(slidingStatus == 2){
            if(distanceTop >= ScreenUtils.getScreenHeight(this)){
                if( icoSlidingTop.visibility != View.VISIBLE ){
                    icoSlidingTop.visibility = View.VISIBLE
                    icoSlidingTop.setImageResource(
                            if(
                                    release.visibility == View.VISIBLE ||
                                    icoFloatingHi.visibility == View.VISIBLE ||
                                    icoFloatingWx.visibility == View.VISIBLE
                            ) R.drawable.ico_sliding_top
                            else R.drawable.ico_sliding_top
                    )
                }
            }else{
                if(icoSlidingTop.visibility != View.GONE){
                    icoSlidingTop.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 申请加入圈子弹框
     */
    fun showApplyJoinDialog() {
        // The text watcher updates the count view as the user types. The join button's listener
        // gets the activity, the input and the dialog ref, which is filled after the dialog is
        // built.
        val tDialog = Ref.ObjectRef<TDialog?>()
        val rootView = LayoutInflater.from(this).inflate(R.layout.dialog_apply_join_circle, null)
        val editView = rootView.findViewById<EditText>(R.id.editText)
        val countView = rootView.findViewById<TextView>(R.id.count)
        editView.addTextChangedListener(TextCounterWatcher(countView, editView))
        rootView.findViewById<View>(R.id.join).setOnClickListener(CircleDetailsSendClickListener(this,editView,tDialog))

        tDialog.element = TDialog.Builder(supportFragmentManager)
                .setView(rootView)
                .setCancelable(true)
                .setHeight(DensityUtils.dp2px(this, 235F))
                .setWidth(DensityUtils.dp2px(this, 285F))
                .create().show()
    }


    //积分判定弹框
    private fun showJoinResultDialog(type:String,content:String,integralBean: IntegralBean) {
        // type "1" draws the success layout and any other value the failure layout. The dismiss
        // listener receives the type and the bean, so any follow-up runs when the dialog closes
        // rather than on the button tap.
        val tDialog = Ref.ObjectRef<TDialog?>()
        val rootView = LayoutInflater.from(this).inflate(R.layout.dialog_join_circle_status, null)
        val statusImg = rootView.findViewById<ImageView>(R.id.statusImg)
        val status_name = rootView.findViewById<TextView>(R.id.status_name)
        val status_content = rootView.findViewById<TextView>(R.id.status_content)
        val statusClick = rootView.findViewById<TextView>(R.id.statusClick)
        if(type == "1"){
            statusImg.setImageResource(R.drawable.yes_one)
            status_name.text = "申请入圈成功"
            status_content.text = content
            statusClick.text = "开启圈内之旅"
        }else{
            statusImg.setImageResource(R.drawable.no_one)
            status_name.text = "入圈资格不符合"
            status_content.text = content
            statusClick.text = "关闭"
        }
        statusClick.setOnClickListener(CircleDetailsJoinResultClickListener(tDialog))

        tDialog.element = TDialog.Builder(supportFragmentManager)
                .setView(rootView)
                .setCancelable(true)
                .setHeight(DensityUtils.dp2px(this, 235F))
                .setWidth(DensityUtils.dp2px(this, 285F))
                .setOnDismissListener(CircleDetailsIntegralDismissListener(this,type,integralBean))
                .create().show()
    }


    /**
     * Puts the screen into the same member layout as showCommunityInfo and enables the floating
     * buttons and their tags. The WeChat button depends on communityInfo; when it is null, that
     * button is hidden. It also posts a PointMessage and switches every page to load mode "0".
     */
    fun applyJoinedState() {
        apply_menu?.apply {
            visibility = View.GONE
        }
        release.visibility = View.VISIBLE

        searchDefault.visibility = View.VISIBLE
        shareDefault.visibility = View.VISIBLE
        searchStandby.visibility = View.VISIBLE
        shareStandby.visibility = View.VISIBLE

        icoFloatingHi.visibility = View.VISIBLE
        release.tag = "1"
        icoFloatingHi.tag = 1
        if(communityInfo?.isWeChatGroup == "1"){
            icoFloatingWx.visibility = View.VISIBLE
            icoFloatingWx.tag = 1
        }else{
            icoFloatingWx.visibility = View.GONE
            icoFloatingWx.tag = 0

        }
        circle_content.visibility = View.GONE
        openMore.visibility = View.GONE
        line.visibility = View.GONE
        // Notices cached while the user was a visitor are shown now that membership is granted.
        notices?.let { showAnnouncements(it) }
        ToastUtils.showToast("加入圈子成功")
        EventBus.getDefault().post(PointMessage())
        mFragments?.forEach { (it as PostCircleDetailsFragment).applyLoadMode("0") }
    }

    /**
     * Tracking name comes from a string resource read through the given context.
     */
    override fun getTrackName(context: Context): String? {
        return context.getString(R.string.GroupItemPage)
    }

    /**
     * Runs on the main thread, so initData can touch views; logging in reloads the circle so
     * membership and role are rechecked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginMessage) {
        initData()
    }

    /**
     * Balances the registration in initView so EventBus stops delivering to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
