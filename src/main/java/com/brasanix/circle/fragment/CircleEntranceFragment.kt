/*
 * Hosts a three-tab pager (follow, recommended, circle) that opens on the recommended tab and
 * keeps logged-out users off the follow tab. initView registers for EventBus and sets up the
 * status bar, and prepareData builds the pager, so the pager and its listeners exist only after
 * prepareData runs. Swipes, page selections and tab clicks check AppPrefs.isLogin and either open
 * the login screen or return to tab 1. The selected index is stored in pageType for getTrackName.
 * A SavePostEvent that carries a post switches to the follow tab.
 */
package com.brasanix.circle.fragment

import com.miteria.common.baseUI.BaseView
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import android.content.Context
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.barlibrary.ImmersionBar
import com.miteria.common.baseUI.BaseMVPFragment
import com.brasanix.circle.R
import com.brasanix.circle.activity.MyAndFoundActivity
import com.brasanix.circle.adapter.CircleViewPageAdapter
import com.brasanix.circle.bean.SavePostEvent
import com.brasanix.circle.view.CircleEntranceView
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.log.Logger
import com.brasanix.tools.prefs.AppPrefs
import com.fensato.www.utils.createIntentBuilder
import kotlinx.android.synthetic.main.fragment_circle_entrance.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CircleEntranceFragment() : CircleBaseFragment<BaseModel<*>, CircleEntranceView, BasePresenter<BaseModel<*>, CircleEntranceView>>(),CircleEntranceView {
    companion object {
        fun newInstance(isRefresh: Boolean = false, isLoadMore: Boolean = false): CircleEntranceFragment {
            val f = CircleEntranceFragment()
            val args = Bundle()
            args.putBoolean("is_refresh",isRefresh)
            args.putBoolean("is_loadmore",isLoadMore)
            f.arguments = args
            return f
        }
    }
    override fun getLayoutUI(): Int {
        return R.layout.fragment_circle_entrance
    }
    private var pagerAdapter: CircleViewPageAdapter? = null
    private var searchClickListener: ClickHelper.SafeClickListener = SearchCircleClickListener(this)
    override fun initView() {
        super.initView()
        showLoading()
        //注册事件
        EventBus.getDefault().register(this)
        //设置状态栏,或头部
        base_bar_view.layoutParams.height = ImmersionBar.getStatusBarHeight(activity!!)
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            init()
        }
        //是否传递滑动事件
        setPagerDownPass(true)
        setupSearchClick()
    }

    /**
     * savedPosition takes currentPosition at every scroll state change. onPageScrolled compares it
     * with its position to tell the drag direction. currentPosition starts at 1 to match the first
     * tab.
     */
    private var savedPosition = 0
    private var scrollState = 0
    private var currentPosition = 1

    private fun setupViewPager() {
        pagerAdapter = CircleViewPageAdapter(childFragmentManager).apply {
            tabs = getTabTitles()
            fragments = createFragments()
        }
        viewpager.adapter = pagerAdapter
        tabs.setViewPager(viewpager)
        tabs.setCurrentTab(1, false)
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state
                savedPosition = currentPosition
            }


            /**
             * 滑动改变事件
             */
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // 1 is ViewPager.SCROLL_STATE_DRAGGING, so only finger drags count. position is
                // the left of the two visible pages. From page 1, dragging toward page 2 gives
                // position 1, which equals savedPosition. Dragging toward page 0 gives position 0,
                // which takes the else branch.
                if (scrollState == 1) {
                    //手指左滑动
                    if(savedPosition == position){
                        Logger.log("ux==--> 手指左滑 整体页面--> 页面向右")
                    }else{
                        Logger.log("ux==--> 手指右滑 整体页面-->  页面向左")
                        //首页 需要登录
                         if (currentPosition == 1) {
                            // The APP_GO_LOGIN mark limits this to one login screen while the mark
                            // stays set, rather than one for every scroll callback of the drag.
                            if (!AppPrefs.isLogin() && !AppPrefs.isMarked("APP_GO_LOGIN")) {
                                AppPrefs.setMarked("APP_GO_LOGIN", true)
                                ARouter.getInstance().build("/login/phone").navigation(context)
                            }
                        }
                    }
                }
            }

            // setPageType runs before the snap-back, so a logged-out selection of page 0 still
            // records pageType 0. currentPosition stays 0 until page 1 is selected again.
            override fun onPageSelected(position: Int) {
                //埋点动作
                setPageType(position)
                currentPosition = position
                //检查是否能滑动
                if(position ==0 && !AppPrefs.isLogin()){
                    tabs.setCurrentTab(1, false)
                }
            }
        })
        tabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                //设置tab点击事件,是否可以滑动
                setPagerDownPass(tabs.interceptTouchEvent())
            }

            override fun onTabReselect(position: Int) {
            }
        })
        //设置tab是否可以滑动
        tabs.setInterceptListener(object : SlidingTabLayout.InterceptListener {
            // Returning true lets the tab click go through. Tab 1 is always open, and tabs 0 and 2
            // need login. A logged-out click opens login and reselects tab 1.
            override fun interceptTouchEvent(position: Int): Boolean {
                return if (position == 1 || AppPrefs.isLogin()) {
                    return true//可滑动
                } else {
                    //未登录 首页和首页点击，需要登录
                    ARouter.getInstance().build("/login/phone").navigation(this@CircleEntranceFragment.context)
                    tabs.setCurrentTab(1, false)
                    return false
                }
            }
        })
        // context!! throws if the fragment is detached.
        ivFind.setOnClickListener { context!!.createIntentBuilder(MyAndFoundActivity::class.java).putIntentExtra("select_page", "select_found").start() }
    }

    /**
     * The titles match createFragments and getTrackName by index, so reordering one list means
     * reordering the others.
     */
    private fun getTabTitles(): ArrayList<String> {
        return ArrayList<String>().apply{
            add("关注")//0
            add("推荐")//1
            add("圈子")//2
        }
    }

    private fun createFragments(): ArrayList<BaseMVPFragment<*, *, *>>{
        return ArrayList<BaseMVPFragment<*, *, *>>().apply {
            val fragment1 = RecommendedFragment.newInstance(true, false, RecommendedFragment.getFollowNetKey())
            val fragment2 = PostRecommendedFragment.newInstance(isRefresh = true ,isLoadMore = false)
            val fragment3 = CircleFragment.newInstance(true ,false)
            add(fragment1)
            add(fragment2)
            add(fragment3)
        }
    }
    //是否允许 ViewPager 向下传递滑动事件
    fun setPagerDownPass(isAllow: Boolean){
        viewpager.setDownPass(isAllow)
    }
    /**
     * The cast needs the host context to be an AppCompatActivity, otherwise it throws
     * ClassCastException. The observer follows the activity's lifecycle, not the fragment's.
     */
    private fun  setupSearchClick(){
        search.setOnClickListener(searchClickListener)
        (context as AppCompatActivity).lifecycle.addObserver(EntranceLifecycleObserver())
    }
   override fun prepareData() {
        showSuccess()
        setupViewPager()
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // setUserVisibleHint can run before the view exists, so view work waits for
        // isViewInitiated.
        if (isVisibleToUser && isViewInitiated) {
          ImmersionBar.with(this).apply { //设置状态栏,或头部
               fitsSystemWindows(true)
            init()
          }
        }
         // The event posted on hide has isShow false and no post, so refreshIssuePost ignores it
         // and the pager stays where it is.
         if (!isVisibleToUser && isViewInitiated) {
             EventBus.getDefault().post(SavePostEvent(false, null))
         }
    }

    private var pageType = 1//默认推荐

    /**
     * onPageSelected passes the page index here. Any value outside 0..2 makes getTrackName use the
     * base name.
     */
    fun setPageType(pageType: Int) {
        this.pageType = pageType
    }
    override fun getTrackName(context: Context): String? {
        return when (pageType) {
            0 -> {//关注
                context.getString(R.string.HomeAttentionPage)
            }
            1 -> {//推荐
                context.getString(R.string.HomePushPage)
            }
            2 -> {//圈子
                context.getString(R.string.HomeFindPage)
            }
            else -> super.getTrackName(context)
        }
    }
    /**
     * With EventBus's default posting thread mode this runs on the sender's thread, so setting
     * currentItem expects the post to come from the main thread. This handler does not check
     * login.
     */
    @Subscribe
    fun refreshIssuePost(event: SavePostEvent){
        if(event.isShow && event.savePostBean != null){
            viewpager.currentItem = 0
        }
    }
    /**
     * Pairs with the register in initView so the bus releases this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun isIgnored(): Boolean {
        return false
    }
}
