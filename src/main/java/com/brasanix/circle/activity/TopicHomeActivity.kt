/*
 * Shows a topic's home screen: it asks the presenter for a topic using the id and name from the
 * launching intent, then fills in the cover, title and counts and builds a two-page ViewPager of
 * post lists. The collapsing app bar reports its offset through TopicHomeOffsetListener into
 * updateTitleBar. That method cross-fades a default header into a standby header and tells the
 * visible page whether the bar is fully expanded. currentPosition, kept current by the page
 * listener, picks which fragment gets these notices and the reload after a 1006 result. The data
 * is loaded again on an EventBus login event and on an update result from a child screen; a delete
 * result closes this screen with RESULT_OK.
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
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.LoginMessage
import com.gyf.barlibrary.ImmersionBar
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.miteria.common.utils.LogUtils
import com.brasanix.circle.R
import com.brasanix.circle.bean.ResultBean
import com.brasanix.circle.bean.TopicBean
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.adapter.CircleViewPageAdapter
import com.brasanix.circle.configuration.ItemActionListener
import com.brasanix.circle.fragment.PostTopicHomeFragment
import com.brasanix.circle.model.TopicActionRequest
import com.brasanix.circle.presenter.TopicPresenter
import com.brasanix.circle.view.TopicHomeView
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.base.TBaseAdapter
import com.brasanix.customviews.dialog.list.TListDialog
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.brasanix.tools.util.ScreenUtils
import kotlinx.android.synthetic.main.activity_topic_home.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/circle/topic/home")
class TopicHomeActivity : CircleBaseActivity<TopicActionRequest, TopicHomeView, TopicPresenter>(), TopicHomeView {

    //用于标题的渐变
    private var scrollThreshold: Int = 0
    /**
     * Zero means the header has not been measured yet; updateTitleBar measures it on its first
     * call, and scrollThreshold is set at the same moment.
     */
    private var titleHeight: Int = 0

    //当前选中的fragment位置
    private var currentPosition: Int = 0
    companion object {
        /**
         * Matched in onActivityResult to recognise results from the topic screen that reports
         * "back_type".
         */
        var requestCode = 1102
        /**
         * Both key constants are read from the launching intent in initData and passed to the
         * presenter.
         */
        var topicIdKey = "topic_id"
        var topicNameKey = "topic_name"
    }

    override fun getLayoutUI(): Int = R.layout.activity_topic_home

    override fun initView() {
        //为了让状态栏透明
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            init()
        }
        setClick()
        // Registration is paired with the unregister in onDestroy, so loginEvent only fires while
        // the activity is alive.
        EventBus.getDefault().register(this)
    }

    /**
     * Assigned in showTopic before setupViewPager runs, because createFragments reads topicName
     * from it.
     */
    var topic: TopicBean? = null

    private var mFragments: List<CircleBaseFragment<*, *, *>>? = null

    var pageSelection = 0

    //点击事件监听
    private var clickListener = TopicHomeClickListener(this)

    var pageChangeListener = TopicShareListener(this)


    /**
     * Also called again by loginEvent and by a "back_update" result; showSuccess in showTopic ends
     * the loading state.
     */
    override fun initData() {
        showLoading()
        mPresenter?.addTopic(intent.getStringExtra(topicIdKey), intent.getStringExtra(topicNameKey))
    }

    /**
     * 设置viewpager的adapter和监听
     */
    private fun setupViewPager() {
        // Fragments the manager already holds are reused, so the adapter does not create
        // duplicates. Only its CircleBaseFragments are the pages (Glide keeps a fragment there too).
        if (supportFragmentManager.fragments != null) {
            if (supportFragmentManager.fragments.size > 0) {
                // ifEmpty turns a list with no CircleBaseFragment into null, so the elvis below
                // creates fresh pages instead of giving the adapter an empty list.
                mFragments = supportFragmentManager.fragments.filterIsInstance<CircleBaseFragment<*, *, *>>().ifEmpty { null }
            }
        }

        //初始化viewpage的adapter
        val circleViewPageAdapter = CircleViewPageAdapter(supportFragmentManager).apply {
            //viewpage的每个标签对应的fragment
            fragments = mFragments ?: createFragments().also { mFragments = it }

            //viewpage的每个标签显示名称
            tabs = createTabContents()
        }

        viewpager.adapter = circleViewPageAdapter
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // This index is the one updateTitleBar and onActivityResult use to choose the fragment
            // to notify.
            override fun onPageSelected(position: Int) {
                currentPosition = position
            }
        })

        //viewpager和tablayout相互绑定
        tabs.setViewPager(viewpager)
    }

    /**
     * 生成viewpage的各个布局对应的fragment
     */
    private fun createFragments(): MutableList<CircleBaseFragment<*, *, *>> {
        val fragments = mutableListOf<CircleBaseFragment<*, *, *>>()

        // Page order must match the labels in createTabContents: index 0 uses newNetKey and index
        // 1 uses hotNetKey. topicName is null when showTopic got no result.
        fragments.add(PostTopicHomeFragment.newInstance(true, true, PostTopicHomeFragment.newNetKey, topic?.topicName))

        fragments.add(PostTopicHomeFragment.newInstance(true, true, PostTopicHomeFragment.hotNetKey, topic?.topicName))

        return fragments
    }

    /**
     *  创建不同页面对应的title
     */
    private fun createTabContents(): ArrayList<String> {
        val pageTabs = arrayListOf<String>()
        // Labels are matched to pages by position only, so adding a page means adding a label at
        // the same index.
        pageTabs.add("最新")
        pageTabs.add("最热")
        return pageTabs
    }

    //设置要点击的按钮
    private fun setClick() {
        backDefault.setOnClickListener(clickListener)
        shareDefault.setOnClickListener(clickListener)

        backStandby.setOnClickListener(clickListener)
        shareStandby.setOnClickListener(clickListener)
        settingStandby.setOnClickListener(clickListener)
        settingDefault.setOnClickListener(clickListener)
        release.setOnClickListener(clickListener)
        back.setOnClickListener(clickListener)

        // The offset listener is attached only when the layout has app_bar_layout; without it
        // updateTitleBar is never called.
        if (app_bar_layout != null) {
            app_bar_layout.addOnOffsetChangedListener(TopicHomeOffsetListener(this))
        }
    }


    /**
     * 根据Appbarlayout的滚动距离来更改标题，使标题有渐变的效果
     */
    fun updateTitleBar(verticalOffset: Int) {
        //获得标题的高度
        if (titleHeight == 0) {
            titleHeight = titleRl.height
            scrollThreshold = DensityUtils.dpToPx(90, baseContext)
        }

        // AppBarLayout reports 0 when fully expanded and more negative values as it collapses, so
        // this is the number of pixels collapsed.
        val offsetDifference = Math.abs(verticalOffset)
        LogUtils.debugWithTag("TitleOffset", " " + offsetDifference + "    " + scrollThreshold + "      " + titleStandby.alpha)
        //设置标题的渐变
        when {
            // For example, with a threshold of 270 px (90 dp at density 3) and a 150 px header, an
            // offset of 100 lands here, showing only the default header at full opacity.
            offsetDifference < scrollThreshold -> {
                if (titleStandby.visibility == View.VISIBLE) {
                    titleStandby.visibility = View.GONE
                }

                if (titleDefault.visibility == View.GONE) {
                    titleDefault.visibility = View.VISIBLE
                }

                if (lineTitle.visibility == View.VISIBLE) {
                    lineTitle.visibility = View.GONE
                }

                if (titleDefault.alpha != 1f) {
                    titleDefault.alpha = 1f
                }
            }
            // With the same numbers this branch starts at 415 px. The 5 px margin snaps the
            // standby header to fully opaque just before the fade would reach 1.
            offsetDifference >= titleHeight + scrollThreshold - 5 -> {
                if (titleStandby.visibility == View.GONE) {
                    titleStandby.visibility = View.VISIBLE
                }

                if (titleDefault.visibility == View.VISIBLE) {
                    titleDefault.visibility = View.GONE
                }

                if (lineTitle.visibility == View.GONE) {
                    lineTitle.visibility = View.VISIBLE
                }

                if (titleStandby.alpha != 1f) {
                    titleStandby.alpha = 1f
                }
            }
            else -> {
                // With the same numbers, an offset of 345 gives 75 / 150 = 0.5, so both headers
                // show at half opacity. The alpha rises linearly from 0 at the threshold to nearly
                // 1 at the snap point.
                val temp = offsetDifference - scrollThreshold
                val alpha = temp.toFloat() / titleHeight

                if (titleDefault.visibility == View.GONE) {
                    titleDefault.visibility = View.VISIBLE
                }

                if (titleStandby.visibility == View.GONE) {
                    titleStandby.visibility = View.VISIBLE
                }

                if (lineTitle.visibility == View.GONE) {
                    lineTitle.visibility = View.VISIBLE
                }

                //设置渐变透明度
                titleStandby.alpha = alpha
                titleDefault.alpha = 1 - alpha
                lineTitle.alpha = alpha
            }
        }

        //通知当前Fragment是否滑动到顶部
        mFragments?.let {
            // This runs on every offset change, so the page is told true only while the bar is
            // fully expanded.
            val circleBastFragment: CircleBaseFragment<*, *, *>? = it.get(currentPosition)
            circleBastFragment?.onRefresh(offsetDifference == 0)
        }
    }

    /**
     * Loading, error and success states are shown over llContent rather than the whole screen.
     */
    override fun getLoadSirView(): Any = llContent

    /**
     * No TitleBar is supplied; the headers are titleDefault and titleStandby, which updateTitleBar
     * manages.
     */
    override fun getTitleBarView(): TitleBar? = null


    override fun onLoadError(t: Throwable?) {
        when (t) {
            is ServerResponseException -> {
                // A server error with a message shows that text with the empty_dynamic image; a
                // blank message or any other error falls back to the default network view.
                if (!TextUtils.isEmpty(t.message)) {
                    t.message?.let { showNetWork(it, R.drawable.empty_dynamic) }
                } else {
                    showNetWork()
                }
            }
            else -> showNetWork()
        }
    }

    override fun showTopic(t: ResultBean<TopicBean>?) {
        this.topic = t?.result
        // The pager is set up only after topic is assigned. On later reloads, the fragments
        // already held by the manager are reused.
        setupViewPager()
        //显示标题
        Glide.with(this).load(ImageUrlUtils.getResizeUrl(topic?.coverImgUrl, ScreenUtils.getScreenWidth(this), DensityUtils.dip2px(this, 200f))).into(src)
        titleText.text = "#${topic?.topicName}#"
        titleTopText.text = "#${topic?.topicName}#"
        topicJoinCount.text = "${topic?.joinNum}人参与"
        topicSeeCount.text = "${topic?.viewCount}人浏览"
        // The release button appears only once a topic has actually loaded.
        if (topic != null) {
            //显示发布图标
            release.visibility = View.VISIBLE
        }
        //设置后退按钮
        back.visibility = View.GONE
        showSuccess()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                TopicHomeActivity.Companion.requestCode -> {
                    val type = data?.getStringExtra("back_type")
                    when {
                        // The nullable equals returns false for a missing extra, so a result
                        // without "back_type" does nothing. A delete passes RESULT_OK on to this
                        // screen's caller and closes it.
                        type.equals("back_delete") -> {//删除
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        type.equals("back_update") -> {//修改
                            initData()
                        }
                    }
                }
                1006 -> {
                    // This switches to the second page and asks the page at currentPosition to
                    // reload its data.
                    viewpager.currentItem = 1
                    mFragments?.let {
                        it.get(currentPosition)?.prepareData()
                    }
                }
            }
        }
    }

    //显示弹出窗口
    fun menuDialog(type: Int, index: Int, names: ArrayList<String>, icons: ArrayList<Int>, context: Context, onSelectItemClickLesenter: ItemActionListener) {
        // The menu items are laid out in four columns.
        val manager = GridLayoutManager(context, 4)
        // The context must be an AppCompatActivity, because the cast supplies the fragment manager
        // the dialog is shown from.
        with(TListDialog.Builder((context as AppCompatActivity).supportFragmentManager)) {
            setListLayoutRes(
                    R.layout.dialog_bottom_model_view, 1, manager)
            setScreenWidthAspect(context, 1.0f)
            setGravity(Gravity.BOTTOM)
            // Clicks on the cancel view go to MenuCancelListener.
            addOnClickListener(R.id.cancel)
            setOnViewClickListener(MenuCancelListener)
            setAdapter(object : TBaseAdapter<String>(R.layout.dialog_bottom_model_view_item, names) {
                override fun convertItem(holder: BindViewHolder, position: Int, s: String) {
                    holder.setText(R.id.text, s)
                    // Icons are read by the same position as names, so icons needs at least as
                    // many entries as names.
                    holder.setImageResource(R.id.icon, icons[position])
                }
            })
            // Item clicks are passed with the icon list, the caller's listener and index to
            // IconPickItemListener.
            setOnAdapterItemClickListener(IconPickItemListener(icons, onSelectItemClickLesenter, index))
            create().show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.with(this).destroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so reloading can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginMessage) {
        initData()
    }
}
